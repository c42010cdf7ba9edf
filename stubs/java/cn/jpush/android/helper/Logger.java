/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the SDK's log lines.
 */
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** A line the SDK shows even in release builds. */
    public static void dd(String tag, String msg) {
        Log.i(tag, msg);
    }
}
