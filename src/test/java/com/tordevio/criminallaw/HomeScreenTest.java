/*
 * Drives MainActivity from its launch intent through the chapter list, one chapter's sections, the
 * section reader and the toolbar menus, checking the texts shown and the intents each action
 * starts. launch waits for the chapter list to load and drains the started activities, so each
 * later getNextStartedActivity sees only what the test's own tap started. rowText scrolls a row
 * into view before reading it, because only bound rows have view holders.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home list, a chapter's sections, a section opening the reader, and the menus. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /**
     * Uses the package's launch intent, as the launcher would.
     */
    private static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rvChapters);
        // More than one item means the chapters are in, since position 0 holds the header row.
        AppProcess.await(() -> list.getAdapter().getItemCount() > 1);
        while (shadowOf(activity).getNextStartedActivity() != null) ; // the notification permission request
        return activity;
    }

    /**
     * Scrolling and idling the looper binds the row, since findViewHolderForAdapterPosition
     * returns null for rows that are not laid out.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsChaptersHeaderAndToolbarMenu() throws Exception {
        // Read before launch so the time the menu animation spends on the looper clock can be
        // measured.
        long start = SystemClock.uptimeMillis();
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(ViewIds.rvChapters);
        // 27 items: the header row at position 0 plus the 26 sample chapters.
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("Remove Ads", rowText(list, 0, ViewIds.btn_remove));
        assertEquals("I", rowText(list, 1, ViewIds.tvChapterNum));
        assertEquals("Sample chapter 1", rowText(list, 1, ViewIds.tvChapterTitle));
        assertEquals("Sections 1 to 22", rowText(list, 1, ViewIds.tvSecRange));
        assertEquals("Sample chapter 26", rowText(list, 26, ViewIds.tvChapterTitle));

        Menu menu = ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
        assertNotNull(activity.findViewById(ViewIds.bookmarks));
        assertNotNull(menu.findItem(ViewIds.menu_search));
        // The arrow item animates (4 x 500 ms of the main looper's clock) and is hidden at the end.
        assertFalse(menu.findItem(ViewIds.menu_arrow).isVisible());
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
    }

    @Test
    public void chapterListsItsSectionsAndSectionOpensReader() throws Exception {
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(ViewIds.rvChapters);
        // Position 2 is the second chapter, whose sections start at 23.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sections replace the chapter list as a fragment on the back stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        RecyclerView sections = activity.findViewById(ViewIds.rvChapters);
        // Waits on the new list for 23 items. Position 1 is section 23 and position 3 is section
        // 25.
        AppProcess.await(() -> sections.getAdapter().getItemCount() == 23);
        assertEquals("23", rowText(sections, 1, ViewIds.tvChapterNum));
        assertEquals("Sample section 25 - meaning of words", rowText(sections, 3, ViewIds.tvChapterTitle));

        sections.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), started.getComponent().getClassName());
        // The extra named chapterNo carries the section number.
        assertEquals(25, started.getIntExtra("chapterNo", 0));

        // Back pops the sections fragment off the stack.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView back = activity.findViewById(ViewIds.rvChapters);
        // Going back puts a new chapter list in place, so the wait is on that new list.
        AppProcess.await(() -> back.getAdapter().getItemCount() == 27);
        assertEquals("Sample chapter 2", rowText(back, 2, ViewIds.tvChapterTitle));
    }

    /** Taps the toolbar menu item and returns the intent it started. */
    private static Intent tap(Activity activity, int toolbar, int item) {
        ((Toolbar) activity.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks the chooser's action and title and returns the intent it wraps.
     */
    private static Intent chosen(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void menusFireShareRateContactAndOtherApps() throws Exception {
        MainActivity activity = launch();
        // The share item wraps a SEND intent carrying the app link in a chooser.
        Intent share = chosen(tap(activity, ViewIds.toolbar, ViewIds.menu_share_app), "Share the app with");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Read the criminal law in English and Hindi with IPC Diglot: https://ipc.example/app",
                share.getStringExtra(Intent.EXTRA_TEXT));

        String store = "https://play.app.goo.gl/?link=https://play.google.com/store/apps/details?id=";
        // The rate item opens the store prefix followed by this app's package.
        assertEquals(store + "com.tordevio.criminallaw", tap(activity, ViewIds.toolbar, ViewIds.menu_rate).getDataString());

        Intent mail = chosen(tap(activity, ViewIds.toolbar, ViewIds.menu_contact), "Send an email with");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"contact@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("IPC Diglot-Contact us", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // With nothing to handle the mail chooser, the error toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on and no mail handler, the tap starts nothing.
        assertNull(tap(activity, ViewIds.toolbar, ViewIds.menu_contact));
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
        // Switched off again so later taps record their intents.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The other-apps item starts no activity. It shows a sheet fragment tagged applist
        // instead.
        assertNull(tap(activity, ViewIds.toolbar, ViewIds.menu_other_apps));
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("applist");
        GridView grid = sheet.requireView().findViewById(ViewIds.app_grid_view);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("Evidence Act-Diglot", ((TextView) grid.getChildAt(0).findViewById(ViewIds.app_name)).getText().toString());
        // Tapping an app opens the store prefix followed by that app's package.
        grid.getChildAt(0).performClick();
        assertEquals(store + "com.example.evidenceact", shadowOf(activity).getNextStartedActivity().getDataString());

        Intent reader = new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class).putExtra("chapterNo", 302);
        SectionActivity section = Robolectric.buildActivity(SectionActivity.class, reader).setup().get();
        // Every fragment is cast to SectionFragment, and the wait ends once three of them have
        // loaded their section.
        AppProcess.await(() -> section.getSupportFragmentManager().getFragments().stream()
                .filter(f -> ((SectionFragment) f).mSection != null).count() == 3);
        Intent shared = chosen(tap(section, ViewIds.toolbarSec, ViewIds.menu_share_sec), "Share the section with");
        // The shared text opens with IPC, the section number and a line break, followed by the
        // section's text.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("IPC 302\nThis is the worked sample for section 302."));
    }
}
