/*
 * Wraps android.util.Log so that every call logs only while the public static flag isDebug is
 * true; setting it to false at runtime silences all levels at once.
 */
package com.solderio.home.api;

import android.util.Log;

public class Debug {

    public static boolean isDebug = true;

    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.i(tag, msg, tr);
    }

    /**
     * 调试信息
     */
    public static void d(String tag, String msg) {
        // Null messages are skipped here and in v instead of being passed to Log.
        if (isDebug) {
            if (msg != null)
                Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.d(tag, msg, tr);
    }

    /**
     * Concatenating with "" turns a null message into the text "null" instead of skipping it.
     */
    public static void e(String tag, String msg) {
        if (isDebug) {
            //容错处理
            Log.e(tag, "" + msg);

        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.e(tag, msg, tr);
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            if (msg != null)
                Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.v(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isDebug)
            Log.w(tag, msg, tr);
    }


}
