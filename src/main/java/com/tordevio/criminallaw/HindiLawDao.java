/*
 * Declares database access for the section, chapter and schedule tables as a SectionDao, with each
 * query's SQL given by annotation. Every read returns LiveData, which emits again when a watched
 * table changes, except getSectionTitleNumByRow, which returns a SectionSummary straight away. The
 * @Insert and @Update methods use REPLACE, so a key clash deletes the old row before the new one
 * is written. It also declares overloads taking HindiSection, ChapterItem and DefaultSectionInfo.
 */
package com.tordevio.criminallaw;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HindiLawDao extends SectionDao {
  @Override
  @Query("SELECT * FROM section WHERE rowid =? LIMIT 1")
  androidx.lifecycle.LiveData getSectionByRow(int rowid);

  /**
   * No wildcards are added here, so the caller's string decides whether LIKE tests equality or a
   * pattern; at most eight rows come back.
   */
  @Override
  @Query("SELECT * FROM section WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8")
  androidx.lifecycle.LiveData getSectionByQuery(String query);

  /**
   * Returns only secNo, secTitle, chapNo and rowid of each section in the chapter, not whole rows.
   */
  @Override
  @Query("SELECT secNo,secTitle,chapNo,rowid FROM section WHERE chapNo IN(SELECT chapNo FROM chapter WHERE rowid=?) Order By rowid")
  androidx.lifecycle.LiveData getSectionByChapter(int chapterRowid);

  @Override
  @Query("SELECT * FROM schedule WHERE rowid=? LIMIT 1")
  androidx.lifecycle.LiveData getScheduleByRow(int rowid);

  @Override
  @Query("SELECT * FROM schedule WHERE secNo LIKE? LIMIT 1")
  androidx.lifecycle.LiveData getScheduleBySection(String secNo);

  @Override
  @Query("Select secNo, secTitle, chapNo, rowid FROM section WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8")
  androidx.lifecycle.LiveData getSecNoTitleByQuery(String query);

  @Override
  @Query("SELECT secNo,secTitle,chapNo,rowid FROM section Order By rowid")
  androidx.lifecycle.LiveData getSectionTitleNum();

  /**
   * Runs when called and returns the summary, or null when no row has that rowid.
   */
  @Override
  @Query("SELECT secNo,secTitle,chapNo,rowid FROM section WHERE rowid=?")
  SectionSummary getSectionTitleNumByRow(int rowid);

  /**
   * The :rowid list expands into one placeholder per element.
   */
  @Override
  @Query("SELECT secNo,secTitle,chapNo,rowid FROM section WHERE rowid IN(:rowid) Order By rowid")
  androidx.lifecycle.LiveData getSectionTitleNumByRows(List<Integer> rowid);

  @Override
  @Query("SELECT * FROM section WHERE secNo LIKE? LIMIT 1")
  androidx.lifecycle.LiveData getSection(String secNo);

  @Override
  @Query("SELECT * FROM chapter WHERE chapNo LIKE? LIMIT 1")
  androidx.lifecycle.LiveData getChapter(String chapNo);

  @Override
  @Query("SELECT * FROM schedule Order By rowid")
  androidx.lifecycle.LiveData getAllSchedule();

  /**
   * rowid>? treats offset as the last rowid already seen, not as a count of rows to skip: offset
   * 20 with limit 10 gives up to ten rows above rowid 20.
   */
  @Override
  @Query("SELECT * FROM schedule WHERE rowid>? Order By rowid LIMIT?")
  androidx.lifecycle.LiveData getAllScheduleByOffset(int offset, int limit);

  @Override
  @Query("SELECT * FROM section Order By rowid LIMIT?")
  androidx.lifecycle.LiveData getSectionsListbyLimit(int limit);

  @Override
  @Query("SELECT * FROM section Order By rowid")
  androidx.lifecycle.LiveData getAllSections();

  @Override
  @Query("SELECT * FROM chapter Order By rowid")
  androidx.lifecycle.LiveData getAllChapters();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSection(HindiSection section);

  /**
   * Sets the title, number and text of one row by rowid and leaves chapNo and aiExplanation as
   * they are. The named parameters pair each argument with its column, whatever order the
   * arguments come in.
   */
  @Override
  @Query("UPDATE section SET secTitle=:title, secNo=:secNo, secText=:secText WHERE rowid=:rowid")
  void updateSection(int rowid, String title, String secText, String secNo);

  /**
   * Changes only aiExplanation of the row with that rowid.
   */
  @Override
  @Query("UPDATE section SET aiExplanation=:ai WHERE rowid=:rowid")
  void updateSectionAI(int rowid, String ai);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertChapter(ChapterItem chapter);

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertChapter(ChapterInfo chapter);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSchedule(DefaultSectionInfo schedule);

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSchedule(SectionInfo schedule);

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSection(SectionRecord section);

  @Override
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertSections(List<SectionRecord> sections);

  @Override
  @Update(onConflict = OnConflictStrategy.REPLACE)
  void updateSections(SectionRecord section);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  @SuppressWarnings("unused")
  void updateSections(HindiSection section);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void updateSchedule(DefaultSectionInfo schedule);

  @Override
  @Update(onConflict = OnConflictStrategy.REPLACE)
  void updateSchedule(SectionInfo schedule);
}
