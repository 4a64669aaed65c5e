package com.tordevio.criminallaw;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The in-app update check through the real Play app-update library (no Play Store here). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /** What the Play Store broadcasts to the app while it installs an update. */
    static final String INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";

    @Before
    public void setUp() throws Exception {
        AppProcess.start();
        // A new process: the library builds its update manager anew (it keeps one per process).
        Field component = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        component.setAccessible(true);
        component.set(null, null);
    }

    static void sendInstallStatus(MainActivity activity, int status) {
        activity.sendBroadcast(new Intent(INSTALL_STATUS).putExtra("install.status", status)
                .putExtra("package.name", activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long updateErrors() {
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.endsWith("onError(-9)")).count();
    }

    static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void downloadedUpdateOffersInstallWhichAsksTheManagerToComplete() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The update-info request failed (no Play Store): the app carries on with its chapters.
        assertEquals(1, updateErrors());
        AppProcess.await(() -> shown(root, "Sample chapter 1") != null);
        assertNull(shown(root, "App Update Downloaded"));

        sendInstallStatus(activity, 11);
        assertNotNull(shown(root, "App Update Downloaded"));
        shown(root, "Install/Update").performClick();
        // completeUpdate() fails in the library the same way, without a Play Store to install from.
        assertEquals(2, updateErrors());
    }

    static boolean listening() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.intentFilter.hasAction(INSTALL_STATUS));
    }

    @Test
    public void installedStateOrDestroyUnregistersTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sendInstallStatus(activity, 4);
        assertFalse(listening());
        sendInstallStatus(activity, 11);
        assertNull(shown(activity.getWindow().getDecorView(), "App Update Downloaded"));

        // A destroyed activity (e.g. rotated away) leaves no listener holding it.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertFalse(listening());
    }
}
