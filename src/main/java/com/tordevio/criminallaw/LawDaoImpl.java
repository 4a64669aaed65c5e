/*
 * Implements SectionDao over a RoomDatabase by building each statement by hand. Writes go through
 * insertion and update adapters or shared statements made in the constructor. Each write runs in
 * its own transaction, which is marked successful only after the statement returns, so an
 * exception rolls it back. Reads bind their arguments into a pooled RoomSQLiteQuery and pass it,
 * together with the tables it reads, to the invalidation tracker; the resulting LiveData reruns
 * the query through a callable object when one of those tables changes. getSectionTitleNumByRow is
 * the one read that queries at once and returns a plain object.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

@SuppressWarnings("unchecked")
public final class LawDaoImpl implements SectionDao {
  /**
   * Nothing in these queries needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  final RoomDatabase db;

  /**
   * The insertion and update adapters, and the two shared statements, are built once in the
   * constructor and reused by every call.
   */
  private final EntityInsertionAdapter<ChapterInfo> chapterInsertionAdapter;

  private final EntityInsertionAdapter<SectionRecord> sectionInsertionAdapter;

  private final EntityInsertionAdapter<SectionInfo> scheduleInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<SectionRecord> sectionUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<SectionInfo> scheduleUpdateAdapter;

  /**
   * A SharedSQLiteStatement hands out one compiled statement, and each acquire must be paired with
   * a release; the update methods do that in finally.
   */
  private final SharedSQLiteStatement updateSectionStatement;

  private final SharedSQLiteStatement updateSectionAiStatement;

  /**
   * Every helper is created here, before any call, and lives as long as this DAO.
   */
  public LawDaoImpl(final RoomDatabase database) {
    this.db = database;
    this.chapterInsertionAdapter = new ChapterUpsertAdapter(this, database);
    this.sectionInsertionAdapter = new SectionInsertAdapter(this, database);
    this.scheduleInsertionAdapter = new ScheduleInsertAdapter(this, database);
    this.sectionUpdateAdapter = new SectionUpdater(this, database);
    this.scheduleUpdateAdapter = new ScheduleUpdater(this, database);
    this.updateSectionStatement = new UpdateSectionTitleQuery(this, database);
    this.updateSectionAiStatement = new UpdateAiExplanationQuery(this, database);
  }

  @Override
  public void insertSection(final SectionRecord section) {
    // Throws if the caller sits inside a suspending transaction, whose connection this blocking
    // write cannot share.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      sectionInsertionAdapter.insert(section);
      // Reached only when insert returns normally; endTransaction below then commits, or rolls
      // back if an exception skipped this line.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertSections(final List<SectionRecord> sections) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list shares one transaction, so an exception partway through leaves none of the
      // rows written; an empty list commits an empty transaction.
      sectionInsertionAdapter.insert(sections);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertChapter(final ChapterInfo chapter) {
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
  public void updateSections(final SectionRecord section) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the entity into the adapter's UPDATE and runs it; the changed-row count it
      // returns is discarded.
      sectionUpdateAdapter.handle(section);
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
    // The shared statement must go back through release on every path, and the outer finally does
    // this even when the update throws.
    final SupportSQLiteStatement _stmt = updateSectionStatement.acquire();
    int _argIndex = 1;
    // Binds run in the order title, text, secNo, rowid, which is also the parameter order. This
    // order must match the placeholder order of the prepared UPDATE.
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
    try {
      db.beginTransaction();
      try {
        // The changed-row count is ignored, so an unknown rowid changes nothing and reports
        // nothing.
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
    // Follows the same acquire, bind, execute and release cycle as updateSection, with ai at index
    // 1 and rowid at index 2; a null ai is bound as SQL NULL.
    db.assertNotSuspendingTransaction();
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
  public androidx.lifecycle.LiveData getSectionByRow(final int rowid) {
    final String _sql = "SELECT * FROM section WHERE rowid =? LIMIT 1";
    // acquire reuses a pooled query object sized for the given argument count, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    // Only the section table is watched, so writes to other tables never rerun this query.
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SingleSectionLookupCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSectionByQuery(final String query) {
    final String _sql = "SELECT * FROM section WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same string fills both placeholders, so it is matched against secNo and secTitle alike.
    // Example: "12%" yields up to eight sections whose number or title starts with 12.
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
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SectionSearchCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSectionByChapter(final int chapterRowid) {
    // chapterRowid is a chapter rowid, not a chapNo. Sections are matched through that chapter's
    // chapNo, so a missing chapter yields an empty list. Both tables are watched because of the
    // subquery.
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM section WHERE chapNo IN(SELECT chapNo FROM chapter WHERE rowid=?) Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapterRowid);
    return db.getInvalidationTracker().createLiveData(new String[] {"section","chapter"}, new SectionListQuery(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getScheduleByRow(final int rowid) {
    final String _sql = "SELECT * FROM schedule WHERE rowid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    // Looks a schedule row up by rowid; only writes to the schedule table refresh it.
    return db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, new OffenceQuery(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getScheduleBySection(final String secNo) {
    // With no wildcard in secNo, LIKE acts as an equality test that ignores ASCII case; LIMIT 1
    // keeps only the first match.
    final String _sql = "SELECT * FROM schedule WHERE secNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (secNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secNo);
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, new SingleOffenceCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSecNoTitleByQuery(final String query) {
    final String _sql = "Select secNo, secTitle, chapNo, rowid FROM section WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8";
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
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SectionSummaryQuery(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSectionTitleNum() {
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM section Order By rowid";
    // There are no placeholders, so the query is wrapped without binding anything.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SectionTitleCallable(this, _statement));
  }

  @Override
  public SectionSummary getSectionTitleNumByRow(final int rowid) {
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM section WHERE rowid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    db.assertNotSuspendingTransaction();
    // Passing false asks DBUtil for no in-memory copy of the cursor, and the null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final SectionSummary _result;
      // moveToFirst is false on an empty result, which yields null; only the first row is read.
      if (_cursor.moveToFirst()) {
        _result = new SectionSummary();
        // Indexes follow the SELECT list: 0 secNo, 1 secTitle, 2 chapNo, 3 rowid. Each text column
        // is null-checked so that SQL NULL becomes a Java null.
        if (_cursor.isNull(0)) {
          _result.secNo = null;
        } else {
          _result.secNo = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _result.secTitle = null;
        } else {
          _result.secTitle = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _result.chapNo = null;
        } else {
          _result.chapNo = _cursor.getString(2);
        }
        // rowid gets no null check because SQLite always gives a row one.
        _result.rowid = _cursor.getInt(3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the query to the pool even
      // if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public androidx.lifecycle.LiveData getAllSections() {
    final String _sql = "SELECT * FROM section Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new AllSectionsCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getAllChapters() {
    final String _sql = "SELECT * FROM chapter Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the chapter table is watched, so writes to section leave this LiveData untouched.
    return db.getInvalidationTracker().createLiveData(new String[] {"chapter"}, new ChapterListQuery(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSectionTitleNumByRows(final List<Integer> rowids) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT secNo,secTitle,chapNo,rowid FROM section WHERE rowid IN(");
    // A null list still gets one placeholder, which is bound to NULL below; rowid IN(NULL) matches
    // nothing, so the result is empty. An empty list builds IN() with no placeholders, which
    // SQLite accepts and which also matches nothing.
    final int _inputSize = (rowids == null) ? 1 : rowids.size();
    // One placeholder per requested row
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By rowid");
    final String _sql = _stringBuilder.toString();
    // Example: for [3, 7] the SQL ends with IN(?,?) Order By rowid, two arguments are acquired,
    // and 3 and 7 bind at indexes 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (rowids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : rowids) {
        // A null element binds NULL, which IN never matches, so that entry drops out of the
        // result.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SectionListCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSection(final String secNo) {
    final String _sql = "SELECT * FROM section WHERE secNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (secNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secNo);
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SingleSectionCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getChapter(final String chapNo) {
    final String _sql = "SELECT * FROM chapter WHERE chapNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapNo);
    }
    return db.getInvalidationTracker().createLiveData(new String[] {"chapter"}, new ChapterCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getAllSchedule() {
    final String _sql = "SELECT * FROM schedule Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, new OffenceCallable(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getAllScheduleByOffset(final int offset,
      final int limit) {
    final String _sql = "SELECT * FROM schedule WHERE rowid>? Order By rowid LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound as a rowid bound rather than a skip count, so the pages stay stable as long as earlier
    // rowids stay the same.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, new ScheduleListQuery(this, _statement));
  }

  @Override
  public androidx.lifecycle.LiveData getSectionsListbyLimit(final int limit) {
    final String _sql = "SELECT * FROM section Order By rowid LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQLite a negative LIMIT means no limit, so -1 returns every section.
    _statement.bindLong(_argIndex, limit);
    return db.getInvalidationTracker().createLiveData(new String[] {"section"}, new SectionListByLimitCallable(this, _statement));
  }
}
