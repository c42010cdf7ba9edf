/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: follows the app's activities
 * (the SDK registers it with Application.registerActivityLifecycleCallbacks) to know the activity on screen and
 * whether the app is in the foreground; the last show time of an in-app message is read from the controller's store.
 */
package cn.jpush.android.display;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class InAppActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
    private static Context appContext;
    /** 已启动(可见)的activity */
    private static final Set<Activity> startedActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** 最后一次显示in-app消息的时间 */
    public static long getLastShowTime() {
        return appContext == null ? 0 : InAppMessageController.getLastShowTime(appContext);
    }

    public static String getCurrentActivityName() {
        Activity activity = currentActivity.get();
        return activity == null ? null : activity.getClass().getName();
    }

    public static synchronized boolean isAppForeground(Context context) {
        for (Activity activity : startedActivities) {
            if (activity.getApplicationContext() == context.getApplicationContext()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appContext = activity.getApplicationContext();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (InAppActivityTracker.class) {
            startedActivities.add(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appContext = activity.getApplicationContext();
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<Activity>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (InAppActivityTracker.class) {
            startedActivities.remove(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
