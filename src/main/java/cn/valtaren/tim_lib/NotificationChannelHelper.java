/*
 * Creates the high-importance channel once on Android 8.0 and later, with an id built from the
 * app's package name; on older releases it does nothing.
 */
package cn.valtaren.tim_lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel that IM message notifications are posted on (Android 8.0 and later
 * need one).
 */
public class NotificationChannelHelper {

    private static final String CHANNEL_NAME = "聊天消息";

    public static String getChannelId(Context context) {
        return context.getPackageName() + ".im_message";
    }

    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is left as it is, so a changed name or importance here does not
        // reach devices that already have it.
        if (manager != null && manager.getNotificationChannel(getChannelId(context)) == null) {
            NotificationChannel channel = new NotificationChannel(getChannelId(context), CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
    }
}
