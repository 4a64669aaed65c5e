/*
 * Checks the daily section notification end to end with the real WorkManager. Starting the app
 * schedules unique work, a run of it posts notification 1 for a section row, and tapping that
 * notification opens the section through MainActivity. The other tests cover a Hindi run, which
 * reads its own table, and a run without the notification permission, which posts nothing yet
 * succeeds.
 */
package com.tordevio.criminallaw;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily section notification, run by the real WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /**
     * Waits until a worker run has posted notification id 1, then returns it.
     */
    private Notification awaitPosted() throws InterruptedException {
        AppProcess.await(() -> shadowOf(manager).getNotification(1) != null);
        return shadowOf(manager).getNotification(1);
    }

    @Test
    public void startSchedulesDailyWorkWhoseRunPostsASectionThatOpensOnTap() throws Exception {
        // The permission is granted before anything runs, so the worker may post.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("IPC_SECTION_DAILY").get();
        assertEquals(1, work.size());
        // WorkManager tags each request with its worker's class name, which shows that
        // SectionWorker is the scheduled worker.
        assertTrue(work.get(0).getTags().contains(SectionWorker.class.getName()));
        assertEquals(2, manager.getNotificationChannels().size());

        Notification posted = awaitPosted();
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // The chapterNo extra carries the section's rowid, and the title and text below are built
        // from it. For rowid 25, for example, the text would start with Sample section 25 - .
        int rowid = tap.getIntExtra("chapterNo", 0);
        assertEquals("IPC_SECTION_DAILY", posted.getChannelId());
        assertEquals("What is " + rowid, posted.extras.getString(Notification.EXTRA_TITLE));
        String title = posted.extras.getString(Notification.EXTRA_TEXT);
        assertTrue(title, title.startsWith("Sample section " + rowid + " - "));
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().endsWith(title));

        // Launching MainActivity with the tapped intent makes it start SectionActivity at once
        // with the same rowid.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(rowid, reader.getIntExtra("chapterNo", 0));

        // The next start keeps the scheduled work (KEEP) rather than replacing it.
        AppProcess.start();
        // In the Hindi test, getInstance alone leads to a posted run. Here it meets work that is
        // already scheduled and, under KEEP, leaves its id unchanged.
        AppConfigManager.getInstance(app);
        assertEquals(work.get(0).getId(), WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork("IPC_SECTION_DAILY").get().get(0).getId());
    }

    @Test
    public void hindiRunReadsTheHindiTable() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // commit writes synchronously, so the language is stored before getInstance reads it and
        // before the worker runs.
        app.getSharedPreferences(AppConfigManager.pref_name, 0).edit().putString("pref_language", AppConfigManager.Hindi).commit();
        AppConfigManager.getInstance(app);
        Notification posted = awaitPosted();
        int rowid = shadowOf(posted.contentIntent).getSavedIntent().getIntExtra("chapterNo", 0);
        assertEquals("क्या है " + rowid, posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(posted.extras.getString(Notification.EXTRA_TEXT).startsWith("धारा " + rowid + " - "));
    }

    @Test
    public void withoutPermissionARunPostsNothingAndSucceeds() throws Exception {
        // A one-time run outside the daily schedule, in a test that grants no permission.
        OneTimeWorkRequest run = OneTimeWorkRequest.from(SectionWorker.class);
        WorkManager.getInstance(app).enqueue(run);
        // Waits for any finished state, since SUCCEEDED, FAILED and CANCELLED all end the work.
        AppProcess.await(() -> workState(run) != null && workState(run).isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, workState(run));
        assertNull(shadowOf(manager).getNotification(1));
    }

    /**
     * Returns null while WorkManager has no info for the id yet. A failed lookup becomes an
     * AssertionError so the method can be used inside await's lambda.
     */
    private WorkInfo.State workState(OneTimeWorkRequest run) {
        try {
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(run.getId()).get();
            return info == null ? null : info.getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
