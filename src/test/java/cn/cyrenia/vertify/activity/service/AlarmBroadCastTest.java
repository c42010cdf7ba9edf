/*
 * A test checks that the repeating alarm set up when Main starts reports the member's location to
 * the push backend only while the "lbs_on_off" preference is on. setUp and tearDown set and reset
 * the static HQCHApplication.isLBSopen flag so it does not carry into other tests. Locations are
 * read from Backend state as "lng,lat" strings.
 */
package cn.cyrenia.vertify.activity.service;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.Main;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.host.Host;
import cn.cyrenia.stub.Backend;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmBroadCastTest {

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // isLBSopen is static, which is why tearDown sets it back to false.
        HQCHApplication.isLBSopen = true;
    }

    @After
    public void tearDown() {
        HQCHApplication.isLBSopen = false;
    }

    @Test
    public void theAlarmReinitsPushOnlyWhenLbsIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Member and coordinates are set before Main starts, so the first report is "113.9,22.5".
        new ClientPersionInfo(app).updateUserId("m1");
        HQCHApplication.currentLng = 113.9;
        HQCHApplication.currentLat = 22.5;
        Robolectric.buildActivity(Main.class).setup();
        Host.idleUntil(() -> "113.9,22.5".equals(location("m1")));

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(YYGYContants.PUSH_TIME, alarm.getIntervalMs());

        // 设置中关闭lbs推送：闹钟不再登记位置
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes synchronously, so the alarm sees the preference off when it fires.
        prefs.edit().putBoolean("lbs_on_off", false).commit();
        // The latitude changes so that any report made while the preference is off would show up
        // as a new value.
        HQCHApplication.currentLat = 30.0;
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // A check that nothing happened has no condition to wait on. The test idles, sleeps 500 ms
        // for background work, then idles again before asserting the old value.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("113.9,22.5", location("m1"));

        prefs.edit().putBoolean("lbs_on_off", true).commit();
        alarm.operation.send();
        // With the preference back on, the same alarm reports the new latitude: "113.9,30.0".
        Host.idleUntil(() -> "113.9,30.0".equals(location("m1")));
    }

    private static String location(String memberId) {
        JsonObject member = Backend.state().getAsJsonObject("push").getAsJsonObject("members").getAsJsonObject(memberId);
        // Returns null when the member is absent or has no location yet.
        return member == null || !member.has("location") ? null : member.get("location").getAsString();
    }
}
