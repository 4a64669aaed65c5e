/*
 * Executes the chapter lookup that the DAO builds and binds, reading chapNo, chapTitle and
 * secRange into a ChapterInfo. Room's invalidation tracker calls call each time the LiveData must
 * refresh, so the same statement is reused across runs instead of being released after one.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Loads a single chapter. Only the first row is mapped; an empty result returns null.
 */
public final class ChapterByNumberQuery implements Callable<ChapterInfo> {
  final RoomSQLiteQuery statement;

  final HindiLawDao_Impl dao;

  public ChapterByNumberQuery(HindiLawDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releases the statement only when this object is finalized.
    statement.release();
  }

  @Override
  public ChapterInfo call() {
    // Passing false tells DBUtil not to copy the cursor, and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Indexes are resolved by name before the cursor moves, so a missing column throws even when
      // no row matches.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final int _cursorIndexOfChapTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapTitle");
      final int _cursorIndexOfSecRange = CursorUtil.getColumnIndexOrThrow(_cursor, "secRange");
      final ChapterInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new ChapterInfo();
        // rowid is read as an int without a null check; chapNo, chapTitle and secRange keep SQL
        // NULL as null.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowid));
        final String _tmpChapNo;
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _tmpChapNo = null;
        } else {
          _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _result.setChapNo(_tmpChapNo);
        final String _tmpChapTitle;
        if (_cursor.isNull(_cursorIndexOfChapTitle)) {
          _tmpChapTitle = null;
        } else {
          _tmpChapTitle = _cursor.getString(_cursorIndexOfChapTitle);
        }
        _result.setChapTitle(_tmpChapTitle);
        final String _tmpSecRange;
        if (_cursor.isNull(_cursorIndexOfSecRange)) {
          _tmpSecRange = null;
        } else {
          _tmpSecRange = _cursor.getString(_cursorIndexOfSecRange);
        }
        _result.setSecRange(_tmpSecRange);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes on every path, including when a getter or setter throws, while the
      // statement stays open for the next call.
      _cursor.close();
    }
  }
}
