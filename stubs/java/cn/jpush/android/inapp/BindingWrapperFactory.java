/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: makes the view binding of a
 * banner message.
 */
package cn.jpush.android.inapp;

import android.content.Context;

import cn.jpush.android.binding.BindingWrapper;
import cn.jpush.android.model.BannerMessage;
import cn.jpush.android.model.InAppMessage;

public class BindingWrapperFactory {

    public static BindingWrapper createBannerBindingWrapper(Context context, LayoutConfig layoutConfig, InAppMessage message) {
        if (!(message instanceof BannerMessage)) {
            return null;
        }
        return new BindingWrapper(layoutConfig, (BannerMessage) message);
    }
}
