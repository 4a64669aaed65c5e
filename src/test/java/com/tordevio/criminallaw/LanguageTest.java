/*
 * Robolectric tests that drive the language menu item and check, through the visible text of each
 * screen, that the chapter list, a chapter's sections and the section reader switch between
 * English and Hindi. Each test builds activities, fires the menu action and polls with
 * AppProcess.await until the joined on-screen text holds an expected entry. The item's title names
 * the language it switches to, so it reads "हिंदी" while English shows and "English" after the
 * switch. The first test starts the process a second time to check that the choice outlives a
 * restart.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /** The language item switches to Hindi, which survives a restart; chapter, sections and reader follow; and back to English. */
    @Test
    public void languageMenuSwitchesScreensAndPersists() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pipes around the title make the check match one whole text, so "|Sample chapter 1|"
        // does not match "Sample chapter 10".
        AppProcess.await(() -> text(home).contains("|Sample chapter 1|"));
        Menu menu = menu(home, ViewIds.toolbar);
        assertEquals("हिंदी", menu.findItem(ViewIds.menu_language).getTitle().toString());
        // performIdentifierAction runs the item's handler as a tap would, without drawing the
        // overflow menu.
        menu.performIdentifierAction(ViewIds.menu_language, 0);
        AppProcess.await(() -> text(home).contains("|नमूना अध्याय 1|"));
        assertEquals("English", menu.findItem(ViewIds.menu_language).getTitle().toString());

        // A second start within the test stands for a restart: the new MainActivity must come up
        // in Hindi and offer English in its menu.
        AppProcess.start();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppProcess.await(() -> text(again).contains("|नमूना अध्याय 1|"));
        assertEquals("English", menu(again, ViewIds.toolbar).findItem(ViewIds.menu_language).getTitle().toString());
        ((RecyclerView) again.findViewById(ViewIds.rvChapters)).getChildAt(2).performClick(); // chapter II
        AppProcess.await(() -> text(again).contains("|धारा 23 - अपवाद|"));
        ((RecyclerView) again.findViewById(ViewIds.rvChapters)).getChildAt(1).performClick();
        // Robolectric does not launch a started activity itself, so the reader is built from the
        // intent the click recorded on the shadow.
        SectionActivity reader = Robolectric.buildActivity(SectionActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        AppProcess.await(() -> text(reader).contains("|धारा 23 - अपवाद|"));
        // The reader has its own toolbar, toolbarSec; switching there re-renders the open section
        // 23 in English.
        menu(reader, ViewIds.toolbarSec).performIdentifierAction(ViewIds.menu_language, 0);
        AppProcess.await(() -> text(reader).contains("|23 - Sample section 23 - exceptions|"));
    }

    /** The search list reloads its rows, the saved list its sections, and a list in the back stack reloads when shown again. */
    @Test
    public void searchSavedAndBackStackListsReload() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "302 section")).setup().get();
        AppProcess.await(() -> text(home).contains("|Sample section 302 - "));
        AppConfigManager.getInstance(home).addFav(7);
        home.findViewById(ViewIds.bookmarks).performClick();
        AppProcess.await(() -> text(home).contains("|Sample section 7 - "));
        menu(home, ViewIds.toolbar).performIdentifierAction(ViewIds.menu_language, 0);
        AppProcess.await(() -> text(home).contains("|धारा 7 - "));
        home.getOnBackPressedDispatcher().onBackPressed();
        AppProcess.await(() -> text(home).contains("|धारा 302 - "));
    }

    private static Menu menu(Activity activity, int toolbar) {
        // Runs pending main-thread tasks before the menu is read, so the returned items reflect
        // any queued update.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(toolbar)).getMenu();
    }

    /**
     * Joins every text collected from the window's view tree with "|" and wraps the result in
     * pipes; texts "A" and "B" give "|A|B|", so a check for "|A|" matches only a whole text.
     */
    private static String text(Activity activity) {
        List<CharSequence> texts = new ArrayList<>();
        StartApp.collectTexts(activity.getWindow().getDecorView(), texts);
        return "|" + String.join("|", texts) + "|";
    }
}
