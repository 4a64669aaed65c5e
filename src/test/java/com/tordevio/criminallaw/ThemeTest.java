package com.tordevio.criminallaw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /** The theme item opens the sheet; Red is stored and the activity restarts in it; OK only closes; Red holds on the next start. */
    @Test
    public void themeSheetRestartsInChosenTheme() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog sheet = openSheet(home.get());
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(checked(sheet, ViewIds.rbAppTheme) && checked(sheet, ViewIds.rbLightMode));
        sheet.findViewById(ViewIds.rbRedTheme).performClick();
        home = restart(home);
        assertRed(home.get());
        sheet = sheet(home.get());
        assertTrue(checked(sheet, ViewIds.rbRedTheme));
        sheet.findViewById(ViewIds.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertFalse(home.get().isFinishing());

        AppProcess.start();
        assertRed(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Dark turns night mode on, also on the next start; Light turns it off again. */
    @Test
    public void darkModeHoldsAndLightGoesBack() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        openSheet(home.get()).findViewById(ViewIds.rbDarkMode).performClick();
        home = restart(home);
        assertTrue(night(home.get()));
        assertTrue(checked(sheet(home.get()), ViewIds.rbDarkMode));

        AppProcess.start();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(night(home.get()));
        openSheet(home.get()).findViewById(ViewIds.rbLightMode).performClick();
        home = restart(home);
        assertFalse(night(home.get()));
        assertTrue(checked(sheet(home.get()), ViewIds.rbLightMode));
    }

    private static Dialog openSheet(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.menu_theme, 0);
        return sheet(activity);
    }

    private static Dialog sheet(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ThemeChooserDialog) activity.getSupportFragmentManager().findFragmentByTag("isChapter")).getDialog();
    }

    /** The activity finished itself and asked for its restart: the system destroys it and starts the new one. */
    private static ActivityController<MainActivity> restart(ActivityController<MainActivity> old) {
        assertTrue(old.get().isFinishing());
        Intent next = shadowOf(old.get()).getNextStartedActivity();
        assertTrue(next.getBooleanExtra(AppConfigManager.EXTRA_THEME_LAUNCHER, false));
        shadowOf(Looper.getMainLooper()).idle();
        old.pause().stop().destroy();
        // Under Robolectric a night-mode activity leaves its night mode on the application's configuration;
        // the device's own mode stays light.
        RuntimeEnvironment.setQualifiers("+notnight");
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private static boolean checked(Dialog sheet, int id) {
        return ((RadioButton) sheet.findViewById(id)).isChecked();
    }

    private static boolean night(Activity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Set before the views were made: the toolbar has the red primary colour. */
    private static void assertRed(Activity activity) {
        assertEquals(StyleIds.RedTheme, activity.getThemeResId());
        assertEquals(0xFFC62828, ((ColorDrawable) activity.findViewById(ViewIds.toolbar).getBackground()).getColor());
    }
}
