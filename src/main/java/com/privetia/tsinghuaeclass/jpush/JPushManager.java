/*
 * Posts local notifications through the system NotificationManager. sendNotification hands
 * straight to push. push drops the notification unless it is enabled or high priority, makes sure
 * the "push" channel exists on Android 8 and later, and posts under the caller's id, so a repeated
 * id replaces the earlier notification. The static counters are shared across the app, and push
 * shows badgeCount as the notification's number.
 */
package com.privetia.tsinghuaeclass.jpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.privetia.tsinghuaeclass.R;

/**
 * The app's push helper: posts local notifications. There is no push server here, so the alias
 * the app registers goes nowhere.
 */
public class JPushManager {

    private static final String CHANNEL = "push";
    private static final JPushManager instance = new JPushManager();

    public static int sequence;
    public static int badgeCount;
    public static int notificationId;

    public static JPushManager getInstance() {
        return instance;
    }

    public void handleAction(Context context, int sequence, PushNotification notification) {
    }

    public void sendNotification(Context context, int id, PushNotification notification) {
        push(context, id, notification);
    }

    /**
     * Posts a notification under the given id when it is enabled or of high priority.
     */
    public void push(Context context, int id, PushNotification notification) {
        if (!notification.enabled && !notification.highPriority) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; recreating an existing channel keeps the importance it
        // was first created with.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name),
                    notification.highPriority ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setNumber(badgeCount)
                .setPriority(notification.highPriority ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .build());
    }

    /**
     * A plain holder; of its fields, push reads only enabled and highPriority, which decide
     * whether the notification is posted and at which importance.
     */
    public static class PushNotification {
        public int action;
        public String alias;
        public boolean isAliasAction;
        public int type;
        public boolean enabled;
        public boolean highPriority;
    }
}
