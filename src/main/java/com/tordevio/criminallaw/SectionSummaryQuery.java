/*
 * Runs a Room query and maps every row into a SectionSummary with section number, title, chapter
 * number and rowid, returning them in cursor order. The statement is released only when this
 * object is finalized, and each call opens and closes its own cursor.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class SectionSummaryQuery implements Callable<List<SectionSummary>> {
  final RoomSQLiteQuery statement;

  final LawDaoImpl dao;

  public SectionSummaryQuery(LawDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<SectionSummary> call() {
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Columns are read by fixed position, not by name, so the query must select secNo, secTitle,
      // chapNo and rowid in exactly this order.
      final int _cursorIndexOfSecNo = 0;
      final int _cursorIndexOfSecTitle = 1;
      final int _cursorIndexOfChapNo = 2;
      final int _cursorIndexOfRowid = 3;
      // Sized from getCount up front; an empty result gives an empty list, never null.
      final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionSummary _item = new SectionSummary();
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _item.secNo = null;
        } else {
          _item.secNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _item.secTitle = null;
        } else {
          _item.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
        }
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _item.chapNo = null;
        } else {
          _item.chapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
