/*
 * Declares reads and writes for sections, chapters and schedules. Most reads return LiveData and
 * select by row id, number, chapter row, search text, or offset and limit. Writes update or insert
 * single rows, and sections can also be inserted as a list. Only the overload for HindiSection has
 * a body in the interface.
 */
package com.tordevio.criminallaw;

import java.util.List;

public interface SectionDao {


    /**
     * The list queries return LiveData; only getSectionTitleNumByRow returns its SectionSummary
     * directly.
     */
    androidx.lifecycle.LiveData getAllSchedule();

    androidx.lifecycle.LiveData getAllScheduleByOffset(int offset, int limit);

    androidx.lifecycle.LiveData getScheduleByRow(int rowid);

    androidx.lifecycle.LiveData getAllSections();
    androidx.lifecycle.LiveData getAllChapters();
    androidx.lifecycle.LiveData getSection(String secNo);
    androidx.lifecycle.LiveData getScheduleBySection(String secNo);
    androidx.lifecycle.LiveData getSectionByRow(int rowid);

    androidx.lifecycle.LiveData getSectionByQuery(String query);

    androidx.lifecycle.LiveData getSecNoTitleByQuery(String query);
    androidx.lifecycle.LiveData getSectionTitleNumByRows(List<Integer> rowids);
    /**
     * This single-row read returns its result directly, unlike its LiveData siblings.
     */
    SectionSummary getSectionTitleNumByRow(int rowid);
    androidx.lifecycle.LiveData getSectionTitleNum();
    androidx.lifecycle.LiveData getSectionByChapter(int chapterRowid);
    androidx.lifecycle.LiveData getChapter(String chapNo);
    androidx.lifecycle.LiveData getSectionsListbyLimit(int limit);

    void updateSections(SectionRecord section);
    public void updateSection(int rowid, String title,  String secText ,String secNo);
    public void updateSectionAI(int rowid, String ai );
    public void insertSection(SectionRecord section);

    /**
     * The Hindi DAO writes this to SectionHindi; the English one stores it like any SectionRecord.
     */
    public default void insertSection(HindiSection section) {
        // The cast selects the SectionRecord overload; without it this call would choose itself
        // and recurse. An implementation that does not override this default stores the section as
        // a plain SectionRecord.
        insertSection((SectionRecord) section);
    }


    public void insertSections(List<SectionRecord> sections);

    public void insertChapter(ChapterInfo chapter);

    void updateSchedule(SectionInfo schedule);

    public void insertSchedule(SectionInfo schedule);
}
