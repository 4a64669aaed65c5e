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
import androidx.work.g_2;

import java.util.Random;

/**
 * Background WorkManager job: each run picks one random section and posts it as a notification.
 */
public class SectionWorker  extends Worker {
    public SectionWorker(Context context, WorkerParameters params) {
        super(context,params);
    }

    private void showNotification(Context context, SecNoWithTitle secTitleAndNum) {

        d0.u_2 mBuilder = new d0.u_2(context, "IPC_SECTION_DAILY");
        mBuilder.c(true);

        // Only an exact English setting gets the English heading; every other language value gets
        // the Hindi prefix.
        if(AppConfig.dblanguage.equals(AppConfig.English))
            mBuilder.e = d0.u_2.b("What is "+secTitleAndNum.secNo);
        else mBuilder.e = d0.u_2.b("क्या है "+secTitleAndNum.secNo);

        mBuilder.f = d0.u_2.b(secTitleAndNum.secTitle);

        Intent backIntent = new Intent(context, MainActivity.class);
        // The section's row id travels under the "chapterNo" key, so MainActivity must read that
        // extra name.
        backIntent.putExtra("chapterNo", secTitleAndNum.rowid);
        // Request code 0 is reused every run, so FLAG_CANCEL_CURRENT drops the earlier pending
        // intent and only the newest row id is delivered. FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        PendingIntent backPendingIntent = PendingIntent.getActivity(context,
                0, backIntent, PendingIntent.FLAG_CANCEL_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);
        AppConfig.log("is null intent");

        d0.t_2 inboxStyle = new d0.t_2();

        inboxStyle.b = d0.u_2.b(secTitleAndNum.secNo +" "+secTitleAndNum.chapNo+" "+secTitleAndNum.secTitle);
        mBuilder.e(inboxStyle);
        mBuilder.j = Notification.PRIORITY_DEFAULT;
        mBuilder.s.icon = DrawableIds.ic_stat_notification;

        mBuilder.g = backPendingIntent;
        d0.c0_2 mNotificationManager = new d0.c0_2(context);

        // A fixed id of 1 means each run replaces the previous notification instead of stacking a
        // new one.
        int notificationId = 1;
        boolean isAllowNofification = true;

        // Without the POST_NOTIFICATIONS grant nothing is posted, and the work still takes the
        // normal return path.
        if (e0.i_2.a(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED ) {
            isAllowNofification=false;
        }

        if(isAllowNofification)
            mNotificationManager.b(notificationId, mBuilder.a());

    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        try{
            Context context = getApplicationContext();

            Random r = new Random();
            int num_sections = AppConfig.num_sections;

            // The picked row is in 1..num_sections-1; for example, 100 gives rows 1 to 99.
            // num_sections must be at least 2, otherwise nextInt throws and the catch below
            // handles it.
            SecNoWithTitle secTitleAndNum = AppConfig.getInstance(context).getDao()
                    .getSectionTitleNumByRow(r.nextInt(num_sections - 1) + 1);

            // A missing row skips the notification but the run still returns the normal result.
            if(secTitleAndNum!=null){
                showNotification(context,secTitleAndNum);
           }

            AppConfig.log("in do work");
            ListenableWorker.Result result= new androidx.work.o_2(g_2.c);

            return result;

        }catch (Throwable throwable){

            // Every throwable, including database errors, is caught here so the worker never
            // propagates an exception to WorkManager.
            throwable.printStackTrace();
            ListenableWorker.Result result = new androidx.work.m_2();
            return result;

        }

    }

}
