/*
 * Runs a bound Room query and turns every result row into a SectionRecord, in cursor order.
 * Columns are found by name, so the select order does not matter but all six columns must be
 * present. The cursor is closed after each call, while the statement is released only when this
 * object is finalized.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionListByLimitCallable implements Callable<List<SectionRecord>> {
  final RoomSQLiteQuery statement;

  final LawDaoImpl dao;

  public SectionListByLimitCallable(LawDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Releasing here rather than at the end of call keeps the bound statement usable if call runs
   * more than once.
   */
  public void finalize() {
    statement.release();
  }

  public List<SectionRecord> call() {
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Looks every column up before reading any row, so a missing column throws
      // IllegalArgumentException before any records are built.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
      final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final int _cursorIndexOfAiExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "aiExplanation");
      // Sizes the list to the row count; with no rows the loop never runs and an empty list is
      // returned.
      final List<SectionRecord> _result = new ArrayList<SectionRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionRecord _item = new SectionRecord();
        // getInt gives no null check here, so a null rowid reads as 0.
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        // Each text column is read as a string only when it is not SQL NULL, so null cells become
        // null fields.
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _item.setSecNo(null);
        } else {
          _item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
        }
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _item.setSecTitle(null);
        } else {
          _item.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
        }
        if (_cursor.isNull(_cursorIndexOfSecText)) {
          _item.setSecText(null);
        } else {
          _item.setSecText(_cursor.getString(_cursorIndexOfSecText));
        }
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _item.setChapNo(null);
        } else {
          _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
        }
        if (_cursor.isNull(_cursorIndexOfAiExplanation)) {
          _item.setAiExplanation(null);
        } else {
          _item.setAiExplanation(_cursor.getString(_cursorIndexOfAiExplanation));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and throw, so the cursor never outlives the call.
      _cursor.close();
    }
  }
}
