/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: the message handed to the
 * app's receiver, with the fields the in-app click uses.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String deeplink;
    public String targetPkgName;
}
