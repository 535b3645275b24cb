/*
 * Posts and cancels the system notifications for incoming chat messages and ongoing calls.
 * initForUser must run first: it stores the NotificationManager in a static field, loads the user
 * profile used for message titles and creates the channel, and until then both update methods do
 * nothing. Each update method either builds a notification through createNotification and posts it
 * under a fixed id, or cancels that id, and mirrors the change in the static activeNotifications
 * map shared by all instances. Because the ids are fixed, a new message notification replaces the
 * previous one instead of stacking.
 */
package cn.valtaren.tim_lib;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.pingan.baselibs.AppContext;
import com.dalretec.apppublicmodule.router.AppRouter;
import com.dalretec.apppublicmodule.router.AppRouterHolder;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import cn.valtaren.tim_lib.avchat.AudioCallActivity;
import cn.valtaren.tim_lib.avchat.AvCallManager;
import cn.valtaren.tim_lib.avchat.VideoCallActivity;

/**
 * 聊天消息通知
 */


public class ImNotificationHelper {

    /**
     * Fixed notification id for chat messages; the two constants below derive from it, giving 111
     * and 112, so request codes and ids stay distinct.
     */
    private static final int MESSAGE_NOTIFICATION_ID = 110;
    /**
     * Request code of the chat PendingIntent, kept apart from the call one so that
     * FLAG_UPDATE_CURRENT on one does not overwrite the extras of the other.
     */
    private static final int CHAT_PENDING_REQUEST_ID = MESSAGE_NOTIFICATION_ID + 1;
    /**
     * Serves both as the call notification id and as the request code of its PendingIntent.
     */
    private static final int CALL_NOTIFICATION_ID = MESSAGE_NOTIFICATION_ID + 2;
    private Context context;
    // 通知管理器
    private static NotificationManager notificationManager;
    // 当前显示的通知
    private static SparseArray<Notification> activeNotifications = new SparseArray<>();

    private Notification messageNotification;
    private Notification callNotification;
    private Notification pendingNotification;

    private TIMUserProfile userProfile;
    private String userId;
    private String notificationText;

    public ImNotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Static, so it stays null until some instance has called initForUser.
     */
    public static NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Holds the notifications this class has posted, keyed by notification id; entries are added
     * on post and removed on cancel.
     */
    public static SparseArray<Notification> getActiveNotifications() {
        return activeNotifications;
    }

    /**
     * The profile is looked up for the given user id and later supplies the notification title, so
     * it must be non-null before a message notification is built.
     */
    public void initForUser(String userId) {
        this.userId = userId;
        userProfile = TIMFriendshipManager.getInstance().queryUserProfile(userId);
        // 获取到通知管理器（系统服务）
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannelHelper.createChannel(context);
    }

    /**
     * 构建消息通知
     *
     * @param message 对方发来的聊天消息
     */
    private void buildMessageNotification(V2TIMMessage message) {
        // The chat name comes from the profile loaded in initForUser and falls back to the sender
        // id when that nickname is empty; the title uses the same nickname with no fallback.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(message.getSender());
        chatInfo.setChatName(TextUtils.isEmpty(userProfile.getNickName()) ? message.getSender() : userProfile.getNickName());
        //点击通知栏，打开聊天界面
        Intent chatNotificationIntent = new Intent(context, ChatActivity.class);
        chatNotificationIntent.putExtra("chatInfo", chatInfo);
        chatNotificationIntent.putExtra("from_notification", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing chat screen instead of stacking another;
        // NEW_TASK is needed because the start comes from outside an activity.
        chatNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        chatNotificationIntent.setAction(Intent.ACTION_VIEW);
        chatNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 启动任务栈
        String messageSummary = ChatMessageParser.getMessageSummary(message);
        AppRouter appRouter = AppRouterHolder.getRouter();
        // When a router is registered, the summary goes through its formatLinkedText and is
        // flattened back to a plain string; otherwise the raw summary is shown.
        String notificationContent = appRouter != null
                ? appRouter.formatLinkedText(AppContext.getContext(), messageSummary, false, -0x1000000).toString()
                : messageSummary;
        int icon = R.drawable.ic_stat_notify_msg;
        // FLAG_IMMUTABLE is required on newer Android versions, and FLAG_UPDATE_CURRENT makes an
        // existing PendingIntent with the same request code carry the latest chatInfo.
        messageNotification = createNotification(
            PendingIntent.getActivity(context, CHAT_PENDING_REQUEST_ID, chatNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE),
            userProfile.getNickName(), notificationContent, notificationContent, icon, false, false);
    }

    /**
     * 构建通知
     *
     * @param pendingIntent  待定通知
     * @param title          标题
     * @param text           文本
     * @param ticker         状态信息显示的提示
     * @param icon           状态图标
     * @param showWhen       true 时播放提示音，否则静音
     * @param isForegroundService true 时增加振动
     * @return 构建好的通知
     */
    private Notification createNotification(PendingIntent pendingIntent, String title,
                                            String text, String ticker, int icon, boolean showWhen,
                                            boolean isForegroundService) {
        // Builds on the channel from NotificationChannelHelper and cancels on tap. Lights are
        // always on, vibration is added only when isForegroundService is true, and sound only when
        // showWhen is true; otherwise an explicit null sound is set. Both callers pass false for
        // both flags, so their notifications get lights only.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationChannelHelper.getChannelId(this.context));
        builder.setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(ticker)
                .setSmallIcon(icon);

        // 默认闪灯，按需增加振动和提示音
        int defaults;
        if (isForegroundService) {
            defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        } else {
            defaults = Notification.DEFAULT_LIGHTS;
        }
        if (showWhen) {
            defaults |= Notification.DEFAULT_SOUND;     // 有提示声音
        } else {
            builder.setSound((Uri) null);
        }
        builder.setDefaults(defaults);
        return builder.build();
    }

    /**
     * 更新信息通知
     * @param message 聊天消息
     * @param foreground true 时显示通知，false 时取消
     */
    public void updateMessageNotification(V2TIMMessage message, boolean foreground) {
        // Without initForUser the manager is null and the call is ignored. True builds the
        // notification from this message and posts it; false cancels it.
        if (notificationManager != null) {
            if (foreground) {
                buildMessageNotification(message);
                notificationManager.notify(MESSAGE_NOTIFICATION_ID, messageNotification);
                getActiveNotifications().put(MESSAGE_NOTIFICATION_ID, messageNotification);
            } else {
                notificationManager.cancel(MESSAGE_NOTIFICATION_ID);
                getActiveNotifications().remove(MESSAGE_NOTIFICATION_ID);
            }
        }
    }

    /**
     * 更新通话通知
     *
     * @param foreground true 时显示通知，false 时取消
     */
    public void updateCallNotification(boolean foreground) {
        // Same pattern as the message notification, under the call id.
        if (notificationManager != null) {
            if (foreground) {
                buildCallNotification();
                notificationManager.notify(CALL_NOTIFICATION_ID, callNotification);
                getActiveNotifications().put(CALL_NOTIFICATION_ID, callNotification);
            } else {
                notificationManager.cancel(CALL_NOTIFICATION_ID);
                getActiveNotifications().remove(CALL_NOTIFICATION_ID);
            }
        }
    }

    private void buildCallNotification() {
        //点击通知栏，回到通话界面
        Class<?> callActivity = AvCallManager.getInstance().getCallType() == 2 ? VideoCallActivity.class : AudioCallActivity.class;
        // Call type 2 from AvCallManager opens the video call screen; any other type opens the
        // audio one. SINGLE_TOP reuses that screen if it is already on top.
        Intent callIntent = new Intent(context, callActivity);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String title = context.getString(R.string.calls_notify_title);
        // Title and ticker share one string resource, and the text comes from a second one.
        callNotification = createNotification(
            PendingIntent.getActivity(context, CALL_NOTIFICATION_ID, callIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE),
            title, context.getString(R.string.calls_notify_text), title, R.drawable.ic_stat_notify_msg, false, false);
    }

    private void buildTextNotification(String text) {

    }
}
