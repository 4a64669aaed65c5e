package com.tordevio.criminallaw;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        putNotification(message);
    }

    public void putNotification(RemoteMessage message) {
        // Without POST_NOTIFICATIONS granted, the method returns before building anything.
        if (e0.i_2.a(this,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        d0.u_2 builder = new d0.u_2(this, "IPC_SECTION_DAILY");
        builder.c(true);
        builder.f = d0.u_2.b(message.getNotification().getTitle());
        Intent intent = new Intent(this, MainActivity.class);
        // The extra is set on every tap intent; its value is null when the message data has no
        // "newapp" entry.
        intent.putExtra("newapp", message.getData().getOrDefault("newapp", null));
        // FLAG_IMMUTABLE is required from Android 12 on. FLAG_CANCEL_CURRENT replaces an earlier
        // pending intent with request code 0.
        builder.g = PendingIntent.getActivity
                (this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AppConfigManager.log("is null intent");
        d0.t_2 big = new d0.t_2();
        big.b = d0.u_2.b(message.getNotification().getBody());
        builder.e(big);
        builder.j = 0;
        builder.s.icon = DrawableIds.ic_launcher_background;
        d0.c0_2 compatManager = new d0.c0_2(this);
        AppConfigManager.log("is null compatmanager");
        compatManager.b(12, builder.a());
    }
}
