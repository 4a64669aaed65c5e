package com.tordevio.criminallaw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Locale;

import com.google.android.play.core.review.ReviewInfo;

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

    public void create(AppCompatActivity activity, final ReviewCallback reviewCallBack) {
        // A nonzero "displayed" preference stops every later prompt before any review request is
        // made.
        if (preferences.getInt(pref_displayed, 0) != 0) return;
        Context mContext;
        Context appContext = activity.getApplicationContext();
        // The application context is preferred; the activity is used only when it is null.
        if (appContext != null) mContext = appContext;
        else mContext = activity;

        final ReviewManager reviewManager;

        reviewManager = ReviewManagerFactory.create(mContext);

        final ReviewPromptTimer timer = this;
        Task task;
        // With no connection the task fails at once with a ReviewException, and the same listener
        // still runs on that failed task.
        task = reviewManager.requestReviewFlow();
        task.addOnCompleteListener(new ForwardingCompleteListener(timer, reviewManager, activity));
    }

    /**
     * The threshold is checked before this session is added, so the prompt comes on the call after
     * the total crosses it. Example: delay 300, sessions of 200 and 150 seconds give 350 saved,
     * which prompts on the next call.
     */
    public void runTimer(AppCompatActivity activity, final ReviewCallback reviewCallback, boolean startFlag) {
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

    public static void onReviewFlowComplete(ReviewPromptTimer timer, ReviewManager reviewManager, AppCompatActivity activity, Task task) {
        timer.launchReviewFlow(reviewManager, activity, null, task);
    }

    private void launchReviewFlow(ReviewManager reviewManager, AppCompatActivity activity, ReviewCallback reviewCallback, Task task) {
        // Nothing happens unless task.isSuccessful() is true.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

            Task flowTask;
            flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);

            flowTask.addOnCompleteListener(new DisplayedFlagListener(this, reviewCallback));
        }
    }
}
