/*
 * Background job that picks a random section row through the DAO and, when a row is found and
 * notification permission is granted, posts a notification with its number, chapter and title that
 * opens MainActivity. Any Throwable, including one from the database lookup, is caught so the work
 * reports failure instead of crashing.
 */
package com.tordevio.criminallaw;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Random;

public class SectionWorker  extends Worker {
    public SectionWorker(Context context, WorkerParameters params) {
        super(context,params);
    }

    private void showNotification(Context context, SectionSummary secTitleAndNum) {

        // On Android 8 and later the notification is shown only if a channel with this id has been
        // created.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "IPC_SECTION_DAILY");
        builder.setAutoCancel(true);

        // Only an exact match with AppConfigManager.English gets the English prefix; any other
        // dblanguage value gets the Hindi one.
        if(AppConfigManager.dblanguage.equals(AppConfigManager.English))
            builder.setContentTitle("What is "+secTitleAndNum.secNo);
        else builder.setContentTitle("क्या है "+secTitleAndNum.secNo);

        builder.setContentText(secTitleAndNum.secTitle);

        Intent backIntent = new Intent(context, MainActivity.class);
        // The extra named chapterNo carries the section's rowid.
        backIntent.putExtra("chapterNo", secTitleAndNum.rowid);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so only the
        // newest extras are delivered; FLAG_IMMUTABLE is required when targeting Android 12 and
        // later.
        PendingIntent backPendingIntent = PendingIntent.getActivity(context,
                0, backIntent, PendingIntent.FLAG_CANCEL_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);
        AppConfigManager.log("is null intent");

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        bigTextStyle.bigText(secTitleAndNum.secNo +" "+secTitleAndNum.chapNo+" "+secTitleAndNum.secTitle);
        builder.setStyle(bigTextStyle);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setSmallIcon(DrawableIds.ic_stat_notification);

        builder.setContentIntent(backPendingIntent);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // A fixed id makes each new notification replace the previous one instead of stacking.
        int notificationId = 1;
        boolean notificationAllowed = true;

        // Without POST_NOTIFICATIONS the notification is still built but never posted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED ) {
            notificationAllowed=false;
        }

        if(notificationAllowed)
            notificationManager.notify(notificationId, builder.build());

    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        try{
            Context context = getApplicationContext();

            Random r = new Random();

            // nextInt(n - 1) + 1 yields rows 1 to n - 1, for example 1 to 510 when num_sections is
            // 511; if num_sections is 1 or less, nextInt throws and the catch returns failure.
            SectionSummary secTitleAndNum = AppConfigManager.getInstance(context).getDao()
                    .getSectionTitleNumByRow(r.nextInt(AppConfigManager.num_sections - 1) + 1);

            if(secTitleAndNum!=null){
                showNotification(context,secTitleAndNum);
           }

            AppConfigManager.log("in do work");
            return ListenableWorker.Result.success();

        }catch (Throwable throwable){

            throwable.printStackTrace();
            return ListenableWorker.Result.failure();

        }

    }

}
