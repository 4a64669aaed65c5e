/*
 * Checks that clicks and menu actions in MainActivity reach the analytics library, by reading the
 * library's verbose log under the FA tag. setUp clears the library's static state, grants the
 * permissions it needs and cuts the network. After AppProcess.start it binds the measurement
 * service, so each test sees the library start as in a new process. The test then waits for each
 * expected log line in turn.
 */
package com.tordevio.criminallaw;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.measurement.AppMeasurementService;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** The app's events reach the real firebase-analytics, which logs them as it records them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void setUp() throws Exception {
        // A new process: no measurement singletons left from an earlier test.
        for (String[] singleton : new String[][]{{"com.google.firebase.analytics.FirebaseAnalytics", "zza"},
                {"com.google.android.gms.measurement.AppMeasurement", "zza"},
                {"com.google.android.gms.internal.measurement.zzef", "zzc"},
                {"com.google.android.gms.measurement.internal.zzgd", "zzd"},
                {"com.google.android.gms.measurement.internal.zzlh", "zzb"}}) {
            // Each pair names a class and a static field. Setting that field to null on a null
            // target drops the cached instance.
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Granted at install on a device; without them firebase-analytics turns itself off.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        // Offline, so the library records the events but uploads nothing.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The library's own verbose log, as it advises: adb shell setprop log.tag.FA VERBOSE
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        // Comes after the permissions, network and log setup because it creates the manifest's
        // providers, which include Firebase's initialiser.
        AppProcess.start();
        // Android starts the declared AppMeasurementService when the library binds to it.
        ComponentName service = new ComponentName(app, AppMeasurementService.class);
        // The binder comes from a real AppMeasurementService built by Robolectric and is handed
        // back whenever the library binds to that component.
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                Robolectric.buildService(AppMeasurementService.class).create().get().onBind(new Intent("com.google.android.gms.measurement.START").setComponent(service)));
    }

    /**
     * True once any FA log message contains the text. A prefix such as the event name with its
     * first parameter is enough.
     */
    static boolean recorded(String text) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void practiceThemeRatingSharingNewsAndLanguageAreRecorded() throws Exception {
        // Passes a JSON object holding a news entry through the Firebase app's components before
        // the activity is built. The news button clicked below is expected to log news_button.
        FirebaseApp.getInstance().get(m7.e_2.class).a().h.c.d(new n7.d_2(new JSONObject().put("news", "New~https://ipc.example/news")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(ViewIds.btnPractice).performClick();
        activity.findViewById(ViewIds.btnNews).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
        for (int item : new int[]{ViewIds.menu_theme, ViewIds.menu_rate, ViewIds.menu_share_app, ViewIds.menu_language}) {
            menu.performIdentifierAction(item, 0);
        }
        // Each string is the start of the line the library logs for one action, in the order the
        // actions were taken. The last one is the user property that the language menu sets.
        for (String event : new String[]{"name=select_content,params=Bundle[{item_name=btnPractice",
                "name=select_content,params=Bundle[{item_name=news_button", "name=select_content,params=Bundle[{item_name=theme",
                "name=unlock_achievement,params=Bundle[{item_name=rating", "name=select_content,params=Bundle[{item_name=shareApp",
                "Setting user property: language, Hi"}) {
            // Each wait polls for about five seconds before it fails.
            AppProcess.await(() -> recorded(event));
        }
    }
}
