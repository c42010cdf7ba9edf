/*
 * Handles an alarm broadcast by running the main screen's push setup again. This happens only when
 * location-based push is on both in the application flag and in the "lbs_on_off" preference, and
 * the main activity reference is not null.
 */
package cn.cyrenia.vertify.activity.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import cn.cyrenia.ckj11222531.HQCHApplication;

/**
 * 闹钟接收类（lbs推送用）
 */
public class AlarmBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        // The preference is read only when the global flag is true, so the preference alone cannot
        // turn the push on. When the preference is unset it defaults to the flag.
        if (HQCHApplication.isLBSopen) {
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("lbs_on_off", HQCHApplication.isLBSopen)) {

                if (HQCHApplication.mainActivity != null) {
                    HQCHApplication.mainActivity.initPush();
                }
            }
        }


    }

}
