/*
 * Runs one prepared Room query against the DAO's database and turns every row of the result into a
 * SectionRecord, in cursor order. The query object is held for the life of the callable and
 * released only in finalize, so call can run it more than once with the same bound arguments. Each
 * run opens and closes its own cursor.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionSearchCallable implements Callable<List<SectionRecord>> {
  /**
   * Only its db is used, as the database the query runs on.
   */
  final LawDaoImpl dao;

  final androidx.room.RoomSQLiteQuery statement;

  public SectionSearchCallable(final LawDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // The query object goes back to Room only here, not after each call, so repeated calls reuse
    // it.
    statement.release();
  }

  @Override
  public List<SectionRecord> call() {
    // Queries without copying the cursor and without a cancellation signal. The finally block
    // closes the cursor even when mapping a row throws.
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Each of the six columns must be in the result, or this throws before any row is read. Any
      // query handed in must therefore select all of them.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
      final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final int _cursorIndexOfAiExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "aiExplanation");
      final List<SectionRecord> _result = new ArrayList<SectionRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionRecord _item = new SectionRecord();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowid));
        final String _tmpSecNo;
        // The isNull checks keep a SQL NULL as a Java null in each text field.
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _tmpSecNo = null;
        } else {
          _tmpSecNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        _item.setSecNo(_tmpSecNo);
        final String _tmpSecTitle;
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _tmpSecTitle = null;
        } else {
          _tmpSecTitle = _cursor.getString(_cursorIndexOfSecTitle);
        }
        _item.setSecTitle(_tmpSecTitle);
        final String _tmpSecText;
        if (_cursor.isNull(_cursorIndexOfSecText)) {
          _tmpSecText = null;
        } else {
          _tmpSecText = _cursor.getString(_cursorIndexOfSecText);
        }
        _item.setSecText(_tmpSecText);
        final String _tmpChapNo;
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _tmpChapNo = null;
        } else {
          _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _item.setChapNo(_tmpChapNo);
        final String _tmpAiExplanation;
        if (_cursor.isNull(_cursorIndexOfAiExplanation)) {
          _tmpAiExplanation = null;
        } else {
          _tmpAiExplanation = _cursor.getString(_cursorIndexOfAiExplanation);
        }
        _item.setAiExplanation(_tmpAiExplanation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
