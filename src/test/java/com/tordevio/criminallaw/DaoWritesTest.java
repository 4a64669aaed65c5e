/*
 * Exercises the section DAOs' writes in English and Hindi and reads each one back through the
 * DAOs' LiveData queries. write runs the writes on a new thread and waits for them. read observes
 * a LiveData until its first value arrives. Switching AppConfigManager's language swaps the DAO it
 * hands out, and each language keeps its own tables, so one language's writes leave the other's
 * rows as they were.
 */
package com.tordevio.criminallaw;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The DAOs' writes in both languages, read back through the app's own queries. */
@RunWith(RobolectricTestRunner.class)
public class DaoWritesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppProcess.start();
    }

    @Test
    public void aiExplanationSavedThroughViewModelShowsOnOpenReader() throws Exception {
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class,
                new Intent(app, SectionActivity.class).putExtra("chapterNo", 5)).setup().get();
        // A one-slot array lets the await lambda record the fragment it finds.
        SectionDetailFragment[] page = new SectionDetailFragment[1];
        AppProcess.await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof SectionDetailFragment && ((SectionDetailFragment) f).mRowid == 5) page[0] = (SectionDetailFragment) f;
            // Waits until the page for row 5 exists and has loaded its section.
            return page[0] != null && page[0].mSection != null;
        });
        View explain = page[0].binding.btnExplain;
        // Row 5 has no explanation yet, so the explain button starts hidden.
        assertEquals(View.GONE, explain.getVisibility());

        // Only the rowid and the explanation matter here. updateAIsection stores the explanation
        // for row 5 while the reader is open.
        write(() -> new SectionViewModel(app).updateAIsection(section(5, null, null, null, null, "Saved explanation")));
        // The open page picks up the new value through its LiveData without being reopened.
        AppProcess.await(() -> explain.getVisibility() == View.VISIBLE);
        explain.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved explanation", page[0].binding.tvExplanation.getText().toString());
    }

    @Test
    public void eachWriteLandsInItsLanguagesTableAndColumns() throws Exception {
        AppConfigManager config = AppConfigManager.getInstance(app);
        SectionDao en = config.getDao();
        write(() -> {
            en.updateSection(7, "Title 7", "Text 7", "7A");
            en.updateSectionAI(7, "AI 7");
            en.updateSections(section(9, "9A", "Title 9", "Text 9", "IX", "AI 9"));
            en.insertChapter(chapter(new ChapterInfo(), 3, "c"));
            en.insertSchedule(schedule(new SectionInfo(), 1, "s"));
            en.updateSchedule(schedule(new SectionInfo(), 2, "u"));
        });
        // updateSection's fourth argument is the section number, so the chapter column keeps its
        // sample value I.
        assertEquals("7A|Title 7|Text 7|I|AI 7", row(read(en.getSectionByRow(7))));
        assertEquals("9A|Title 9|Text 9|IX|AI 9", row(read(en.getSectionByRow(9))));
        List<ChapterInfo> chapters = read(en.getAllChapters());
        // insertChapter with rowid 3 replaces that row. The count stays at 26, and the third item
        // carries the new values.
        assertEquals(26, chapters.size());
        assertEquals("c1|c2|c3", chapterRow(chapters.get(2)));
        assertEquals("s1|s2|s3|s4|s5|s6|s7", scheduleRow(read(en.getScheduleByRow(1))));
        assertEquals("u1|u2|u3|u4|u5|u6|u7", scheduleRow(read(en.getScheduleByRow(2))));

        config.changeLanguage();
        // After changeLanguage the manager hands out the Hindi DAO, whose updateSections takes the
        // converted HindiSection form.
        HindiLawDao hi = (HindiLawDao) config.getDao();
        write(() -> {
            hi.updateSection(7, "शीर्षक 7", "पाठ 7", "7क");
            hi.updateSectionAI(7, "व्याख्या 7");
            hi.updateSections(HindiSection.toSectionHindi(section(9, "9क", "शीर्षक 9", "पाठ 9", "IX", "व्याख्या 9")));
            hi.insertChapter(chapter(new ChapterItem(), 3, "अ"));
            hi.insertSchedule(schedule(new DefaultSectionInfo(), 1, "अ"));
            hi.updateSchedule(schedule(new DefaultSectionInfo(), 2, "ब"));
        });
        // The chapter column again keeps its sample value, here in the Hindi table's form.
        assertEquals("7क|शीर्षक 7|पाठ 7|अध्याय I|व्याख्या 7", row(read(hi.getSectionByRow(7))));
        assertEquals("9क|शीर्षक 9|पाठ 9|IX|व्याख्या 9", row(read(hi.getSectionByRow(9))));
        chapters = read(hi.getAllChapters());
        assertEquals("अ1|अ2|अ3", chapterRow(chapters.get(2)));
        assertEquals("अ1|अ2|अ3|अ4|अ5|अ6|अ7", scheduleRow(read(hi.getScheduleByRow(1))));
        assertEquals("ब1|ब2|ब3|ब4|ब5|ब6|ब7", scheduleRow(read(hi.getScheduleByRow(2))));
        // the English rows keep the English writes
        assertEquals("7A|Title 7|Text 7|I|AI 7", row(read(en.getSectionByRow(7))));
        chapters = read(en.getAllChapters());
        assertEquals("c1|c2|c3", chapterRow(chapters.get(2)));
        assertEquals("s1|s2|s3|s4|s5|s6|s7", scheduleRow(read(en.getScheduleByRow(1))));
    }

    @Test
    public void insertWithRowidZeroAddsARowAndWithATakenRowidReplacesIt() throws Exception {
        AppConfigManager config = AppConfigManager.getInstance(app);
        SectionViewModel model = new SectionViewModel(app);
        SectionDao en = config.getDao();
        write(() -> {
            // Rowid 0 lets the database pick the next rowid, which is 577 after the 576 sample
            // rows. Rowid 302 is already taken, so that row is replaced.
            model.insertSection(section(0, "577", "New", "Text", "XXVI", null));
            model.insertSection(section(302, "302", "Replaced", "Text", "XIV", null));
        });
        // The view model built before the switch writes to the Hindi table afterwards, so it does
        // not hold on to the English DAO.
        config.changeLanguage();
        SectionDao hi = config.getDao();
        write(() -> {
            model.insertSection(section(0, "577", "नई", "पाठ", "XXVI", null));
            model.insertSection(section(302, "302", "बदली", "पाठ", "XIV", null));
        });
        assertEquals("577|New|Text|XXVI|null", row(read(en.getSectionByRow(577))));
        assertEquals("302|Replaced|Text|XIV|null", row(read(en.getSectionByRow(302))));
        // The absence of row 578 shows that the English insert added exactly one row.
        assertNull(read(en.getSectionByRow(578)));
        assertEquals("577|नई|पाठ|XXVI|null", row(read(hi.getSectionByRow(577))));
        assertEquals("302|बदली|पाठ|XIV|null", row(read(hi.getSectionByRow(302))));
    }

    @Test
    public void aFailingRowKeepsNoneOfItsList() throws Exception {
        SectionDao dao = AppConfigManager.getInstance(app).getDao();
        // Two rows go in, taking rowids 577 and 578.
        write(() -> dao.insertSections(Arrays.asList(section(0, "a", "A", "", "I", null), section(0, "b", "B", "", "I", null))));
        try {
            // The null element fails the list with a NullPointerException, which FutureTask.get
            // wraps in an ExecutionException.
            write(() -> dao.insertSections(Arrays.asList(section(0, "c", "C", "", "I", null), null)));
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
        List<SectionRecord> all = read(dao.getAllSections());
        // The count is still 578. The row for c, written before the failure, was dropped along
        // with its list, so the last row is still b.
        assertEquals(578, all.size());
        assertEquals("b|B||I|null", row(all.get(577)));
    }

    /** Room refuses database work on the main thread, so writes run on another thread, as in the app. */
    private static void write(Runnable writes) throws Exception {
        // FutureTask keeps any exception the writes throw, and get waits for the thread to end and
        // then rethrows it as an ExecutionException.
        FutureTask<Void> task = new FutureTask<>(writes, null);
        new Thread(task).start();
        task.get();
    }

    @SuppressWarnings("unchecked")
    static <T> T read(LiveData live) throws InterruptedException {
        // The slot starts out holding the LiveData itself, so any delivered value, null included,
        // ends the wait. For row 578, read returns null.
        Object[] value = {live};
        Observer<Object> observer = v -> value[0] = v;
        live.observeForever(observer);
        AppProcess.await(() -> value[0] != live);
        // Removing the observer leaves the LiveData with no forever observer left over from this
        // read.
        live.removeObserver(observer);
        return (T) value[0];
    }

    private static SectionRecord section(int rowid, String no, String title, String text, String chap, String ai) {
        SectionRecord s = new SectionRecord(rowid, no, title, text, chap);
        s.setAiExplanation(ai);
        return s;
    }

    /**
     * Fills the three chapter text fields with v followed by 1, 2 and 3, so v of c gives c1, c2
     * and c3.
     */
    private static <T extends ChapterInfo> T chapter(T c, int rowid, String v) {
        c.setRowId(rowid);
        c.setChapNo(v + 1);
        c.setChapTitle(v + 2);
        c.setSecRange(v + 3);
        return c;
    }

    /**
     * Fills the seven schedule text fields with v followed by 1 to 7, in the order scheduleRow
     * reads them back.
     */
    private static <T extends SectionInfo> T schedule(T s, int rowid, String v) {
        s.setRowId(rowid);
        s.setSecNo(v + 1);
        s.setOffence(v + 2);
        s.setPunishment(v + 3);
        s.setCognizableTest(v + 4);
        s.setBailableTest(v + 5);
        s.setCourtType(v + 6);
        s.setChapNo(v + 7);
        return s;
    }

    private static String row(SectionRecord s) {
        // Joins the five fields with bars, and a null field prints as null, as in
        // 577|New|Text|XXVI|null.
        return s.getSecNo() + "|" + s.getSecTitle() + "|" + s.getSecText() + "|" + s.getChapNo() + "|" + s.getAiExplanation();
    }

    private static String chapterRow(ChapterInfo c) {
        return c.getChapNo() + "|" + c.getChapTitle() + "|" + c.getSecRange();
    }

    private static String scheduleRow(SectionInfo s) {
        return s.getSecNo() + "|" + s.getOffence() + "|" + s.getPunishment() + "|" + s.getCognizableTest() + "|"
                + s.getBailableTest() + "|" + s.getCourtType() + "|" + s.getChapNo();
    }
}
