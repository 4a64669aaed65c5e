/*
 * Tests the notification permission request MainActivity makes on its first start, and what the
 * app sets up once an answer comes back. The tests deliver the answer themselves through
 * onRequestPermissionsResult with request code 196, once granted and once denied. channelIds reads
 * the NotificationManager's channels and dailyWork counts WorkManager's unique work named
 * "IPC_SECTION_DAILY", so each step is judged by this shared system state.
 */
package com.tordevio.criminallaw;

import android.Manifest;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;

import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On API 33+ the first start asks for POST_NOTIFICATIONS; a grant sets up channels and work. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {
    /**
     * One array serves both to check what was requested and to answer the request.
     */
    private static final String[] POST = {Manifest.permission.POST_NOTIFICATIONS};
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    private List<String> channelIds() {
        List<String> ids = new ArrayList<>();
        // Only ids are kept, so the checks do not depend on channel names or order.
        for (NotificationChannel channel : manager.getNotificationChannels()) ids.add(channel.getId());
        return ids;
    }

    private int dailyWork() throws Exception {
        // get() blocks on the returned future; size is 0 when nothing was ever enqueued under that
        // unique name.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("IPC_SECTION_DAILY").get().size();
    }

    @Test
    public void firstStartAsksAndAGrantCreatesChannelsAndSchedulesWork() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // MainActivity asks with code 196, and the tests reuse that code when reporting the
        // result.
        assertEquals(196, asked.requestCode);
        assertArrayEquals(POST, asked.requestedPermissions);
        assertEquals(0, dailyWork());

        // The grant goes into the shadow application first, so permission checks made while
        // handling the result succeed.
        shadowOf(app).grantPermissions(POST);
        main.onRequestPermissionsResult(196, POST, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(channelIds().contains("IPC_SECTION_DAILY"));
        assertTrue(channelIds().contains("Important_Announcement"));
        assertEquals(1, dailyWork());
    }

    @Test
    public void aDenialSetsUpNothingAndLaterStartsDoNotAskAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onRequestPermissionsResult(196, POST, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial not even the announcement channel exists.
        assertTrue(channelIds().isEmpty());
        assertEquals(0, dailyWork());

        AppProcess.start();
        // A null last request after a new start means the app did not ask again.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }
}
