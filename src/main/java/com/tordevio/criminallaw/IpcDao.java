package com.tordevio.criminallaw;

import java.util.List;

public interface IpcDao {


    /**
     * The list queries return a0_2; only getSectionTitleNumByRow returns its SectionSummary
     * directly.
     */
    androidx.lifecycle.a0_2 getAllSchedule();

    /**
     * limit caps the rows returned and offset skips rows, which allows paging.
     */
    androidx.lifecycle.a0_2 getAllScheduleByOffset(int limit, int offset);

    androidx.lifecycle.a0_2 getScheduleByRow(int rowid);

    androidx.lifecycle.a0_2 getAllSections();
    androidx.lifecycle.a0_2 getAllChapters();
    androidx.lifecycle.a0_2 getSection(String secNo);
    androidx.lifecycle.a0_2 getScheduleBySection(String secNo);
    androidx.lifecycle.a0_2 getSectionByRow(int rowid);

    androidx.lifecycle.a0_2 getSectionByQuery(String query);

    androidx.lifecycle.a0_2 getSecNoTitleByQuery(String query);
    androidx.lifecycle.a0_2 getSectionTitleNumByRows(List<Integer> list);
    SectionSummary getSectionTitleNumByRow(int id);
    androidx.lifecycle.a0_2 getSectionTitleNum();
    androidx.lifecycle.a0_2 getSectionByChapter(int chpNum);
    androidx.lifecycle.a0_2 getChapter(String chpNum);
    androidx.lifecycle.a0_2 getSectionsListbyLimit(int limit);

    void updateSections(SectionRecord sectionInfo);
    /**
     * Writes the title, text and number of the row with the given rowid.
     */
    public void updateSection(int rowid, String title,  String secText ,String secNo);
    public void updateSectionAI(int rowid, String secText );
    public void insertSection(SectionRecord sectionInfo);


    public void insertSections(List<SectionRecord> sectionInfo);

    public void insertChapter(ChapterInfo chapterInfo);

    void updateSchedule(SectionInfo sectionInfo);

    public void insertSchedule(SectionInfo sectionInfo);
}
