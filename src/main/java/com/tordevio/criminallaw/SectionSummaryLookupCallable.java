/*
 * Turns each row of a summary query into a SectionSummary, in cursor order, and closes the cursor
 * when done. The bound statement stays alive until finalization so call can be repeated.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionSummaryLookupCallable implements Callable<List<SectionSummary>> {
  final RoomSQLiteQuery statement;

  final HindiLawDao_Impl dao;

  public SectionSummaryLookupCallable(HindiLawDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public void finalize() {
    statement.release();
  }

  public List<SectionSummary> call() {
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // These indexes assume the select list is secNo, secTitle, chapNo, rowid; if the query
      // changes order, values land in the wrong fields with no exception.
      final int _cursorIndexOfSecNo = 0;
      final int _cursorIndexOfSecTitle = 1;
      final int _cursorIndexOfChapNo = 2;
      final int _cursorIndexOfRowid = 3;
      final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionSummary _item = new SectionSummary();
        // Text columns that are SQL NULL produce null fields instead of strings.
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
        // No null check: getInt turns a NULL rowid into 0.
        _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
