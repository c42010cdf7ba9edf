/*
 * Takes in-app push messages, filters them on a background executor, and shows at most one banner
 * at a time over the current activity. processMessage queues an InAppMessageAction, whose
 * handleInAppMessage runs frequency, foreground, duplicate-content, user-callback, mini-program
 * and target-package checks in turn and sends the arrival intent only if all pass.
 * showInAppMessage builds a BannerMessage and stores portrait and landscape layout configs in the
 * shared map. showOverActivity then picks the config for the current orientation, waits out the
 * minimum display interval, inflates the views, loads any image and hands the view to the single
 * InAppWindowManager. windowManager.isShowing gates each new show, and the shared DismissTimer is
 * started at show time and cancelled on removal or on a failed show.
 */
package cn.jpush.android.inapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.binding.BindingWrapper;
import cn.jpush.android.common.AppUtils;
import cn.jpush.android.common.NamedRunnable;
import cn.jpush.android.data.PushEntity;
import cn.jpush.android.dispatch.InAppMessageSender;
import cn.jpush.android.display.DismissTimer;
import cn.jpush.android.display.ImageLoadCallback;
import cn.jpush.android.display.ImageLoader;
import cn.jpush.android.display.InAppActivityTracker;
import cn.jpush.android.display.InAppAnimator;
import cn.jpush.android.display.InAppMessageController;
import cn.jpush.android.display.InAppWindowManager;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.ReportHelper;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.model.BannerLayoutBuilder;
import cn.jpush.android.model.BannerMessage;
import cn.jpush.android.model.ImageData;
import cn.jpush.android.model.InAppAction;
import cn.jpush.android.model.InAppMessage;
import cn.jpush.android.model.InAppText;
import cn.jpush.android.service.JPushMessageReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class is the entry for any in-app messages related handling.
 */
public class InAppMessagingHelper extends InAppActivityTracker {
    private static final String TAG = "InAppMessagingHelper";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile InAppMessagingHelper sInstance;
    /**
     * The one window that hosts a displayed message; its isShowing state is how every show path
     * decides whether another message is already on screen.
     */
    private InAppWindowManager windowManager = new InAppWindowManager();
    /**
     * Layout configs keyed by BannerLayoutBuilder.getLayoutKey; each banner build overwrites both
     * orientation entries, so the map always holds the configs of the most recently built banner.
     */
    private Map<String, LayoutConfig> layoutConfigs = new HashMap<String, LayoutConfig>();
    /**
     * Handler used to run the image-bind-and-show step and the delayed show; normally bound to the
     * main looper.
     */
    private Handler mainHandler;
    /**
     * Created lazily in buildBannerMessage and reused for every later message; started in
     * showWithWinManager and cancelled by cancelDismissTimer.
     */
    private DismissTimer autoDismissTimer;//auto dismiss

    /**
     * Private so that instances come only from getInstance.
     */
    private InAppMessagingHelper() {
        try {
            mainHandler = new Handler(Looper.getMainLooper());
        } catch (Throwable th) {
            Logger.w(TAG, "create handler failed,error:" + th);
            // Fallback binds the handler to the calling thread's looper, which only works if that
            // thread has one; otherwise this constructor throws.
            mainHandler = new Handler();
        }
    }

    /**
     * Lazily creates the singleton; the second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static InAppMessagingHelper getInstance() {
        if (sInstance == null) {
            synchronized (InAppMessagingHelper.class) {
                if (sInstance == null) {
                    sInstance = new InAppMessagingHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Lets callers test for the singleton without creating it as a side effect.
     */
    public static boolean isInstanceCreated() {
        return sInstance != null;
    }

    /**
     * Entry point for a received message: rejects negative in-app types at once and runs every
     * other check off the calling thread inside InAppMessageAction.
     */
    public static void processMessage(Context context, PushEntity pushEntity) {
        Logger.d(TAG, "[processMessage] pushEntity:" + pushEntity);
        if (pushEntity.inAppType < 0) {
            Logger.d(TAG, "Unknown in-app message type - " + pushEntity.inAppType);
            return;
        }

        // The action is handed to JCoreHelper.majorExecutor under the name JPUSH, so
        // handleInAppMessage runs asynchronously to this call.
        JCoreHelper.majorExecutor(context, "JPUSH", new InAppMessageAction(context, pushEntity));
    }

    /**
     * Shows a message over the activity the tracker currently holds; any throwable is logged and
     * swallowed, so callers never see a failure.
     */
    public void showInAppMessage(Context context, PushEntity pushEntity) {
        try {
            if (pushEntity == null) {
                Logger.d(TAG, "[showInAppMessage] pushEntity is null");
                return;
            }
            Logger.d(TAG, "[showInAppMessage] message: type: " + pushEntity.inAppType + ", showType: "
                + pushEntity.inAppShowType + ", showPos: " + pushEntity.inAppShowPos);

            // Without a tracked foreground activity there is nothing to attach the window to, so
            // the message is dropped without a report.
            Activity activity = getCurrentActivity();
            if (activity == null) {
                Logger.w(TAG, "[showInAppMessage] activity is null");
                return;
            }
            Context appContext = activity.getApplicationContext();

            // One message at a time: while a message is displayed, a new one is reported with code
            // 1230 and discarded instead of being queued.
            if (windowManager != null && windowManager.isShowing()) {
                ReportHelper.report(pushEntity.messageId, 1230, appContext);
                Logger.w(TAG, "[showInAppMessage] in-app message has display now, this message not show");
                return;
            }

            // Only banner types produce a message here; a null result is reported as code 1209.
            InAppMessage inAppMessage = buildAppMessage(appContext, pushEntity);
            if (inAppMessage == null) {
                Logger.w(TAG, "in-app message build message failed");
                ReportHelper.report(pushEntity.messageId, 1209, appContext);
                return;
            }
            showOverActivity(activity, inAppMessage);
        } catch (Throwable throwable) {
            Logger.w(TAG, "[showInAppMessage] message error, " + throwable.getMessage());
        }
    }

    /**
     * Maps the layout's display style to the animation type passed to InAppAnimator: style 0 gives
     * 0 when gravity is Gravity.BOTTOM and 3 otherwise, style 1 gives 2, style 2 gives 1, any
     * other style gives 3. A null wrapper gives -1, which callers treat as "no animation".
     */
    private int getDisplayType(BindingWrapper bindingWrapper) {
        if (bindingWrapper == null) {
            return -1;
        }
        switch (bindingWrapper.getLayoutConfig().getDisplayStyle()) {
            case 0:
                return bindingWrapper.getLayoutConfig().getGravity() == Gravity.BOTTOM ? 0 : 3;
            case 1:
                return 2;
            case 2:
                return 1;
            default:
                return 3;
        }
    }

    /**
     * Dispatches on inAppType; returns null for a null argument, for types without a builder and
     * when building throws.
     */
    private InAppMessage buildAppMessage(Context context, PushEntity pushEntity) {
        Logger.d(TAG,
            "start buildAppMessage, message type: " + pushEntity.inAppType + ", message: " + pushEntity
                .toString());

        if (pushEntity == null || context == null) {
            return null;
        }

        try {
            InAppMessage inAppMessage = null;
            // Only type 1 has a builder; types 0, 2 and 3 are accepted but leave the result null,
            // and any other type is logged as unsupported.
            switch (pushEntity.inAppType) {
                case 1:
                    inAppMessage = buildBannerMessage(context, pushEntity);
                    break;
                case 0:
                case 2:
                case 3:
                    break;
                default:
                    Logger.w(TAG, "sdk not support this messageType-" + pushEntity.inAppType);
                    return null;
            }
            return inAppMessage;
        } catch (Throwable e) {
            Logger.w(TAG, "in-app message buildAppMessage failed, " + e.getMessage());
        }
        return null;
    }

    /**
     * Builds a BannerMessage from the entity's fields, validates it, precomputes layout configs
     * for both orientations from the current display metrics, and makes sure the dismiss timer
     * exists.
     */
    private InAppMessage buildBannerMessage(Context context, PushEntity pushEntity) {
        try {
            ImageData imageData = ImageData.newBuilder().setImageUrl(pushEntity.inAppImageUrl).build();

            // The action URL is set to a fixed non-empty value, so getActionListeners always gives
            // the banner's action the click handler rather than the plain dismiss listener.
            BannerMessage inAppMessage = BannerMessage.builder()//
                .setTitle(InAppText.newBuilder().setText(pushEntity.inAppTitle).setTextColor(pushEntity.inAppTitleColor).setTextSize(pushEntity.inAppTitleSize).build())//
                .setContent(InAppText.newBuilder().setText(pushEntity.inAppContent).setTextColor(pushEntity.inAppContentColor).setTextSize(pushEntity.inAppContentSize).build())//
                .setImageData(imageData)//
                .setImageCornerRadius(pushEntity.inAppImageCornerRadius).setBannerCornerRadius(pushEntity.inAppBannerCornerRadius)//
                .setHorizontalMargin(pushEntity.inAppHorizontalMargin)//
                .setVerticalMargin(pushEntity.inAppVerticalMargin)//
                .setBackgroundColor(pushEntity.inAppBackgroundColor)//
                .setStyle(pushEntity.inAppShowType)//
                .setDisplayDuration(pushEntity.inAppDisplayDuration)//
                .setPosition(pushEntity.inAppShowPos)//
                .setAnimationType(pushEntity.inAppAnimationType)//
                .setAction(InAppAction.newBuilder().setActionUrl("bannerClick").build()).setPushEntity(pushEntity).build(null);

            // A banner that fails isBannerDataValid stops here, before the shared layout map is
            // touched.
            if (!isBannerDataValid(inAppMessage)) {
                return null;
            }

            // layout key for banner messages in portrait orientation
            String portraitLayoutKey = BannerLayoutBuilder.getLayoutKey(1, 1);
            // Keys use the Configuration orientation values, 1 for portrait and 2 for landscape,
            // so showOverActivity can later look up the config for whichever orientation the
            // screen is in at display time.
            if (portraitLayoutKey != null && layoutConfigs != null) {
                LayoutConfig layout = new BannerLayoutBuilder().buildPortraitConfig(context.getResources().getDisplayMetrics(),
                    inAppMessage);
                layoutConfigs.put(portraitLayoutKey, layout);
            }

            // layout key for banner messages in landscape orientation
            String landscapeLayoutKey = BannerLayoutBuilder.getLayoutKey(1, 2);
            if (landscapeLayoutKey != null && layoutConfigs != null) {
                LayoutConfig layout = new BannerLayoutBuilder().buildLandscapeConfig(context.getResources().getDisplayMetrics(),
                    inAppMessage);
                layoutConfigs.put(landscapeLayoutKey, layout);
            }
            // Created only once and shared by all messages, so a later message's start or cancel
            // acts on the same timer.
            if(autoDismissTimer == null){
                autoDismissTimer = new DismissTimer();
            }
            return inAppMessage;
        } catch (Throwable e) {
            Logger.w(TAG, "build banner style message failed, err: " + e.getMessage());
        }
        return null;
    }

    /**
     * Public removal path for the displayed message; a null context does nothing and errors are
     * only logged.
     */
    public void dismissFiam(Context context) {
        Logger.d(TAG, "Dismissing fiam");
        if (context != null) {
            try {
                removeDisplayedMessage(context);
            } catch (Throwable throwable) {
                Logger.w(TAG, "dismissFiam failed by " + throwable.getMessage());
            }
        }
    }

    /**
     * Resolves the layout for the current orientation, builds the view binding, then on the UI
     * thread either shows now or delays until the display interval since the last show has passed.
     */
    private void showOverActivity(final Activity activity, final InAppMessage inAppMessage) {
        try {
            if (inAppMessage == null || layoutConfigs == null || activity == null) {
                Logger.w(TAG, "there is null object not show in-app message");
                return;
            }
            final Context appContext = activity.getApplicationContext();

            // Only banner messages (type 1) can be displayed; anything else is reported as code
            // 1226.
            if (inAppMessage.getMessageType() != 1) {
                Logger.w(TAG,
                    "The message being triggered is not supported by this version of the sdk.");
                ReportHelper.report(inAppMessage.getPushEntity().messageId, 1226, appContext);
                return;
            }

            // getScreenOrientation returns -1 only for a null context; an undefined orientation
            // (0) passes here but then finds a config only if its key matches one stored by
            // buildBannerMessage.
            int orientation = getScreenOrientation(appContext);
            if (orientation < 0) {
                return;
            }
            String layoutKey = BannerLayoutBuilder.getLayoutKey(inAppMessage.getMessageType(), orientation);
            // Reads the config stored by the last buildBannerMessage, so it belongs to the message
            // built just before this call.
            LayoutConfig layoutConfig = layoutConfigs.get(layoutKey);
            if (layoutConfig == null) {
                Logger.d(TAG, "get in-app layout config failed");
                return;
            }

            if (inAppMessage.getMessageType() != 1) {
                Logger.d(TAG, "No bindings found for this message type, type: " + inAppMessage.getMessageType());
                return;
            }

            // The binding wrapper pairs the layout config with the message's views; a null result
            // ends the show without a report.
            final BindingWrapper bindingWrapper = BindingWrapperFactory.createBannerBindingWrapper(appContext,
                layoutConfig, inAppMessage);
            if (bindingWrapper == null) {
                Logger
                    .w(TAG, "[showOverActivity] createBannerBindingWrapper return null, show message fail");
                return;
            }

            Logger.d(TAG, "check should delay to show");
            // Posted to the activity's UI thread so that the delay decision and inflation run
            // where view work is allowed.
            activity.runOnUiThread(new NamedRunnable("showOverActivity") {
                @Override
                public void execute() {
                    try {
                        long lastShowTime = InAppMessagingHelper.getLastShowTime();//最后一次显示的时间
                        long needDelayTime = System.currentTimeMillis() - lastShowTime;
                        // The interval is in seconds: with an interval of 5 and a last show 2000
                        // ms ago, displayInterval is 5000 and the message waits 5000 - 2000 = 3000
                        // ms before showing.
                        long displayInterval = inAppMessage.getPushEntity().inAppDisplayInterval * 1000;
                        if (needDelayTime < displayInterval) {//需要延迟显示
                            needDelayTime = displayInterval - needDelayTime;
                            Logger.d(TAG,
                                "in-app message should delay to show, need delay time: "
                                    + needDelayTime + ", displayTime: " + displayInterval);
                            ReportHelper.report(inAppMessage.getPushEntity().messageId, 1229,
                                appContext);
                            // The delayed show re-checks the foreground state, because the app may
                            // have gone to the background during the wait.
                            mainHandler.postDelayed(new NamedRunnable("showOverActivity#postDelayed") {
                                @Override
                                public void execute() {

                                    // Messages that may not show in the background are dropped
                                    // here with code 1201 rather than shown late.
                                    if (inAppMessage.getPushEntity().inAppShowInBackground == 0 && !AppUtils.isAppForeground(appContext)) {
                                        Logger.w(TAG, "delay to display time up, in-app message to display failed due to now in background");
                                        ReportHelper.report(inAppMessage.getPushEntity().messageId, 1201, appContext);
                                        return;
                                    }
                                    Logger.d(TAG, "delay to display time up, show it");
                                    inflateBinding(activity, bindingWrapper, inAppMessage);
                                }
                            }, needDelayTime);
                        } else {//不需要延迟显示
                            Logger.d(TAG, "in-app message will display directory[not delay]");
                            inflateBinding(activity, bindingWrapper, inAppMessage);
                        }
                    } catch (Throwable th) {
                        Logger.w(TAG, "inflate binding error. " + th.getMessage());
                    }
                }
            });
        } catch (Throwable th) {
            Logger.w(TAG, "showOverActivity failed, ex: " + th.getMessage());
        }
    }

    /**
     * Inflates the binding with click and dismiss listeners, then loads the image (or skips
     * loading when there is none) and, on success, shows the view through the window manager on
     * the main handler.
     */
    private void inflateBinding(final Activity activity,
                                final BindingWrapper bindingWrapper,
                                final InAppMessage inAppMessage) {
        try {
            if (activity == null || bindingWrapper == null) {
                Logger.w(TAG,
                    "[inflateBinding] activity or bindingWrapper is null, return");
                return;
            }
            final Context appContext = activity.getApplicationContext();

            // Used both for the close control and for actions without a URL: notifies the user's
            // receiver of the dismissal, then removes the window.
            View.OnClickListener dismissListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cn.jpush.android.inapp.InAppMessagingHelper.sendMessageToUser(appContext,
                        "cn.jpush.android.intent.IN_APP_MSG_DISMISS_INTERVAL", inAppMessage.getPushEntity());
                    dismissFiam(appContext);
                }
            };

            // Maps each of the message's actions to its listener so the binding can attach them to
            // the right views.
            Map<InAppAction, View.OnClickListener> actionListenerMap = getActionListeners(
                appContext, dismissListener, inAppMessage);
            int inflaterResult = bindingWrapper.inflate(appContext,
                actionListenerMap, dismissListener);

            // The inflate result is a status code: 1228 is reported and stops the show, any other
            // negative value stops it silently, and zero or above continues.
            if (inflaterResult == 1228) {
                ReportHelper.report(inAppMessage.getPushEntity().messageId, 1228, appContext);
                return;
            }
            if (inflaterResult < 0) {
                return;
            }

            Logger.d(TAG, "start Load image resource.");

            // The callback runs once the image is ready, or immediately with a null bitmap when
            // the message has no image URL.
            loadNullableImage(appContext, bindingWrapper, inAppMessage.getPushEntity().inAppImageCornerRadius,
                getImageData(inAppMessage), new ImageLoadCallback() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        try {
                            if (bindingWrapper == null) {
                                Logger.d(TAG, "in-app message show failed, because " + "bindingWrapper is null");
                                return;
                            }
                            // Checked again because another message may have been shown while the
                            // image loaded; the unused bitmap is recycled and the message reported
                            // as code 1230.
                            if (windowManager != null && windowManager.isShowing()) {
                                if (bitmap != null) {
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                }
                                ReportHelper.report(inAppMessage.getPushEntity().messageId, 1230, appContext);
                                Logger.w(TAG, "[loadNullableImage] in-app message has display now, this message not show");
                                return;
                            }

                            // Setting the bitmap and adding the window are view operations, so
                            // they are posted to the main-looper handler.
                            mainHandler.post(new NamedRunnable() {
                                @Override
                                public void execute() {
                                    try {
                                        if (bitmap != null && bindingWrapper != null) {
                                            bindingWrapper.getImageView().setImageBitmap(bitmap);
                                        }
                                        showWithWinManager(activity, bindingWrapper, inAppMessage);

                                    } catch (Throwable throwable) {
                                        Logger.w(TAG, "[mHandler] post failed. err: " + throwable.getMessage());
                                    }
                                }
                            });
                        } catch (Throwable th) {
                            Logger.w(TAG, "loadNullableImage [onSuccess] failed, err: " + th.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.w(TAG, "Image download failure ");
                        ReportHelper.report(inAppMessage.getPushEntity().messageId, 1204, appContext);
                    }
                });
        } catch (Throwable th) {
            Logger.w(TAG, "[inflateBinding] failed, " + th.getMessage());
        }
    }

    /**
     * Starts the auto-dismiss timer, then on the UI thread adds the view to the window; on success
     * records the show, reports code 1210, notifies the user's receiver, and optionally animates
     * the view in.
     */
    private void showWithWinManager(final Activity activity,
                                    final BindingWrapper bindingWrapper,
                                    final InAppMessage inAppMessage) {
        if (windowManager == null || activity == null || bindingWrapper == null || inAppMessage == null) {
            Logger.w(TAG,
                "in-app message show failed, because windowManager or activity is null");
            return;
        }

        // The dismiss timer is started before the window is shown; if showing then fails, the
        // timer is cancelled below so it cannot fire for a message that never appeared.
        final Context appContext = activity.getApplicationContext();

        //开启自动关闭任务
        autoDismissInAppMessage(appContext, bindingWrapper, inAppMessage);

        //在主线程显示
        activity.runOnUiThread(new NamedRunnable("showWithWinManager") {
            @Override
            public void execute() {
                try {
                    if(activity == null){
                        return;
                    }
                    if(windowManager == null){
                        return;
                    }
                    // A failed show is reported as code 1211 and the timer started above is
                    // cancelled.
                    if (windowManager.show(bindingWrapper, activity) == false) {
                        Logger.w(TAG, "show in-app message failed.");
                        ReportHelper.report(inAppMessage.getPushEntity().messageId, 1211, appContext);
                        cancelDismissTimer();
                        return;
                    }
                    // The recorded show time is what getLastShowTime-based delays compare against
                    // for the next message, and the saved entity is what later frequency and
                    // duplicate checks can see.
                    InAppMessageController.recordShowTime(appContext);
                    InAppMessageController.saveMessage(appContext, inAppMessage.getPushEntity());
                    ReportHelper.report(inAppMessage.getPushEntity().messageId, 1210, appContext);

                    //arrive callback
                    cn.jpush.android.inapp.InAppMessagingHelper.sendMessageToUser(appContext,
                        "cn.jpush.android.intent.IN_APP_MSG_ARRIVED_INTERVAL", inAppMessage.getPushEntity());

                    // When the layout disables animation the view has already been added and is
                    // visible, so this is a successful end.
                    if (!bindingWrapper.getLayoutConfig().isShowAnimation()) {
                        Logger.d(TAG, "in-app message show success directory.");
                        return;
                    }

                    //动画显示，布局显示
                    int displayType = getDisplayType(bindingWrapper);
                    // getDisplayType returns -1 only for a null wrapper, so with a non-null
                    // wrapper the animation always runs.
                    if (displayType >= 0) {
                        InAppAnimator.animateIn(appContext, bindingWrapper.getRootView(),
                            displayType,
                            bindingWrapper.getLayoutConfig().getShowAnimationDuration(),// 动画时间间隔
                            new InAppAnimator.Listener() {
                                @Override
                                public void onAnimationEnd() {
                                    Logger.d(TAG, "in-app message show success use animation.");
                                }
                            });
                    }
                } catch (Throwable th) {
                    Logger.w(TAG, "in-app message show failed" + th.getMessage());

                    ReportHelper.report(inAppMessage.getPushEntity().messageId, 1211, appContext);
                }
            }
        });
    }

    /**
     * Runnable queued by processMessage; it holds the context and entity and only delegates to
     * handleInAppMessage.
     */
    static class InAppMessageAction extends NamedRunnable {

        private Context appContext;
        private PushEntity pushEntity;

        /**
         * The name set here identifies this task to NamedRunnable.
         */
        public InAppMessageAction(Context appContext, PushEntity pushEntity) {
            this.appContext = appContext;
            this.pushEntity = pushEntity;
            this.name = "InAppMessagingHelper#Action";
        }

        /**
         * Catches everything so that a failing message never breaks the executor thread.
         */
        @Override
        public void execute() {
            try {
                handleInAppMessage(appContext, pushEntity);
            } catch (Throwable th) {
                Logger.w(TAG, "run InAppMessageAction failed:" + th.getMessage());
            }

        }

        /**
         * Runs the filters in a fixed order and stops at the first that rejects: frequency limit,
         * background rule, same-content check for non-zero show types of banner messages, the user
         * callback, WeChat mini-program validity, then the target package; only a message passing
         * all of them is sent on as INAPP_MESSAGE_ARRIVED.
         */
        public static void handleInAppMessage(Context context, PushEntity pushEntity) {
            if (context == null || pushEntity == null) {
                Logger.d(TAG, "[handleInAppMessage] context or pushEntity is null");
                return;
            }

            Logger
                .d(TAG, "[handleInAppMessage] message: type: " + pushEntity.inAppType + ", showType: "
                    + pushEntity.inAppShowType + ", showPos: " + pushEntity.inAppShowPos);

            try {
                // Rejected messages are reported inside checkFrequencyLimit, so only a log is
                // written here.
                if (!InAppMessagingHelper.checkFrequencyLimit(context, pushEntity)) {
                    Logger.w(TAG, "in-app message frequency is too frequently, drop it" +
                        "[msgID: " + pushEntity.messageId + "]");
                    return;
                }

                // With inAppShowInBackground set to 0 the message is dropped and reported as code
                // 1200 when the app is not in the foreground.
                if (pushEntity.inAppShowInBackground == 0 && !AppUtils.isAppForeground(context)) {
                    Logger.w(TAG, "in-app message not display in background");
                    ReportHelper.report(pushEntity.messageId, 1200, context);
                    return;
                }

                //check the same content ssp can display or not
                if (pushEntity.inAppFilterSsp == 1) {
                    // The same-content filter applies only when filtering is enabled, the show
                    // type is not 0, and the message is a banner; a hit is reported as code 1227.
                    if (pushEntity.inAppShowType != 0) {
                        if (pushEntity.inAppType == 1) {
                            if (InAppMessagingHelper.checkSameSspAlreadyExists(context, pushEntity)) {
                                Logger.d(TAG,
                                    "same content ssp notification show recently, the in-app message need not display");
                                ReportHelper.report(pushEntity.messageId, 1227, context);
                                return;
                            }
                        } else {
                            Logger
                                .d(TAG, "not banner message style, need not filter ssp, in-app type: "
                                    + pushEntity.inAppType);
                        }
                    }
                }

                //check user is allow to show this in-app message
                if (checkUserIntercept(context, pushEntity)) {
                    return;
                }

                // checkWechatMiniProgram may set isWxMiniProgram on the entity; the message is
                // dropped only when that flag is true and the check returned false, so
                // non-mini-program messages pass even though the check returns false for them.
                boolean isWechatMiniProgram = checkWechatMiniProgram(context, pushEntity);
                if (pushEntity.isWxMiniProgram && !isWechatMiniProgram) {//是微信小程序但是没检查通过
                    Logger.w(TAG, "wx mini program link, but app sign not match, return.");
                    return;
                }

                //检查跳转类型是否合理
                if (!checkTargetPackageConfig(context, pushEntity)) {
                    // checkTargetPackageConfig has already reported the reason before returning
                    // false.
                    Logger.d(TAG, "targetPkgName is null or not install, not visit web url");
                    return;
                }

                //processing this message.
                InAppMessageSender.send(context, "cn.jpush.android.intent.INAPP_MESSAGE_ARRIVED",
                    pushEntity, null);
            } catch (Throwable throwable) {
                Logger.w(TAG, "[handleInAppMessage] error. " + throwable.getMessage());
            }
        }

    }

    /**
     * Decides whether the message's jump target is usable: with no target package it needs a
     * deeplink starting with "http"; with a target package that is not installed, failedType 0 or
     * 2 rejects it.
     */
    private static boolean checkTargetPackageConfig(Context context, PushEntity pushEntity) {
        if (pushEntity == null || context == null) {
            return false;
        }
        try {
            if (TextUtils.isEmpty(pushEntity.targetPkgName)) {//无目标包名
                // The empty branch is the accepted case: a web link with no target package goes on
                // to return true.
                if (!TextUtils.isEmpty(pushEntity.deeplink) && pushEntity.deeplink.startsWith("http")) {//是网页

                } else {//不是网页
                    Logger.d(TAG, "deeplink is empty or not a http/https url");
                    ReportHelper.report(pushEntity.messageId, 1207, context);
                    return false;
                }
            } else {//有设置目标包名，检查包名是否已经安装
                if (!AppUtils.isPackageInstalled(context, pushEntity.targetPkgName)) {
                    // For an uninstalled package, failedType 0 or 2 rejects with code 1208; any
                    // other failedType reports code 1225 and still returns true, so the message is
                    // shown.
                    if (pushEntity.failedType == 0 || pushEntity.failedType == 2) {
                        Logger.d(TAG, "targetPkgname:" + pushEntity.targetPkgName
                            + " not installed and failed type:" + pushEntity.failedType
                            + ",need not show notification");
                        ReportHelper.report(pushEntity.messageId, 1208, context);
                        return false;
                    }
                    ReportHelper.report(pushEntity.messageId, 1225, context);
                }
            }
            return true;
        } catch (Throwable th) {
            Logger.w(TAG, "checkTargetPackageConfig error: " + th.getMessage());
            return false;
        }
    }
    /**
     * Validates a WeChat mini-program jump from the JSON in notificationExtra; returns true only
     * when wxOriginId is set, the parameters are present, WeChat supports mini programs and the
     * app id check passes, and false for every other case including parse errors.
     */
    private static boolean checkWechatMiniProgram(Context context, PushEntity pushEntity) {
        if (pushEntity == null || context == null) {
            return false;
        }
        try {
            // A null or malformed notificationExtra throws here and the method returns false
            // through the catch.
            JSONObject json = new JSONObject(pushEntity.notificationExtra);
            String wxAppSign = json.optString("app_singed_md5", "");
            int versionCode = AppUtils.getVersionCode(context, "com.tencent.mm");
            boolean checkAppId = true;
            boolean checkMd5 = true;
            // Chooses the entry with the highest vcode not above the installed WeChat version;
            // e.g. installed 1500 with entries vcode 1000 and vcode 2000 picks 1000, since 2000
            // exceeds 1500. Both flags default to true when no entry applies.
            JSONArray jsonArray = json.optJSONArray("wx_limits");
            if (jsonArray != null) {
                int topVersion = 0;
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject wx = jsonArray.optJSONObject(index);
                    if (wx != null) {
                        int vcode = wx.optInt("vcode", 0);
                        if (vcode > topVersion && versionCode >= vcode) {
                            checkAppId = wx.optBoolean("check_appid", true);
                            checkMd5 = wx.optBoolean("check_md5", true);
                            topVersion = vcode;
                        }
                    }
                }
            }
            Logger.d(TAG,
                "inAppWxAppId=" + pushEntity.wxAppId + ",inAppWmOriginId=" + pushEntity.wxOriginId +
                    ",inAppAppSign=" + wxAppSign + ",checkappid=" + checkAppId + ", checkMd5=" + checkMd5);
            // An empty wxOriginId means this is not a mini-program jump and the method falls
            // through to return false.
            if (!TextUtils.isEmpty(pushEntity.wxOriginId)) {//如果是微信小程序跳转
                if (TextUtils.isEmpty(pushEntity.wxAppId) || TextUtils.isEmpty(wxAppSign)) {//微信小程序跳转的参数错误
                    Logger.d(TAG, "wechat mini program parameter is error");
                    ReportHelper.report(pushEntity.messageId, 1220, context);
                    return false;
                }
                if (!AppUtils.isWechatInstalled(context)) {
                    Logger.d(TAG, "wechat app not install.");
                    ReportHelper.report(pushEntity.messageId, 1221, context);
                    return false;
                }
                if (!AppUtils.isWechatSupportMiniProgram(context)) {
                    Logger.d(TAG, "this version wechat not support mini program.");
                    ReportHelper.report(pushEntity.messageId, 1222, context);
                    return false;
                }
                boolean appIdValid = true;
                String localWxId = AppUtils.getLocalWxAppId(context);
                Logger.d(TAG, "localWxId=" + localWxId);
                // The app id is rejected (code 1223) only when checking is on, a local id is
                // known, and the ids differ; an empty local id always passes.
                if (checkAppId && !TextUtils.isEmpty(localWxId)
                    && !pushEntity.wxAppId.equals(localWxId)) {//校验APPID是否与注册微信APPID一致
                    ReportHelper.report(pushEntity.messageId, 1223, context);
                    appIdValid = false;
                } else {
                    pushEntity.isWxMiniProgram = true;
                }
                // The signature MD5 check runs only for an entity marked as a mini program,
                // compares case-insensitively, and a mismatch reports code 1224 and returns false.
                if (pushEntity.isWxMiniProgram) {
                    if (checkMd5) {
                        String localAppSign = AppUtils.getAppSignMd5(context, context
                            .getPackageName());
                        if (!wxAppSign.equalsIgnoreCase(localAppSign)) {
                            ReportHelper.report(pushEntity.messageId, 1224, context);
                            return false;
                        } else {
                            pushEntity.isWxMiniProgram = true;
                        }
                    }
                }
                // Reaching this line with a mismatched app id still returns false, because
                // appIdValid was cleared above.
                return appIdValid;
            } else {
                Logger.d(TAG, "inApp deeplink is not wx miniprogram ,sspWmOriginId is empty");
            }

        } catch (Throwable th) {
            Logger.w(TAG,
                "parse inApp notificationExtra of wechat mini program failed, error:" + th
                    .getMessage());
        }
        return false;
    }

    /**
     * Applies the count and interval limits through InAppMessageController.checkFrequency; returns
     * true only when that result is neither -1 nor -2.
     */
    private static boolean checkFrequencyLimit(Context context, PushEntity pushEntity) {
        if (pushEntity == null || context == null) {
            return false;
        }
        try {
            // Negative limits become 0 and the interval is turned from seconds into milliseconds;
            // e.g. a count of -3 becomes 0, and an interval of 60 becomes 60000.
            int frequencyLimitCount = Math.max(pushEntity.inAppLimitCount, 0);
            long frequencyLimitInterval = Math.max(pushEntity.inAppLimitInterval, 0L) * 1000;
            if (frequencyLimitCount > 0) {
                Logger.d(TAG, "set in-app message LimitCount:" + frequencyLimitCount);
            }
            if (frequencyLimitInterval > 0) {
                Logger
                    .d(TAG, "set in-app message LimitInterval:" + frequencyLimitInterval);
            }
            // Result -2 reports code 1203 and -1 reports code 1202; both end in false, while every
            // other value allows the message.
            switch (InAppMessageController.checkFrequency(context, frequencyLimitCount,
                frequencyLimitInterval)) {
                case -2:
                    ReportHelper.report(pushEntity.messageId, 1203, context);
                    break;
                case -1:
                    ReportHelper.report(pushEntity.messageId, 1202, context);
                    return false;
                default:
                    return true;
            }
            return false;
        } catch (Throwable th) {
            Logger.w(TAG, "parse in-app message notificationExtra failed, error:" + th.getMessage());
        }
        return false;
    }

    /**
     * Asks the app's own receiver whether to show the message, but only when inAppUserCallback is
     * 1; returns true (intercept) only if the receiver answers no, and false for any exception or
     * missing class.
     */
    private static boolean checkUserIntercept(Context context, PushEntity pushEntity) {
        if (context == null || pushEntity == null) {
            return false;
        }
        try {
            if (pushEntity.inAppUserCallback == 1) {//需要用户回调检查
                String receiverClass = JPushConstants.getMessageReceiverClass(context);
                // The receiver class name comes from JPushConstants; a missing class or a missing
                // onInAppMessageUnShow method throws and is caught, leaving the message allowed.
                Class<?> clazz = Class.forName(receiverClass);
                Method method = clazz.getMethod("onInAppMessageUnShow", Context.class, NotificationMessage.class);
                if (method != null) {
                    if (!TextUtils.isEmpty(receiverClass)) {
                        // A fresh receiver instance is created reflectively for this one call, so
                        // the class needs a public no-argument constructor and must extend
                        // JPushMessageReceiver.
                        JPushMessageReceiver receiver = (JPushMessageReceiver) Class
                            .forName(receiverClass).newInstance();
                        // A refusal notifies the receiver through the UN_SHOW action and is
                        // reported as code 1206.
                        if (!receiver.isNeedShowInAppMessage(context, pushEntity.getNotificationMessage(), AppUtils.getCurrentActivityName(context))) {
                            Logger.dd(TAG, "need not show in-app message by user");
                            sendMessageToUser(context, "cn.jpush.android.intent.IN_APP_MSG_UN_SHOW_INTERVAL", pushEntity);
                            ReportHelper.report(pushEntity.messageId, 1206, context);
                            return true;
                        }
                    }
                } else {
                    Logger.dd(TAG, "not found onInAppMessageUnShow method");
                }
            }
        } catch (Throwable th) {
            Logger.w(TAG, "check user intercept the message show error. " + th.getMessage());
        }
        return false;
    }

    /**
     * Reports whether a notification with the same content was shown recently, as judged by
     * InAppMessageController; a null context or any error counts as "not found".
     */
    private static boolean checkSameSspAlreadyExists(Context context, PushEntity pushEntity) {
        try {
            if (context == null) {
                Logger.d(TAG, "[checkSameSSPAlreadyExists] context is null return false");
                return false;
            }
            // The key is a hash of title and content joined together, so two messages with
            // identical title and content share a key.
            String notificationKey = AppUtils.hashString(pushEntity.inAppTitle + pushEntity.inAppContent);
            if (!TextUtils.isEmpty(notificationKey)) {
                return InAppMessageController.hasSameSspNotification(context, notificationKey);
            }
        } catch (Throwable throwable) {
            Logger
                .w(TAG, "check same ssp notification show already error， err:" + throwable.getMessage());
        }
        return false;
    }

    /**
     * Forwards a lifecycle event to the user's receiver; inAppSendToUser set to 0 turns every such
     * event off for this message.
     */
    private static void sendMessageToUser(Context context, String intentAction, PushEntity pushEntity) {
        if (context == null || pushEntity == null) {
            Logger.d(TAG, "context or message is null, send message to user failed");
            return;
        }
        if (pushEntity.inAppSendToUser == 0) {
            Logger.d(TAG, "in-app message not send to user by service");
        } else {
            InAppMessageSender.send(context, intentAction, pushEntity, null);
        }
    }

    /**
     * Loads the image with the given corner radius and the binding's size into its image view; a
     * message without an image URL calls the callback at once with a null bitmap so text-only
     * banners still reach the show step.
     */
    private void loadNullableImage(Context context,
                                   final BindingWrapper bindingWrapper,
                                   int cornerRadius,
                                   final ImageData imageData, ImageLoadCallback callback) {
        try {
            if (hasImageUrl(imageData)) {
                ImageLoader.with(context)
                    .load(imageData.getImageUrl(),//
                        cornerRadius, bindingWrapper.getImageSize()).into(bindingWrapper.getImageView(), callback)//
                    .build().start();
            } else if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (Throwable throwable) {
            Logger.w(TAG, "[loadNullableImage] failed by exception: " + throwable.getMessage());
        }
    }

    /**
     * A banner is valid when styles other than 1 have an image URL, and then either the style is 0
     * or both title and content text are non-empty.
     */
    private static boolean isBannerDataValid(BannerMessage inAppMessage) {
        Logger.d(TAG, "start check Banner data valid.");

        String message = "";
        if (inAppMessage == null) {
            return false;
        }

        // Traces: style 0 with an image passes; style 2 with an image but an empty title fails;
        // style 1 needs no image but needs both title and content; style 0 without an image fails
        // at the first test.
        if (inAppMessage.getStyle() != 1
            && TextUtils.isEmpty(inAppMessage.getImageData().getImageUrl())) {//需要图片，但无图片资源
            message = "image message style, but not has image path";
        } else {
            if (inAppMessage.getStyle() == 0
                || !TextUtils.isEmpty(inAppMessage.getTitle().getText()) && !TextUtils
                .isEmpty(inAppMessage.getContent().getText())) {
                return true;
            }
            message = "text message type, but not has title or content";
        }
        Logger.w(TAG, message);
        return false;
    }

    /**
     * When the layout asks for auto-dismiss, starts the shared timer; when it fires, the user's
     * receiver is notified, the view is animated out, and the window is removed once the animation
     * ends.
     */
    private void autoDismissInAppMessage(final Context appContext,
                                         final BindingWrapper bindingWrapper,
                                         final InAppMessage inAppMessage) {
        if (bindingWrapper == null || appContext == null || inAppMessage == null) {
            Logger.w(TAG, "[autoDismissInAppMessage] bindingWrapper or context is null");
            return;
        }

        Logger.d(TAG, "auto cancel in-app message, dismiss time: " + bindingWrapper.getLayoutConfig().getDismissTime());

        try {
            if (bindingWrapper.getLayoutConfig().isAutoDismiss()) {//需要开启滑动取消
                // Relies on autoDismissTimer being non-null; every displayed message passed
                // through buildBannerMessage, which creates it.
                autoDismissTimer.start(new DismissTimer.Callback() {
                    @Override
                    public void onTimeUp() {
                        try{
                            Logger.d(TAG, "dismiss timer reach, dismiss in-app message");
                            sendMessageToUser(appContext, "cn.jpush.android.intent.IN_APP_MSG_DISMISS_INTERVAL", inAppMessage.getPushEntity());
                            // Removal is chained to the end of the exit animation so the view is
                            // not destroyed while it is still animating.
                            int displayType = getDisplayType(bindingWrapper);
                            if (displayType >= 0) {
                                long animDuration = bindingWrapper.getLayoutConfig().getDismissAnimationDuration();
                                InAppAnimator.animateOut(appContext,
                                    bindingWrapper.getRootView(),//
                                    displayType,
                                    animDuration,
                                    new InAppAnimator.Listener() {
                                        @Override
                                        public void onAnimationEnd() {
                                            dismissFiam(appContext);
                                        }
                                    });
                            }
                        }catch (Throwable e){
                            Logger.w(TAG, "in-app slide to dismiss error." + e.getMessage());
                        }
                    }
                }, bindingWrapper.getLayoutConfig().getDismissTime(), 1000L);
            }
        } catch (Throwable throwable) {
            Logger.w(TAG, "start in-app auto dismiss timer error." + throwable.getMessage());
        }
    }

    /**
     * Builds the action-to-listener map for the binding; actions that are null or have no URL
     * close the message, and the others handle the click and then remove the window.
     */
    private Map<InAppAction, View.OnClickListener> getActionListeners(final Context appContext,
                                                            final View.OnClickListener dismissListener,
                                                            final InAppMessage inAppMessage) {
        if (appContext == null || inAppMessage == null) {
            Logger.d(TAG, "[getActionListeners] context or inAppMessage is null, return");
            return null;
        }
        Map<InAppAction, View.OnClickListener> actionListenerMap = new HashMap<InAppAction, View.OnClickListener>();
        for (InAppAction action : getActions(inAppMessage)) {
            // A null action is still put into the map as a key, mapped to the dismiss listener.
            if (action == null || TextUtils.isEmpty(action.getActionUrl())) {
                actionListenerMap.put(action, dismissListener);
                Logger.w(TAG, "No action url found for action.");
            } else {
                View.OnClickListener onClicked = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            sendMessageToUser(appContext, "cn.jpush.android.intent.IN_APP_MSG_CLICK_INTERVAL",
                                inAppMessage.getPushEntity());
                            Logger.d(TAG, "in-app message click");
                            handleInAppClick(appContext, inAppMessage);
                            removeDisplayedMessage(appContext);
                        } catch (Throwable th) {
                            Logger.d(TAG, "in-app message click exception: " + th.getMessage());
                        }
                    }
                };
                actionListenerMap.put(action, onClicked);
            }
            //if no address,using dismissListener
        }
        return actionListenerMap;
    }

    /**
     * Returns the message's actions, which for a banner is its single action; any other type gives
     * an empty list.
     */
    private List<InAppAction> getActions(InAppMessage inAppMessage) {
        List<InAppAction> action = new ArrayList<InAppAction>();
        if (inAppMessage == null) {
            return action;
        }
        if (inAppMessage.getMessageType() == 1) {
            BannerMessage bannerMessage = (BannerMessage) inAppMessage;
            action.add(bannerMessage.getAction());
        }
        return action;
    }

    /**
     * Reports the click as code 1219 and hands the notification payload to
     * InAppMessageController.handleClick.
     */
    private void handleInAppClick(Context context, InAppMessage inAppMessage) {
        try {
            if (context == null || inAppMessage == null) {
                Logger.w(TAG, "context or inAppMessage is null");
                return;
            }
            ReportHelper.report(inAppMessage.getPushEntity().messageId, 1219, context);
            InAppMessageController.handleClick(context, inAppMessage.getPushEntity().getNotificationMessage());
        } catch (Throwable e) {
            Logger.w(TAG, "inAppMessageClick error " + e.getMessage());
        }
    }

    /**
     * Destroys the window only while a message is showing, and cancels the dismiss timer with it
     * so it cannot act on the next message.
     */
    private void removeDisplayedMessage(Context context) {
        try {
            if (windowManager == null || context == null) {
                return;
            }
            if (windowManager.isShowing()) {
                windowManager.destroy(context);
                cancelDismissTimer();//取消消失时间
                Logger.d(TAG, "[removeDisplayedMessage] windowManager destroy completed.");
            }
        } catch (Throwable e) {
            Logger.w(TAG, "[removeDisplayedMessage] failed, exception: " + e.getMessage());
        }
    }

    /**
     * Safe to call before any timer exists; only a timer already created is cancelled.
     */
    private void cancelDismissTimer(){
        if(autoDismissTimer != null){
            autoDismissTimer.cancel();
        }
    }

    /**
     * True only for non-null image data with a non-empty URL; this decides whether
     * loadNullableImage downloads anything.
     */
    private boolean hasImageUrl(final ImageData imageData) {
        return imageData != null && !TextUtils.isEmpty(imageData.getImageUrl());
    }

    /**
     * Returns the Configuration orientation value (1 portrait, 2 landscape, 0 undefined), or -1
     * for a null context.
     */
    private static int getScreenOrientation(Context context) {
        if (context == null) {
            Logger.d(TAG, "context is null, can not get screen orientation");
            return -1;
        }
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Used by inflateBinding to pass the message's image data to loadNullableImage.
     */
    private ImageData getImageData(InAppMessage inAppMessage) {
        return inAppMessage.getImageData();
    }


}
