/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the SDK's background worker.
 */
package cn.jpush.android.helper;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JCoreHelper {
    private static final ExecutorService majorExecutor = Executors.newSingleThreadExecutor();

    public static void majorExecutor(Context context, String tag, Runnable runnable) {
        majorExecutor.execute(runnable);
    }
}
