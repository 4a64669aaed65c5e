/*
 * Robolectric tests of the practice quiz opened from the home screen: PracticeActivity shows five
 * pages in a ViewPager2 with a TabLayout, each page a SectionQuizFragment with a question and four
 * options in a RecyclerView. startPractice builds MainActivity, clicks the practice button and
 * builds the started activity from the recorded intent. After each option click the tests idle the
 * main looper and read the mark at each option's end through mark, a drawable resource id or 0.
 * They also read quizSections and answerIndex directly, to know which option is right.
 */
package com.tordevio.criminallaw;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    /** Practice on the home screen; five tabbed pages of four options from 20 sections, a pick marked, Next, Finish. */
    @Test
    public void practiceFromHomeButton() throws Exception {
        PracticeActivity practice = startPractice();
        TabLayout tabs = practice.findViewById(ViewIds.vpQsTab);
        // Five pages; the last tab is labelled "5" because labels count from 1 while the tab index
        // is 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals("5", tabs.getTabAt(4).getText().toString());
        Set<Integer> rows = new HashSet<>();
        // Five pages of four options make 20 slots, so 20 distinct rowids in 1..575 means no
        // section repeats across the quiz.
        for (SectionSummary section : practice.quizSections) if (section.rowid >= 1 && section.rowid <= 575) rows.add(section.rowid);
        assertEquals(20, rows.size());
        String question = ((TextView) practice.findViewById(ViewIds.tvQuestion)).getText().toString();
        // The message argument prints the actual question if neither form matches.
        assertTrue(question, question.startsWith("What is - ") || question.startsWith("In Which section is given- "));
        RecyclerView options = practice.findViewById(ViewIds.rvOptions);
        assertEquals(4, options.getChildCount());
        options.getChildAt(3).performClick(); // the answer is always one of the first three
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DrawableIds.ic_wrong_black_24dp, mark(options, 3));
        // After a wrong pick only the right option among the first three carries a mark, the
        // check; e.g. with the check on option 1, mark(0) is 0 and mark(1) is not, so right is 1.
        int right = mark(options, 0) != 0 ? 0 : mark(options, 1) != 0 ? 1 : 2;
        assertEquals(DrawableIds.ic_check_black_24dp, mark(options, right));
        int other = right == 0 ? 1 : 0; // another wrong pick moves the cross there
        options.getChildAt(other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cross that option 3 showed is removed.
        assertEquals(0, mark(options, 3));
        assertEquals(DrawableIds.ic_wrong_black_24dp, mark(options, other));
        // The option at index right is read from quizSections at the same index, so the first
        // page's options are taken to be its first four entries.
        SectionSummary answer = practice.quizSections.get(right);
        // The question ends with either the right section's number or its title, one for each of
        // the two question forms.
        assertTrue(question.endsWith("- " + answer.secNo) || question.endsWith("- " + answer.secTitle));
        TextView next = practice.findViewById(ViewIds.btnNext);
        // Four clicks move from page index 0 to 4; only then does the button read Finish, and its
        // click finishes the activity.
        for (int page = 0; page < 4; page++) {
            assertEquals("Next", next.getText().toString());
            next.performClick();
        }
        assertEquals(4, ((ViewPager2) practice.findViewById(ViewIds.vpQsPager)).getCurrentItem());
        assertEquals("Finish", next.getText().toString());
        next.performClick();
        assertTrue(practice.isFinishing());
    }

    /** In Hindi the questions reload in Hindi forms without "धारा N"; a right pick shows only a check; leaving page 5 gives Next. */
    @Test
    public void hindiQuestionsRightPickAndLeavingLastPage() throws Exception {
        PracticeActivity practice = startPractice();
        Toolbar toolbar = practice.findViewById(ViewIds.toolbar);
        toolbar.getMenu().performIdentifierAction(ViewIds.menu_language, 0);
        // Waits until the switch has reloaded the question into one of the two Hindi forms.
        AppProcess.await(() -> ((TextView) practice.findViewById(ViewIds.tvQuestion)).getText().toString()
                .matches("(क्या है|कौन सा धारा में है) - .*"));
        TextView question = practice.findViewById(ViewIds.tvQuestion);
        RecyclerView options = practice.findViewById(ViewIds.rvOptions);
        StringBuilder page = new StringBuilder(question.getText());
        for (int i = 0; i < 4; i++) page.append('|').append(((TextView) options.getChildAt(i).findViewById(ViewIds.tvOption)).getText());
        // (?s) lets "." cross line breaks, so "धारा" followed by a digit anywhere in the question
        // or options fails the check.
        assertFalse(page.toString(), page.toString().matches("(?s).*धारा\\s*\\d.*"));
        int right = 0;
        // The fragment manager can hold more than one page's fragment, so the one whose view owns
        // this options list supplies answerIndex.
        for (Fragment fragment : practice.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(ViewIds.rvOptions) == options) {
                right = ((SectionQuizFragment) fragment).answerIndex;
            }
        }
        options.getChildAt(right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A right pick draws only the check on that option and no cross anywhere.
        for (int i = 0; i < 4; i++) assertEquals(i == right ? DrawableIds.ic_check_black_24dp : 0, mark(options, i));
        TabLayout tabs = practice.findViewById(ViewIds.vpQsTab);
        TextView next = practice.findViewById(ViewIds.btnNext);
        // Selecting tab 5 turns the button into Finish and selecting tab 4 back turns it into
        // Next, whose click then moves to page index 4 instead of finishing.
        tabs.getTabAt(4).select();
        assertEquals("Finish", next.getText().toString());
        tabs.getTabAt(3).select();
        assertEquals("Next", next.getText().toString());
        next.performClick();
        assertFalse(practice.isFinishing());
        assertEquals(4, ((ViewPager2) practice.findViewById(ViewIds.vpQsPager)).getCurrentItem());
    }

    private static PracticeActivity startPractice() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(ViewIds.btnPractice).performClick();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The options list appears only once the first page's view exists, so this waits for it.
        AppProcess.await(() -> practice.findViewById(ViewIds.rvOptions) != null);
        return practice;
    }

    /** The resource id of the mark drawn at the end of option i, or 0. */
    private static int mark(RecyclerView options, int i) {
        // Index 2 of getCompoundDrawables is the end (right) position; getCreatedFromResId gives
        // the resource the drawable came from.
        TextView option = options.getChildAt(i).findViewById(ViewIds.tvOption);
        return option.getCompoundDrawables()[2] == null ? 0
                : shadowOf(option.getCompoundDrawables()[2]).getCreatedFromResId();
    }
}
