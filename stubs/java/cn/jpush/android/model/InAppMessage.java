/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the base of the in-app
 * messages (type 1 is the banner).
 */
package cn.jpush.android.model;

import cn.jpush.android.data.PushEntity;

public class InAppMessage {
    protected int messageType;
    protected PushEntity pushEntity;
    protected ImageData imageData;

    public int getMessageType() {
        return messageType;
    }

    public PushEntity getPushEntity() {
        return pushEntity;
    }

    public ImageData getImageData() {
        return imageData;
    }
}
