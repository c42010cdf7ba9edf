/*
 * Boots Main under Robolectric after Host.prepare and waits on the main looper until a child
 * activity is current or the load widget becomes clickable. It then prints the top activity's
 * class, extras and title, every visible non-empty text, and the html of each visible WebView.
 */
package cn.cyrenia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;

import static org.robolectric.Shadows.shadowOf;

/** Starts the program: the backend stand-in, then Main until its start page is shown, and prints what the screen shows. Run with -Dtest=StartMain. */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void start() throws Exception {
        Host.prepare();
        final Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The wait ends when either a child page is open through the LocalActivityManager or the
        // wid_loaddata view is clickable; if neither happens within ten seconds, Host.idleUntil
        // throws.
        Host.idleUntil(() -> main.getLocalActivityManager().getCurrentActivity() != null
                || main.findViewById(cn.cyrenia.ckj11222531.R.id.wid_loaddata).isClickable());
        Activity top = main.getLocalActivityManager().getCurrentActivity() != null ? main.getLocalActivityManager().getCurrentActivity() : main;
        System.out.println("== screen: " + top.getClass().getName() + " " + top.getIntent().getExtras() + " in \"" + main.getTitle() + "\"");
        for (String text : Host.texts(main.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        printWebViews(main.getWindow().getDecorView());
    }

    /** Rich texts: the html each visible WebView was given. */
    private static void printWebViews(View view) {
        // Hidden subtrees are skipped whole, so a WebView inside a gone parent is not printed even
        // if it is itself visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            System.out.println("   [web] " + shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printWebViews(((ViewGroup) view).getChildAt(i));
        }
    }
}
