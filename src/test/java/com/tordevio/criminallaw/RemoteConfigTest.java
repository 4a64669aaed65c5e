/*
 * Tests how startup applies Remote Config values to AppConfigManager's static fields and to the
 * news button on the home screen. activate places key/value pairs among the active values before
 * an activity is built, so MainActivity reads them on start. The news value holds a label and a
 * link split at "~"; a link starting with "!" is a package id turned into a store link, while any
 * other link is kept as given.
 */
package com.tordevio.criminallaw;

import android.view.View;
import android.widget.Button;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Remote Config defaults from res/xml/frc.xml, and the news button. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /** Values as a fetch activated them on an earlier run: they sit in Remote Config's active configs. */
    static void activate(String... keyValues) throws Exception {
        JSONObject values = new JSONObject();
        // Arguments must alternate key and value: with an odd count the last keyValues[i + 1] is
        // out of bounds and throws.
        for (int i = 0; i < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
        FirebaseApp.getInstance().get(m7.e_2.class).a().h.c.d(new n7.d_2(values));
    }

    @Test
    public void newsButtonOpensItsLinkThenIsNotShownAgain() throws Exception {
        // "What's new" becomes the label, and "!com.example.newapp" yields a store link for that
        // package.
        activate("news", "What's new~!com.example.newapp");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button news = activity.findViewById(R.id.btnNews);
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals("What's new", news.getText().toString());
        news.performClick();
        assertEquals("https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=com.example.newapp",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The button hides as soon as it is clicked.
        assertEquals(View.GONE, news.getVisibility());

        AppProcess.start();
        // The same news value after a restart keeps the button hidden, so the click was remembered
        // beyond the process.
        activate("news", "What's new~!com.example.newapp");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btnNews).getVisibility());
    }

    @Test
    public void defaultsComeFromFrcXmlAndStayAfterTheFailedFetch() throws Exception {
        // Fields are set to the opposite of the expected defaults, so the later checks pass only
        // if startup overwrote them.
        AppConfigManager.update = AppConfigManager.aiexplain = false;
        AppConfigManager.vig = true;
        AppConfigManager.transition = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppConfigManager.update && AppConfigManager.updateType && AppConfigManager.aiexplain);
        assertFalse(AppConfigManager.vig || AppConfigManager.homevig || AppConfigManager.pagevig
                || AppConfigManager.practicevig || AppConfigManager.reviewprompt);
        // 11 is the transition value these defaults must produce.
        assertEquals(11, AppConfigManager.transition);
        // An empty news value leaves the button hidden.
        assertEquals("", AppConfigManager.NEWS);
        assertEquals(View.GONE, activity.findViewById(R.id.btnNews).getVisibility());
        // With vig off no AdManager starts, so the home list's ad slot hides.
        assertNull(activity.adManager);
        // The ad slot lives in the home list, which fills after setup, so this waits for it.
        AppProcess.await(() -> activity.findViewById(R.id.adContainer) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
    }

    @Test
    public void newsLinkWithoutBangIsOpenedAsGiven() {
        // parseNews returns {label, link}; with no "!" after "~" the link comes back unchanged.
        assertArrayEquals(new String[]{"Blog", "https://ipc.example/blog"},
                AppConfigManager.getInstance(RuntimeEnvironment.getApplication()).parseNews("Blog~https://ipc.example/blog"));
    }
}
