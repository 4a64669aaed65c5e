/*
 * Adds up foreground time in seconds across sessions in SharedPreferences and asks the Play in-app
 * review flow once the total reaches a threshold. runTimer is meant to be called in pairs: a start
 * call records the current second, and a stop call adds the seconds since then to the stored
 * total. Each runTimer call first compares the stored total with timeToDisplay. If the threshold
 * is reached, requestReview fetches a ReviewInfo, and its completion listener forwards to
 * onReviewFlowComplete to launch the flow. requestReview returns early while the "displayed"
 * preference is non-zero.
 */
package com.tordevio.criminallaw;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewInfo;

public final class ReviewPromptTimer {

    private static String timerpref = "timerpref";
    boolean displayed;
    String pref_displayed = "displayed";


    /**
     * In seconds, the same unit as the stored total it is compared with.
     */
    private long timeToDisplay;
    /**
     * Whole seconds taken from SystemClock.elapsedRealtime(), which keeps counting through sleep
     * and ignores wall-clock changes.
     */
    private long elapsedSeconds, startSeconds;
    private String pref_timekey = "timekey";
    SharedPreferences preferences;

    public ReviewPromptTimer(Context context, long delay) {
        preferences = context.getSharedPreferences(timerpref, Context.MODE_PRIVATE);
        displayed = preferences.getInt(pref_displayed, 0) != 0;
        timeToDisplay = delay;
    }

    public void requestReview(AppCompatActivity activity, final ReviewCallback reviewCallback) {
        // The preference is read fresh here rather than taken from the displayed field, which is
        // read once in the constructor.
        if (preferences.getInt(pref_displayed, 0) != 0) return;
        Context context;
        Context appContext = activity.getApplicationContext();
        // The application context is used when present; otherwise the activity itself is used.
        if (appContext != null) context = appContext;
        else context = activity;

        final ReviewManager reviewManager;

        reviewManager = ReviewManagerFactory.create(context);

        reviewManager.requestReviewFlow().addOnCompleteListener(new ForwardingCompleteListener(this, reviewManager, activity));
    }

    public void runTimer(AppCompatActivity activity, final ReviewCallback reviewCallback, boolean startFlag) {
        long savedTimer = preferences.getLong(pref_timekey, 0);
        // The check uses the total stored before this call adds any time. For example, with
        // timeToDisplay 300 and 290 stored, a 20-second session stores 310 on its stop call
        // without requesting; the next runTimer call sees 310 and requests.
        if (savedTimer >= timeToDisplay) requestReview(activity, reviewCallback);
        if (startFlag) {
            // Integer division by 1000 truncates to whole seconds, so sub-second parts of each
            // session are dropped.
            startSeconds = SystemClock.elapsedRealtime() / 1000;
            elapsedSeconds = 0;
        } else {  // stop and total the timer
            // Assumes an earlier start call on this instance set startSeconds.
            elapsedSeconds = ( SystemClock.elapsedRealtime() / 1000) - startSeconds;
            savedTimer += elapsedSeconds;
            startSeconds = 0;
            // apply() writes to disk in the background while updating the in-memory preferences at
            // once.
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
            // A successful requestReviewFlow task carries the ReviewInfo that launchReviewFlow
            // needs.
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();

            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new DisplayedFlagListener(this, reviewCallback));
        }
    }
}
