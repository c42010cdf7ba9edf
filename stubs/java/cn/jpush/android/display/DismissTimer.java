/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: counts down a banner's
 * display time on the thread that starts it.
 */
package cn.jpush.android.display;

import android.os.CountDownTimer;

public class DismissTimer {
    private CountDownTimer countDownTimer;

    public interface Callback {
        void onTimeUp();
    }

    public void start(final Callback callback, long duration, long interval) {
        cancel();
        countDownTimer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                callback.onTimeUp();
            }
        }.start();
    }

    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
