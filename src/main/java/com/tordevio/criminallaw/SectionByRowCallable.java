/*
 * Loads one section row from a Room query into a SectionRecord, or null when the query returns no
 * rows. call() queries dao.db with the held statement and looks up six column indexes. It copies
 * only the first row, so any later rows are ignored. The statement stays with the instance for
 * repeated calls until finalize() releases it.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SectionByRowCallable implements Callable<SectionRecord> {
  /**
   * Only its db field is used here, as the database the query runs on.
   */
  final HindiLawDao_Impl dao;

  /**
   * The bound query, shared by every call() on this instance.
   */
  final androidx.room.RoomSQLiteQuery statement;

  public SectionByRowCallable(final HindiLawDao_Impl dao, final androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Finalization timing is up to the garbage collector, so statement.release() can run long after
   * call().
   */
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public SectionRecord call() {
    // false skips the in-memory cursor copy, and null supplies no cancellation signal, so the read
    // runs to completion.
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // getColumnIndexOrThrow throws if any of the six columns is missing from the result set,
      // before any value is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
      final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final int _cursorIndexOfAiExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "aiExplanation");
      final SectionRecord _result;
      // An empty result makes moveToFirst() false and the method return null, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        _result = new SectionRecord();
        // rowid goes through getInt with no null check, unlike the text fields.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowid));
        final String _tmpSecNo;
        // Each text column is tested with isNull so a SQL NULL is stored as Java null rather than
        // read through getString.
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _tmpSecNo = null;
        } else {
          _tmpSecNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        _result.setSecNo(_tmpSecNo);
        final String _tmpSecTitle;
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _tmpSecTitle = null;
        } else {
          _tmpSecTitle = _cursor.getString(_cursorIndexOfSecTitle);
        }
        _result.setSecTitle(_tmpSecTitle);
        final String _tmpSecText;
        if (_cursor.isNull(_cursorIndexOfSecText)) {
          _tmpSecText = null;
        } else {
          _tmpSecText = _cursor.getString(_cursorIndexOfSecText);
        }
        _result.setSecText(_tmpSecText);
        final String _tmpChapNo;
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _tmpChapNo = null;
        } else {
          _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _result.setChapNo(_tmpChapNo);
        final String _tmpAiExplanation;
        if (_cursor.isNull(_cursorIndexOfAiExplanation)) {
          _tmpAiExplanation = null;
        } else {
          _tmpAiExplanation = _cursor.getString(_cursorIndexOfAiExplanation);
        }
        _result.setAiExplanation(_tmpAiExplanation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor on every path, including a thrown column lookup.
      _cursor.close();
    }
  }
}
