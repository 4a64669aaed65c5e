/*
 * Tests the section reader. It covers which pager is shown for the transition setting, the text
 * and schedule on each page, paging away and back, the explanation's agreement dialog, Hindi text,
 * and the paging of the view model's schedule list. open() starts a reader at a row and is shared
 * with SavedSearchLinkTest. page() finds the page fragment for a section number once its view
 * exists; text() and shown() read one view from that page.
 */
package com.tordevio.criminallaw;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The section reader. */
@RunWith(RobolectricTestRunner.class)
public class SectionReaderTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    static SectionActivity open(int rowid) {
        // The row id goes in the "chapterNo" extra, and setup() runs create, start and resume
        // before the activity is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionActivity.class).putExtra("chapterNo", rowid);
        return Robolectric.buildActivity(SectionActivity.class, intent).setup().get();
    }

    /** The page fragment showing the given section. */
    private static SectionFragment page(SectionActivity activity, String secNo) throws Exception {
        // A one-element array lets the lambda store its result, since it may only capture
        // effectively final locals.
        SectionFragment[] found = new SectionFragment[1];
        AppProcess.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                SectionFragment s = (SectionFragment) f;
                // A page counts only once its section is bound and its view is created. If several
                // match, the last one in the fragment list wins.
                if (s.mSection != null && s.mSection.getSecNo().equals(secNo) && s.getView() != null) found[0] = s;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(SectionFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    private static int shown(SectionFragment page, int id) {
        // Returns View.VISIBLE, INVISIBLE or GONE.
        return page.getView().findViewById(id).getVisibility();
    }

    @Test
    public void readerShowsSectionScheduleAndSwipesWithViewPager() throws Exception {
        SectionActivity activity = open(302);
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        // With the default transition the reader uses the ViewPager, and the ViewPager2 is hidden.
        assertEquals(View.GONE, activity.findViewById(ViewIds.vpSection).getVisibility());
        // Row 302 opens at item 301, because items are section number minus one.
        assertEquals(301, pager.getCurrentItem());
        SectionFragment page = page(activity, "302");
        assertEquals("302 - Sample section 302 - worked example with a schedule row", text(page, ViewIds.tvSecTitle));
        assertTrue(text(page, ViewIds.tvSection).startsWith("This is the worked sample for section 302."));
        // The schedule appears later than the title and text, so the test waits for it.
        AppProcess.await(() -> shown(page, ViewIds.tvSchedule) == View.VISIBLE);
        assertTrue(text(page, ViewIds.tvSchedule).startsWith("Extra Info from CRPC 1st Schedule\n\nOffence\nSample offence under section 302"));

        // Item 302 is section 303, which has no schedule row and no explain button.
        pager.setCurrentItem(302);
        SectionFragment next = page(activity, "303");
        assertEquals("303 - Sample section 303 - exceptions", text(next, ViewIds.tvSecTitle));
        assertEquals(View.GONE, shown(next, ViewIds.tvSchedule));
        assertEquals(View.GONE, shown(next, ViewIds.btn_explain));
        // Two pages on and back again: the page rebuilt for 302 shows its section again.
        for (int item : new int[]{303, 304, 303, 302, 301}) {
            pager.setCurrentItem(item);
            // Idling after each move lets the pager's fragment transactions run before the next
            // move.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("302 - Sample section 302 - worked example with a schedule row", text(page(activity, "302"), ViewIds.tvSecTitle));
    }

    @Test
    public void transitionUpToTenSwipesWithViewPager2AndTransformer() throws Exception {
        AppConfigManager.getInstance(RuntimeEnvironment.getApplication());
        // transition 0 selects the ViewPager2 path; the existing comment below gives how the type
        // maps to a transformer.
        AppConfigManager.transition = 0;
        SectionActivity activity = open(2);
        ViewPager2 pager = activity.findViewById(ViewIds.vpSection);
        assertEquals(View.GONE, activity.findViewById(ViewIds.viewPager).getVisibility());
        // Row 2 opens at item 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 - Sample section 2 - duties of an officer", text(page(activity, "2"), ViewIds.tvSecTitle));
        // The transformer scales the page's parent view, the one ViewPager2 holds, not the
        // fragment's root.
        View right = (View) page(activity, "3").getView().getParent();
        // Type 0 (zoom out) becomes 1 (zoom in), which shrinks the page one to the right to nothing.
        pager.requestTransform();
        assertEquals(0f, right.getScaleX(), 0f);

        // Item 2 is section 3.
        pager.setCurrentItem(2);
        assertEquals("3 - Sample section 3 - notice to a party", text(page(activity, "3"), ViewIds.tvSecTitle));
    }

    /** Taps the explain button of section 302 in a newly opened reader; returns the page. */
    private static SectionFragment tapExplain() throws Exception {
        // Each call opens a new reader, so the agreement count being checked must outlast a single
        // activity.
        SectionFragment page = page(open(302), "302");
        assertEquals(View.VISIBLE, shown(page, ViewIds.btn_explain));
        page.getView().findViewById(ViewIds.btn_explain).performClick();
        // Runs the click's posted work so that any dialog is showing before it is answered.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Clicks BUTTON_POSITIVE or BUTTON_NEGATIVE on the latest AlertDialog and runs what the click
     * posts.
     */
    private static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the latest dialog lets a later getLatestDialog() return null when no new dialog
        // was shown.
        ShadowDialog.reset();
    }

    @Test
    public void explanationNeedsAgreementUntilThreeAgreements() throws Exception {
        SectionFragment page = tapExplain();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Declining leaves the explanation hidden and the button usable.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.GONE, shown(page, ViewIds.tvExplanation));
        assertTrue(page.getView().findViewById(ViewIds.btn_explain).isEnabled());

        // Each of the three agreements shows the explanation.
        for (int i = 0; i < 3; i++) {
            page = tapExplain();
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(View.VISIBLE, shown(page, ViewIds.tvExplanation));
        }
        assertTrue(text(page, ViewIds.tvExplanation).startsWith("Sample AI explanation for section 302"));
        page = tapExplain();
        // After three agreements, a tap shows no dialog, shows the explanation directly and
        // disables the button.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, shown(page, ViewIds.tvExplanation));
        assertFalse(page.getView().findViewById(ViewIds.btn_explain).isEnabled());
    }

    @Test
    public void hindiShowsTitleAloneAndHindiSchedule() throws Exception {
        // Switches the app language before the reader is opened, so the page is built in Hindi.
        AppConfigManager.getInstance(RuntimeEnvironment.getApplication()).changeLanguage();
        SectionFragment page = page(open(302), "302");
        assertEquals("धारा 302 - अनुसूची पंक्ति वाला उदाहरण", text(page, ViewIds.tvSecTitle));
        AppProcess.await(() -> shown(page, ViewIds.tvSchedule) == View.VISIBLE);
        assertTrue(text(page, ViewIds.tvSchedule).startsWith("अतिरिक्त जानकारी - CRPC प्रथम अनुसूची से"));
    }

    /** Schedule rows paged through the view model: asking for the first page again moves no page on, a page read again is not added twice. */
    @Test
    public void scheduleListPagesOnAndAddsEachPageOnce() throws Exception {
        // The view model is built directly on the application, with no activity.
        SectionViewModel model = new SectionViewModel(RuntimeEnvironment.getApplication());
        model.getScheduleList();
        List<SectionInfo> first = DaoWritesTest.read(model.getScheduleList());
        List<SectionInfo> second = DaoWritesTest.read(model.getMoreScheduleList());
        // The second page starts at row 21, so the first page held rows 1 to 20.
        assertEquals(21, second.get(0).getRowId());
        model.updateMutableSchedule(first);
        model.updateMutableSchedule(second);
        model.updateMutableSchedule(DaoWritesTest.read(AppConfigManager
                .getInstance(RuntimeEnvironment.getApplication()).getDao().getAllScheduleByOffset(20, 20)));
        // Three updates give 40 rows and not 60, so the repeated page was not added a second time.
        assertEquals(40, model.getFullScheduleList().getValue().size());
    }
}
