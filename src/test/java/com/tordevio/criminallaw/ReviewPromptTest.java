package com.tordevio.criminallaw;

import android.os.Looper;

import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The review prompt through the real Play review library (no Play Store here). */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /** A new start with the reviewprompt flag on, as a fetch on an earlier run activated it. */
    static ActivityController<MainActivity> start() throws Exception {
        AppProcess.start();
        FirebaseApp.getInstance().get(m7.e_2.class).a().h.c.d(new n7.d_2(new JSONObject().put("reviewprompt", "true")));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void stayInFront(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static long reviewRequests() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void foregroundSecondsAddUpAcrossStartsThenTheReviewFlowIsRequested() throws Exception {
        ActivityController<MainActivity> first = start();
        stayInFront(40);
        first.pause().stop().destroy();
        ActivityController<MainActivity> second = start();
        stayInFront(25);
        second.pause();
        // Over 60 s saved; the total is checked before this session is added, so no request yet.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("timerpref", 0).getLong("timekey", 0) >= 65);
        assertEquals(0, reviewRequests());
        second.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reviewRequests());
        // Without a Play Store the request fails, so nothing is marked and the next pause asks again.
        second.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, reviewRequests());
    }

    @Test
    public void aCompletedReviewFlowMarksItDisplayedAndItIsNeverRequestedAgain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("timerpref", 0).edit().putLong("timekey", 60).commit();
        MainActivity activity = start().get();
        // A total that has reached the delay asks at once, on the start's resume.
        assertEquals(1, reviewRequests());
        // What ForwardingCompleteListener hands on when the Play Store answers with review info.
        FakeReviewManager playStore = new FakeReviewManager(activity);
        ReviewPromptTimer.onReviewFlowComplete(activity.playStoreReview, playStore, activity, playStore.requestReviewFlow());
        shadowOf(Looper.getMainLooper()).idle();
        start().pause().resume();
        assertEquals(1, reviewRequests());
    }
}
