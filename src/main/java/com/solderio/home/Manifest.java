/*
 * Holds the names of the app's custom permissions for push messaging and push providers as string
 * constants, so code can refer to them without repeating the text.
 */
package com.solderio.home;

public final class Manifest
{
  /**
   * Every value begins with the application package, so renaming the package means changing these
   * strings as well.
   */
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.solderio.home.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.solderio.home.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.solderio.home.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.solderio.home.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.solderio.home.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.solderio.home.permission.PUSH_WRITE_PROVIDER";
  }
}
