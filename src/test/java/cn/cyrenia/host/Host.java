/*
 * Gives tests three helpers. prepare starts Backend and registers a lifecycle callback, idleUntil
 * pumps the main looper while background work posts replies, and texts walks a view tree for
 * visible text. prepare must run before any activity is built, so that the callback sees child
 * activities created through a LocalActivityManager.
 */
package cn.cyrenia.host;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.cyrenia.stub.Backend;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for tests and the start: the backend stand-in, child activities' parents, waiting and reading the screen. */
public class Host {

    public static void prepare() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity a, Bundle b) {
                // Only child activities are touched: their framework-set mParent field is copied
                // into the Robolectric shadow, so parent lookups through the shadow match it.
                if (a.isChild()) {
                    try {
                        Field parent = Activity.class.getDeclaredField("mParent");
                        parent.setAccessible(true);
                        shadowOf(a).setParent((Activity) parent.get(a));
                    } catch (ReflectiveOperationException e) {
                        // A missing field means the setup cannot work, so it is rethrown unchecked
                        // to stop the test at once.
                        throw new IllegalStateException(e);
                    }
                }
            }

            // The remaining callbacks are required by the interface and do nothing.
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Runs the main looper until the condition holds (background requests post to it), at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so a condition that queued work has already
            // made true passes without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The sleep gives pool threads time to post. The deadline is checked only after a
            // failed check, so a slow final idle can run slightly past ten seconds.
            Thread.sleep(20);
        }
    }

    /** The texts of the visible TextViews under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
