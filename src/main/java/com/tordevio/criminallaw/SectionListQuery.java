/*
 * Runs a prepared Room query and builds one SectionSummary per row, reading the columns by
 * position rather than by name.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionListQuery implements Callable<List<SectionSummary>> {
  final LawDaoImpl dao;

  final androidx.room.RoomSQLiteQuery statement;

  public SectionListQuery(LawDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<SectionSummary> call() {
    Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Positions 0 to 3 are read as secNo, secTitle, chapNo and rowid, so the query must select
      // exactly that order or the fields receive the wrong values.
      List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionSummary _item = new SectionSummary();
        if (_cursor.isNull(0)) {
          _item.secNo = null;
        } else {
          _item.secNo = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.secTitle = null;
        } else {
          _item.secTitle = _cursor.getString(1);
        }
        if (_cursor.isNull(2)) {
          _item.chapNo = null;
        } else {
          _item.chapNo = _cursor.getString(2);
        }
        _item.rowid = _cursor.getInt(3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even if a read throws; the statement itself is
      // released only when this object is finalized.
      _cursor.close();
    }
  }
}
