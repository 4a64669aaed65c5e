package com.tordevio.criminallaw;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionListQuery implements Callable<List<SecNoWithTitle>> {
  final CriminalLawDao criminalLawDao;

  final androidx.room.e0_2 val$_statement;

  public SectionListQuery(CriminalLawDao criminalLawDao, androidx.room.e0_2 _statement) {
    this.criminalLawDao = criminalLawDao;
    val$_statement = _statement;
  }

  /**
   * The statement is released only when this object is finalized, so call() can be run more than
   * once.
   */
  @Override
  public void finalize() {
    val$_statement.d();
  }

  /**
   * Columns are read by position: 0 is secNo, 1 is secTitle, 2 is chapNo and 3 is rowid. The query
   * must select them in exactly this order.
   */
  @Override
  public List<SecNoWithTitle> call() {
    Cursor _cursor = p2.f_2.J(criminalLawDao.__db, val$_statement);
    try {
      // The list is pre-sized to the row count; an empty result returns an empty list, never null.
      List<SecNoWithTitle> _result = new ArrayList<SecNoWithTitle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SecNoWithTitle _item;
        _item = new SecNoWithTitle();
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
      // The cursor is closed even if mapping a row throws.
      _cursor.close();
    }
  }
}
