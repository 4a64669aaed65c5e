/*
 * Tests saving sections from the reader, searching from home, and opening sections by link, all in
 * Robolectric activities. Each test starts from AppProcess.start(), drives real activities through
 * their controllers, and then checks toasts, started intents, pager positions and the rows of
 * home's ChapterListFragment. rows, startedSection and suggestions read that state back.
 * startedSection takes intents off the activity's started-activity queue, so each call sees only
 * intents not taken before. suggestions queries the recent-search provider directly.
 */
package com.tordevio.criminallaw;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Saved sections, search, deep link. */
@RunWith(RobolectricTestRunner.class)
public class SavedSearchLinkTest {
    /**
     * The Robolectric application; suggestions() also goes through it to the content resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    // Section 1: the pager's first selection fires no page change, so onCreate's button is what is tapped.
    @Test
    public void savedSectionFollowsThePageAndIsListedFromHome() throws Exception {
        // Opens the reader at row 1 using the helper shared with SectionReaderTest.
        SectionActivity reader = SectionReaderTest.open(1);
        ImageButton save = reader.findViewById(ViewIds.save_button);
        save.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // After saving, the button's icon has been swapped to the unsave drawable; Robolectric
        // records which resource created it.
        assertEquals(DrawableIds.unsave, shadowOf(save.getDrawable()).getCreatedFromResId());
        ViewPager pager = reader.findViewById(ViewIds.viewPager);
        // Page 1 holds section 2, so this click saves 2, and going back to page 0 then removes
        // section 1.
        pager.setCurrentItem(1);
        save.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(0);
        save.performClick();
        assertEquals("Removed from Saved list", ShadowToast.getTextOfLatestToast());

        // Home is built only after AppProcess.start() runs again, so the list it shows has to come
        // from what the reader stored and not from the reader's objects; only "2" should remain.
        AppProcess.start();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(ViewIds.bookmarks).performClick();
        AppProcess.await(() -> rows(home).equals(Collections.singletonList("2")));
    }

    // transition <= 10: ViewPager2 and its page callback.
    @Test
    public void viewPager2ButtonFollowsThePage() throws Exception {
        // getInstance runs before the static transition field is written, so the manager already
        // exists when the reader reads the value.
        AppConfigManager.getInstance(context);
        AppConfigManager.transition = 1;
        SectionActivity reader = SectionReaderTest.open(1);
        ImageButton save = reader.findViewById(ViewIds.save_button);
        // Saves section 1, which puts the button in its saved state before the page changes.
        save.performClick();
        ViewPager2 pager = reader.findViewById(ViewIds.vpSection);
        // false jumps without smooth scrolling, so the page callback runs at once.
        pager.setCurrentItem(1, false);
        save.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(0, false);
        save.performClick();
        assertEquals("Removed from Saved list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSavedSectionsShowsToastAndKeepsHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 26 rows is home's full chapter list. Seeing it both before and after the tap shows that
        // the empty saved list left the chapters in place.
        AppProcess.await(() -> rows(home).size() == 26);
        home.findViewById(ViewIds.bookmarks).performClick();
        assertEquals("No saved list", ShadowToast.getTextOfLatestToast());
        AppProcess.await(() -> rows(home).size() == 26);
    }

    // The toolbar's SearchView, given the manifest's searchable info, submits to MainActivity.
    @Test
    public void searchViewSubmitListsMatchesAndSavesTheQuery() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Lets queued main-thread work run so the toolbar's menu and its SearchView exist before
        // they are looked up.
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = home.findViewById(ViewIds.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(ViewIds.menu_search).getActionView();
        // Robolectric's SearchManager returns no SearchableInfo; the framework's own parser reads it here.
        ActivityInfo info = context.getPackageManager().getActivityInfo(home.getComponentName(), PackageManager.GET_META_DATA);
        // getActivityMetaData is a hidden static method, so it is called by reflection with the
        // activity's manifest info and 0 as the user id.
        searchView.setSearchableInfo(ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                ClassParameter.from(Context.class, context), ClassParameter.from(ActivityInfo.class, info),
                ClassParameter.from(int.class, 0)));
        // true submits the query, which has the SearchView start an ACTION_SEARCH activity.
        searchView.setQuery("302 section", true);
        Intent search;
        // Skips any started intents that come before the search intent.
        do search = shadowOf(home).getNextStartedActivity(); while (!Intent.ACTION_SEARCH.equals(search.getAction()));
        assertEquals(home.getComponentName(), search.getComponent());
        // Hands the search intent to the same home instance as a new intent, the way a single-top
        // activity receives its own search.
        controller.newIntent(search);
        AppProcess.await(() -> rows(home).equals(Collections.singletonList("302")));
        // The submitted query is stored as a recent search, so typing "302" suggests the full "302
        // section".
        AppProcess.await(() -> suggestions("302").equals(Collections.singletonList("302 section")));
    }

    @Test
    public void laterSearchesReuseTheListUpToEightOrNone() throws Exception {
        // Here the first search arrives as the launch intent, not through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "302 section")).setup();
        MainActivity home = controller.get();
        AppProcess.await(() -> rows(home).equals(Collections.singletonList("302")));
        // Kept so the later searches can be checked to refill this same fragment instead of
        // replacing it.
        Fragment list = home.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "sample"));
        // "sample" matches more than eight sections, yet the list shows eight rows.
        AppProcess.await(() -> rows(home).size() == 8);
        assertSame(list, home.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer));
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "no such words"));
        AppProcess.await(() -> rows(home).isEmpty());
        // A query with no matches is not saved, so it is absent even from the suggestions for an
        // empty prefix.
        assertFalse(suggestions("").contains("no such words"));
    }

    // The link resolves to MainActivity through the manifest, which opens the reader at the section.
    @Test
    public void deepLinkOpensTheSection() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ipc.example/x/302"));
        // Resolving through the package manager uses the manifest's intent filters, so the test
        // fails if the link stops mapping to an activity.
        link.setComponent(context.getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.getComponentName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        // Builds the reader from the intent home started; startedSection returns null if home
        // started none.
        SectionActivity reader = Robolectric.buildActivity(SectionActivity.class, startedSection(controller.get())).setup().get();
        // Pager items are zero-based, so section 302 is item 301.
        assertEquals(301, ((ViewPager) reader.findViewById(ViewIds.viewPager)).getCurrentItem());
        // Recreated (e.g. rotated), home gets the link back but opens no second reader.
        assertNull(startedSection(controller.recreate().get()));
    }

    @Test
    public void otherLinksAreIgnored() throws Exception {
        // One link has a non-numeric id and one has another host. Each must leave the 26 chapters
        // showing and start no reader.
        for (String url : Arrays.asList("https://ipc.example/x/abc", "https://other.example/x/5")) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
            AppProcess.await(() -> rows(home).size() == 26);
            assertNull(url, startedSection(home));
        }
    }

    private static List<String> rows(MainActivity activity) {
        ChapterListFragment list = (ChapterListFragment) activity.getSupportFragmentManager()
                .findFragmentById(ViewIds.fragmentContainer);
        // Before the fragment loads, itemNumbers is null; an empty list keeps the await conditions
        // from failing on null.
        return list.itemNumbers == null ? new ArrayList<>() : list.itemNumbers;
    }

    private static Intent startedSection(Activity activity) {
        // Drains the queue until it reaches a SectionActivity intent. Any other intents are
        // consumed along the way, and null means none was left.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(SectionActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    // What the SearchView's suggestion list asks the provider named in searchable.xml.
    private List<String> suggestions(String typed) {
        // The selection string and typed argument go to RecentSearchProvider the way the
        // SearchView's suggestion query passes them.
        List<String> out = new ArrayList<>();
        try (Cursor c = context.getContentResolver().query(
                Uri.parse("content://" + RecentSearchProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY),
                null, " ?", new String[] {typed}, null)) {
            while (c.moveToNext()) out.add(c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
        }
        // Holds the query text of each suggestion row, in cursor order; try-with-resources has
        // already closed the cursor.
        return out;
    }
}
