/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the result of a picture load.
 */
package cn.jpush.android.display;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable throwable);
}
