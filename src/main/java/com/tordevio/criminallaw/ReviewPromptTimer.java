package com.tordevio.criminallaw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.dh1;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;

import java.util.Locale;

import n4.g_2;

/**
 * Counts foreground seconds across sessions and asks for an in-app review once the saved total
 * reaches the delay.
 */
public final class ReviewPromptTimer {

    private static String timerpref = "timerpref";
    boolean displayed;
    String pref_displayed = "displayed";


    private long timeToDisplay;
    private long endTimer, startTimer;
    private String pref_timekey = "timekey";
    SharedPreferences preferences;

    /**
     * The delay is compared with seconds, because the timer stores elapsedRealtime divided by
     * 1000.
     */
    public ReviewPromptTimer(Context context, long delay) {
        preferences = context.getSharedPreferences(timerpref, Context.MODE_PRIVATE);
        displayed = preferences.getInt(pref_displayed, 0) != 0;
        timeToDisplay = delay;
    }

    public void create(g.o_2 activity, final ReviewCallback reviewCallBack) {
        // A nonzero "displayed" preference stops every later prompt before any review request is
        // made.
        if (preferences.getInt(pref_displayed, 0) != 0) return;
        final u5.f_2 manager;
        Context mContext;
        Context appContext = activity.getApplicationContext();
        // The application context is preferred; the activity is used only when it is null.
        if (appContext != null) mContext = appContext;
        else mContext = activity;

        manager = new u5.f_2(mContext);
        final p2.c_2 reviewManager;

        reviewManager = new p2.c_2();
        reviewManager.s = new Handler(Looper.getMainLooper());
        reviewManager.r = manager;

        final ReviewPromptTimer timer = this;
        u2.a_2 logger = u5.f_2.c;
        logger.d("requestInAppReview (%s)", manager.b);
        n4.o_2 task;
        // With no connection the task fails at once with a ReviewException, and the same listener
        // still runs on that failed task.
        if (manager.a != null) {
            n4.h_2 completionSource = new n4.h_2();
            v5.i_2 connection = manager.a;
            v5.g_2 request = new v5.g_2(manager, completionSource, completionSource, 2);
            synchronized (connection.f) {
                connection.e.add(completionSource);
                completionSource.a.l(new t3.l_2(connection, completionSource, 2));
            }
            synchronized (connection.f) {
                if (connection.k.getAndIncrement() > 0){
                    connection.b.a("Already connected to the service.");
                }
            }
            connection.a().post(new v5.g_2(connection, completionSource, request, 0));
            task = completionSource.a;
        } else {
            logger.b("Play Store app is either not installed or not the official version");
            ReviewException reviewException = new ReviewException(new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", new Object[]{-1, w5.a_2.a.containsKey(-1) ? ((String) w5.a_2.a.get(-1)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) w5.a_2.b.get(-1)) + ")" : ""})));
            task = dh1.i(reviewException);
        }
        task.l(new ReviewInfoListener(timer, reviewManager, activity));
    }

    /**
     * The threshold is checked before this session is added, so the prompt comes on the call after
     * the total crosses it. Example: delay 300, sessions of 200 and 150 seconds give 350 saved,
     * which prompts on the next call.
     */
    public void runTimer(g.o_2 activity, final ReviewCallback reviewCallback, boolean startFlag) {
        long savedTimer = preferences.getLong(pref_timekey, 0);
        if (savedTimer >= timeToDisplay) create(activity, reviewCallback);
        if (startFlag) {
            startTimer = SystemClock.elapsedRealtime() / 1000;
            endTimer = 0;
        } else {  // stop and total the timer
            // Assumes an earlier start call on this instance set startTimer.
            endTimer = ( SystemClock.elapsedRealtime() / 1000) - startTimer;
            savedTimer += endTimer;
            startTimer = 0;
            // Saved on every stop, so the total survives restarts.
            preferences.edit().putLong(pref_timekey, savedTimer).apply();
            if (AppConfigManager.logging) Log.d("timer",savedTimer + "");
        }
    }

    public static void onReviewFlowComplete(ReviewPromptTimer timer, u5.b_2 reviewManager, g.o_2 activity, g_2 task) {
        timer.launchReviewFlow(reviewManager, activity, null, task);
    }

    private void launchReviewFlow(u5.b_2 reviewManager, g.o_2 activity, ReviewCallback reviewCallback, g_2 task) {
        // Nothing happens unless task.j() is true.
        if (task.j()) {
            u5.a_2 reviewInfo = (u5.a_2) task.h();

            n4.o_2 flowTask;
            p2.c_2 manager = (p2.c_2) reviewManager;
            manager.getClass();
            u5.c_2 info = (u5.c_2)reviewInfo;
            // When info.s is true the flow completes at once and no activity is started.
            if (info.s) {
                flowTask = dh1.j(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.r);
                // Passes on the activity's current system UI visibility flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                n4.h_2 completionSource = new n4.h_2();
                // The result arrives through the main-looper handler set in create.
                intent.putExtra("result_receiver", new u5.d_2((Handler) manager.s, completionSource));
                activity.startActivity(intent);
                flowTask = completionSource.a;
            }

            flowTask.l(new ReviewFlowListener(this, reviewCallback));
        }
    }
}
