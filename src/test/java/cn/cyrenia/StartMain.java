package cn.cyrenia;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.host.Host;

import static org.robolectric.Shadows.shadowOf;

/** Starts the program: the backend stand-in, then Main, and prints what the screen shows. Run with -Dtest=StartMain. */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void start() throws Exception {
        Host.prepare();
        final Main main = Robolectric.buildActivity(Main.class).setup().get();
        Host.idleUntil(() -> Main.clientBaseVo != null || main.findViewById(cn.cyrenia.ckj11222531.R.id.wid_loaddata).isClickable());
        Activity top = main;
        System.out.println("== screen: " + top.getClass().getName() + " \"" + top.getTitle() + "\"");
        for (String text : Host.texts(top.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
