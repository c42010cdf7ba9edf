/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: a parsed push message with
 * its in-app settings (times in seconds, sizes in sp, margins in dp, colours as ARGB).
 */
package cn.jpush.android.data;

import cn.jpush.android.api.NotificationMessage;

public class PushEntity {
    public String messageId;
    /** 1 横幅; 0, 2, 3 其它样式 */
    public int inAppType;
    /** 0 只有图片, 1 只有文字, 2 图文 */
    public int inAppShowType;
    /** 0 顶部, 1 底部 */
    public int inAppShowPos;
    public String inAppImageUrl;
    public String inAppTitle;
    public String inAppContent;
    public int inAppTitleColor;
    public int inAppContentColor;
    public int inAppTitleSize;
    public int inAppContentSize;
    public int inAppImageCornerRadius;
    public int inAppBannerCornerRadius;
    public int inAppHorizontalMargin;
    public int inAppVerticalMargin;
    public int inAppBackgroundColor;
    /** 显示时长(秒), 0 不自动消失 */
    public int inAppDisplayDuration;
    /** 0 从显示位置滑入, 1 从右滑入, 2 从左滑入 */
    public int inAppAnimationType;
    /** 两条消息的最小显示间隔(秒) */
    public long inAppDisplayInterval;
    public int inAppShowInBackground;
    public int inAppFilterSsp;
    public int inAppLimitCount;
    /** 频率限制的时间段(秒) */
    public long inAppLimitInterval;
    public int inAppUserCallback;
    public int inAppSendToUser;
    public boolean isWxMiniProgram;
    public String targetPkgName;
    public String deeplink;
    public int failedType;
    public String notificationExtra;
    public String wxAppId;
    public String wxOriginId;

    public NotificationMessage getNotificationMessage() {
        NotificationMessage message = new NotificationMessage();
        message.msgId = messageId;
        message.notificationTitle = inAppTitle;
        message.notificationContent = inAppContent;
        message.deeplink = deeplink;
        message.targetPkgName = targetPkgName;
        return message;
    }

    @Override
    public String toString() {
        return "PushEntity{messageId=" + messageId + ", inAppType=" + inAppType + ", title=" + inAppTitle + ", content="
                + inAppContent + "}";
    }
}
