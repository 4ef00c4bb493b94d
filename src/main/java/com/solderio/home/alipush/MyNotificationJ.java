package com.solderio.home.alipush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solderio.home.R;
import com.solderio.home.activity.MainActivity;

/**
 * Shows a push message that arrived through an auxiliary channel as a system notification. Tapping
 * it brings the app's main screen to the front.
 */
public class MyNotificationJ {

    private static final String CHANNEL_ID = "push_message";
    private static int notificationId = 0x7000;

    private MyNotificationJ() {
    }

    @SuppressWarnings("deprecation")
    public static void putNotification(NotificationManager manager, Context context, String title, String content) {
        if (manager == null || context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pending = PendingIntent.getActivity(context, notificationId, open, flags);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new Notification.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pending);
        // Each message gets its own id so a new one does not replace the last.
        manager.notify(notificationId++, builder.build());
    }
}
