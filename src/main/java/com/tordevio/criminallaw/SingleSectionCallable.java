/*
 * Runs a bound Room query and returns its first row as a SectionRecord, or null when there are no
 * rows. Columns are found by name, the cursor is closed after each call, and the statement is
 * released only when this object is finalized.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleSectionCallable implements Callable<SectionRecord> {
  final RoomSQLiteQuery statement;

  final LawDaoImpl dao;

  public SingleSectionCallable(LawDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public void finalize() {
    statement.release();
  }

  public SectionRecord call() {
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // All six columns are looked up before reading, so a query missing any of them throws
      // IllegalArgumentException even when it returns no rows.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
      final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final int _cursorIndexOfAiExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "aiExplanation");
      final SectionRecord _result;
      // Only the first row is read; further rows are ignored, and an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new SectionRecord();
        // getInt has no null check, so a NULL rowid arrives as 0.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        // Each text column becomes null when it holds SQL NULL and a string otherwise.
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _result.setSecNo(null);
        } else {
          _result.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
        }
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _result.setSecTitle(null);
        } else {
          _result.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
        }
        if (_cursor.isNull(_cursorIndexOfSecText)) {
          _result.setSecText(null);
        } else {
          _result.setSecText(_cursor.getString(_cursorIndexOfSecText));
        }
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _result.setChapNo(null);
        } else {
          _result.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
        }
        if (_cursor.isNull(_cursorIndexOfAiExplanation)) {
          _result.setAiExplanation(null);
        } else {
          _result.setAiExplanation(_cursor.getString(_cursorIndexOfAiExplanation));
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor whether the call returns or throws.
      _cursor.close();
    }
  }
}
