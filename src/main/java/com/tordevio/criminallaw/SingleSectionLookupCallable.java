package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class SingleSectionLookupCallable implements Callable<SectionRecord> {
  final RoomSQLiteQuery _statement;

  final LawDaoImpl dao;

  public SingleSectionLookupCallable(LawDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  public void finalize() {
    _statement.release();
  }

  public SectionRecord call() {
    final Cursor _cursor = common.DbQueryUtil.query(dao.__db, _statement);
    try {
      final int _cursorIndexOfRowId = cursors.ColumnIndexes.getColumnIndex(_cursor, "rowid");
      final int _cursorIndexOfSecNo = cursors.ColumnIndexes.getColumnIndex(_cursor, "secNo");
      final int _cursorIndexOfSecTitle = cursors.ColumnIndexes.getColumnIndex(_cursor, "secTitle");
      final int _cursorIndexOfSecText = cursors.ColumnIndexes.getColumnIndex(_cursor, "secText");
      final int _cursorIndexOfChapNo = cursors.ColumnIndexes.getColumnIndex(_cursor, "chapNo");
      final int _cursorIndexOfAiExplanation = cursors.ColumnIndexes.getColumnIndex(_cursor, "aiExplanation");
      final SectionRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new SectionRecord();
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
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
      _cursor.close();
    }
  }
}
