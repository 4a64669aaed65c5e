/*
 * Implements the Hindi law DAO over Room's SQLite tables chapterHindi, sectionHindi and
 * scheduleHindi, with one RoomDatabase shared by all methods. Most reads build a RoomSQLiteQuery,
 * bind arguments by 1-based index and hand it to the invalidation tracker. The tracker's LiveData
 * reruns the given callable whenever a listed table changes. getSectionTitleNumByRow instead
 * queries once on the calling thread. Writes run inside a transaction: entity inserts and updates
 * go through adapters built once in the constructor, while the two column updates bind values into
 * shared statements that are acquired, executed and released on each call.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class HindiLawDao_Impl implements HindiLawDao {
  /**
   * Single database that every query, transaction and adapter in this class runs against; it is
   * left package-private, and each helper built here receives this DAO.
   */
  final RoomDatabase db;

  /**
   * Insert adapters, one per entity type; the overloaded insert methods choose among them by
   * argument type, e.g. insertChapter(ChapterItem) uses chapterHindiInsertionAdapter.
   */
  private final EntityInsertionAdapter chapterInsertionAdapter;

  private final EntityInsertionAdapter chapterHindiInsertionAdapter;

  private final EntityInsertionAdapter sectionInsertionAdapter;

  private final EntityInsertionAdapter sectionHindiInsertionAdapter;

  private final EntityInsertionAdapter scheduleHindiInsertionAdapter;

  private final EntityInsertionAdapter scheduleInsertionAdapter;

  /**
   * Update adapters used by the overloaded updateSchedule and updateSections; each is created once
   * and reused on every call.
   */
  private final EntityDeletionOrUpdateAdapter sectionUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter scheduleHindiUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter sectionHindiUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter scheduleUpdateAdapter;

  /**
   * Compiled update statements shared between calls; updateSection and updateSectionAI release
   * each acquired instance so that a later call can reuse it.
   */
  private final SharedSQLiteStatement updateSectionStatement;

  private final SharedSQLiteStatement updateSectionAiStatement;

  /**
   * Builds every adapter and shared statement up front against the same database, so the per-call
   * methods only bind values and run.
   */
  public HindiLawDao_Impl(final RoomDatabase database) {
    this.db = database;
    this.chapterInsertionAdapter = new ChapterInsertAdapter(this, database);
    this.chapterHindiInsertionAdapter = new ChapterHindiInsertionAdapter(this, database);
    this.sectionInsertionAdapter = new SectionInsertionAdapter(this, database);
    this.sectionHindiInsertionAdapter = new SectionHindiInsertionAdapter(this, database);
    this.scheduleInsertionAdapter = new ScheduleInsertionAdapter(this, database);
    this.scheduleHindiInsertionAdapter = new ScheduleHindiInsertionAdapter(this, database);
    this.sectionUpdateAdapter = new SectionUpdateAdapter(this, database);
    this.sectionHindiUpdateAdapter = new SectionHindiUpdateAdapter(this, database);
    this.scheduleUpdateAdapter = new ScheduleUpdateAdapter(this, database);
    this.scheduleHindiUpdateAdapter = new ScheduleHindiUpdateAdapter(this, database);
    this.updateSectionStatement = new SectionHindiUpdateQuery(this, database);
    this.updateSectionAiStatement = new UpdateSectionAiStatement(this, database);
  }

  /**
   * Returns an empty list because no method here needs a type converter; the binds in this class
   * use only strings, longs and nulls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  @Override
  public LiveData getAllChapters() {
    // Takes no arguments, so the query is acquired with zero bindings; the LiveData reruns it
    // whenever chapterHindi is invalidated and lists rows in rowid order.
    final String _sql = "SELECT * FROM chapterHindi Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"chapterHindi"}, new ChapterListCallable(this, _statement));
  }

  @Override
  public LiveData getAllSchedule() {
    final String _sql = "SELECT * FROM scheduleHindi Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"scheduleHindi"}, new ScheduleHindiListQuery(this, _statement));
  }

  @Override
  public LiveData getAllScheduleByOffset(final int offset, final int limit) {
    // Pages by rowid instead of skipping rows: offset 20 and limit 10 give at most ten rows whose
    // rowid is above 20, which is the next page when the caller passes the last rowid it has seen.
    final String _sql = "SELECT * FROM scheduleHindi WHERE rowid>? Order By rowid LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return db.getInvalidationTracker().createLiveData(new String[]{"scheduleHindi"}, new ScheduleLoader(this, _statement));
  }

  @Override
  public LiveData getAllSections() {
    final String _sql = "SELECT * FROM sectionHindi Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionTextQuery(this, _statement));
  }

  @Override
  public LiveData getChapter(final String chapNo) {
    // The pattern gets no wildcards added here, so callers supply % for a partial match; SQLite
    // LIKE ignores ASCII case by default, and LIMIT 1 keeps only the first match.
    final String _sql = "SELECT * FROM chapterHindi WHERE chapNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapter number binds SQL NULL, and NULL LIKE anything is never true, so the query
    // then matches no row.
    if (chapNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapNo);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"chapterHindi"}, new ChapterByNumberQuery(this, _statement));
  }

  @Override
  public LiveData getScheduleByRow(final int rowid) {
    // Matches the rowid exactly, unlike the LIKE lookups, so at most one row can match.
    final String _sql = "SELECT * FROM scheduleHindi WHERE rowid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    return db.getInvalidationTracker().createLiveData(new String[]{"scheduleHindi"}, new ScheduleSingleQuery(this, _statement));
  }

  @Override
  public LiveData getScheduleBySection(final String secNo) {
    final String _sql = "SELECT * FROM scheduleHindi WHERE secNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (secNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secNo);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"scheduleHindi"}, new FirstScheduleQuery(this, _statement));
  }

  @Override
  public LiveData getSecNoTitleByQuery(final String query) {
    // Both placeholders get the same string, so one search term is tested against the section
    // number and the title alike; LIMIT 8 caps the result at eight rows.
    final String _sql = "Select secNo, secTitle, chapNo, rowid FROM sectionHindi WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SecNoWithTitleCallable(this, _statement));
  }

  @Override
  public LiveData getSection(final String secNo) {
    final String _sql = "SELECT * FROM sectionHindi WHERE secNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (secNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secNo);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionFirstCallable(this, _statement));
  }

  @Override
  public LiveData getSectionByChapter(final int chapterRowid) {
    // Takes a chapter's rowid, not its number: the subquery maps that rowid to a chapNo, and every
    // section with that chapNo comes back in rowid order.
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM sectionHindi WHERE chapNo IN(SELECT chapNo FROM chapterHindi WHERE rowid=?) Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapterRowid);
    // The subquery reads chapterHindi, so both tables are listed for invalidation and a change to
    // either one reruns the query.
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi","chapterHindi"}, new SectionSummaryCallable(this, _statement));
  }

  @Override
  public LiveData getSectionByQuery(final String query) {
    final String _sql = "SELECT * FROM sectionHindi WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionCallable(this, _statement));
  }

  @Override
  public LiveData getSectionByRow(final int rowid) {
    final String _sql = "SELECT * FROM sectionHindi WHERE rowid =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionByRowCallable(this, _statement));
  }

  @Override
  public LiveData getSectionTitleNum() {
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM sectionHindi Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionSummaryLookupCallable(this, _statement));
  }

  @Override
  public SectionSummary getSectionTitleNumByRow(final int rowid) {
    // Runs synchronously on the caller's thread and returns a plain object, unlike the LiveData
    // reads; the statement is released in this method because no callable takes it.
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM sectionHindi WHERE rowid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final SectionSummary _result;
      // columns in the order of the select list
      final int _cursorIndexOfSecNo = 0;
      final int _cursorIndexOfSecTitle = 1;
      final int _cursorIndexOfChapNo = 2;
      final int _cursorIndexOfRowid = 3;
      // Reads only the first row; when no row has that rowid the method returns null instead of an
      // empty object.
      if (_cursor.moveToFirst()) {
        _result = new SectionSummary();
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _result.secNo = null;
        } else {
          _result.secNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _result.secTitle = null;
        } else {
          _result.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
        }
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _result.chapNo = null;
        } else {
          _result.chapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        // No null check is made because an SQLite rowid is always an integer.
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData getSectionTitleNumByRows(
      final List<Integer> rowids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT secNo,secTitle,chapNo,rowid FROM sectionHindi WHERE rowid IN(");
    // A null list still needs one placeholder, bound to NULL below, so the SQL stays valid and
    // rowid IN(NULL) matches nothing; a list [3, 7] gives IN(?,?) with two bindings.
    final int _inputSize = rowids == null ? 1 : rowids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By rowid");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (rowids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bindings follow list order starting at index 1; a null element binds NULL, which matches
      // no row.
      for (Integer _item : rowids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Results come back in rowid order, not in the order of the given list.
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionSummaryFetchCallable(this, _statement));
  }

  @Override
  public LiveData getSectionsListbyLimit(final int limit) {
    // Returns the first limit rows by rowid, e.g. limit 5 gives the rows with the five lowest
    // rowids.
    final String _sql = "SELECT * FROM sectionHindi Order By rowid LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return db.getInvalidationTracker().createLiveData(new String[]{"sectionHindi"}, new SectionHindiListByLimitCallable(this, _statement));
  }

  @Override
  public void insertChapter(final ChapterInfo chapter) {
    // Every write here follows this pattern: it fails fast inside a suspending transaction, and it
    // commits only if the adapter returns normally, because endTransaction in finally rolls back
    // when the adapter throws.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      chapterInsertionAdapter.insert(chapter);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertSchedule(final SectionInfo schedule) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      scheduleInsertionAdapter.insert(schedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertSection(final SectionRecord section) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      sectionInsertionAdapter.insert(section);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertSections(final java.util.List<SectionRecord> sections) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes into one transaction, so an exception on any element undoes the rows
      // already inserted from that list.
      sectionInsertionAdapter.insert(sections);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSchedule(final SectionInfo schedule) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter's count of changed rows is dropped, so a schedule that matches no row changes
      // nothing and raises no error.
      scheduleUpdateAdapter.handle(schedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSection(final int rowid, final String title, final String text,
      final String secNo) {
    db.assertNotSuspendingTransaction();
    // Values are bound before the transaction opens; only executeUpdateDelete runs inside it.
    final SupportSQLiteStatement _stmt = updateSectionStatement.acquire();
    int _argIndex = 1;
    // The binding order title, text, secNo, rowid must match the placeholder order of this
    // statement's SQL.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 3;
    if (secNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, secNo);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, rowid);
    // The outer finally releases the shared statement after the transaction ends, whether it
    // committed or rolled back.
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      updateSectionStatement.release(_stmt);
    }
  }

  @Override
  public void updateSectionAI(final int rowid, final String ai) {
    db.assertNotSuspendingTransaction();
    // Binds the explanation at index 1 and the rowid at index 2, in the order of the SET and WHERE
    // placeholders in UpdateSectionAiStatement; a null ai stores NULL.
    final SupportSQLiteStatement _stmt = updateSectionAiStatement.acquire();
    int _argIndex = 1;
    if (ai == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ai);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowid);
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      updateSectionAiStatement.release(_stmt);
    }
  }

  @Override
  public void updateSections(final SectionRecord section) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Uses the SectionRecord update adapter; the HindiSection overload further down uses
      // sectionHindiUpdateAdapter instead.
      sectionUpdateAdapter.handle(section);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Overload for ChapterItem, routed to chapterHindiInsertionAdapter; Java picks this version or
   * the ChapterInfo one by the argument's static type.
   */
  @Override
  public void insertChapter(final ChapterItem chapter) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      chapterHindiInsertionAdapter.insert(chapter);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * DefaultSectionInfo overload, which goes through scheduleHindiInsertionAdapter rather than
   * scheduleInsertionAdapter.
   */
  @Override
  public void insertSchedule(final DefaultSectionInfo schedule) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      scheduleHindiInsertionAdapter.insert(schedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * HindiSection overload, which goes through sectionHindiInsertionAdapter rather than
   * sectionInsertionAdapter.
   */
  @Override
  public void insertSection(final HindiSection section) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      sectionHindiInsertionAdapter.insert(section);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSchedule(final DefaultSectionInfo schedule) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      scheduleHindiUpdateAdapter.handle(schedule);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateSections(final HindiSection section) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      sectionHindiUpdateAdapter.handle(section);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
