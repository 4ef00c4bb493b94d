/*
 * Mutable holder for a run of text with its start, end and draw offset; the byte argument is
 * ignored.
 */
package org.fenmevex.moml.core.framework;

public final class TextSpan {
   public CharSequence text;
   public int          start;
   public int          end;
   public float        offsetX;
   public float        offsetY;

   private TextSpan() {}

   public TextSpan(byte ignored) {
      this();
   }
}
