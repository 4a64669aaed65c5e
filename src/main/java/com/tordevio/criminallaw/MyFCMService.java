/*
 * Turns every incoming Firebase message into a notification on the IPC_SECTION_DAILY channel that
 * opens MainActivity. Without the POST_NOTIFICATIONS permission the message is dropped. The
 * message's newapp data value travels as an intent extra, which MainActivity.handleIntent hands to
 * rateApp.
 */
package com.tordevio.criminallaw;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        putNotification(message);
    }

    public void putNotification(RemoteMessage message) {
        // With no notification permission granted, nothing is shown and the message is lost.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "IPC_SECTION_DAILY");
        builder.setAutoCancel(true);
        builder.setContentTitle(message.getNotification().getTitle());
        Intent intent = new Intent(this, MainActivity.class);
        // A message without newapp data puts a null extra.
        intent.putExtra("newapp", message.getData().getOrDefault("newapp", null));
        PendingIntent contentIntent = PendingIntent.getActivity
                (this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        AppConfigManager.log("is null intent");
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message.getNotification().getBody());
        builder.setStyle(bigTextStyle);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setSmallIcon(DrawableIds.ic_launcher_background);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        AppConfigManager.log("is null compatmanager");
        // The fixed id 12 makes each new notification replace the one before it.
        notificationManager.notify(12, builder.build());
    }
}
