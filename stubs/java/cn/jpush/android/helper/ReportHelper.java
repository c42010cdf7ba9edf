/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the SDK's delivery statistics,
 * written as a log line (nothing is sent).
 */
package cn.jpush.android.helper;

import android.content.Context;
import android.util.Log;

public class ReportHelper {
    public static final String TAG = "ReportHelper";

    public static void report(String msgId, int code, Context context) {
        Log.i(TAG, "report msgId:" + msgId + " code:" + code);
    }
}
