/*
 * Unchecked exception thrown only to unwind NestedLooper.loop() out of Looper.loop().
 */
package org.fenmevex.moml.core.framework;

final class QuitLoopException extends RuntimeException{
	private static final long serialVersionUID = 1L;
}
