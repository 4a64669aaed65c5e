/*
 * Reads a query's rows into SectionSummary objects, one per row in cursor order, closing the
 * cursor afterwards. The statement is held until finalization so the query can be run again.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionSummaryCallable implements Callable<List<SectionSummary>> {
  final RoomSQLiteQuery statement;

  final HindiLawDao_Impl dao;

  public SectionSummaryCallable(HindiLawDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public void finalize() {
    statement.release();
  }

  public List<SectionSummary> call() {
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Columns are taken by fixed position, so the query must select secNo, secTitle, chapNo and
      // rowid in that order; a different order fills the wrong fields without any error.
      final int _cursorIndexOfSecNo = 0;
      final int _cursorIndexOfSecTitle = 1;
      final int _cursorIndexOfChapNo = 2;
      final int _cursorIndexOfRowid = 3;
      final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionSummary _item = new SectionSummary();
        // SQL NULL in a text column leaves that field null rather than reading a string.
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
        // rowid has no null check and reads as an int, so a null value arrives as 0.
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
