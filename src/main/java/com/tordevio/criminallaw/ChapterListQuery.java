/*
 * Runs a prepared Room query on the DAO's database and builds one ChapterInfo per returned row
 * from the rowid, chapNo, chapTitle and secRange columns. Being a Callable, the query runs only
 * when call() is invoked, and the pooled statement is given back when this object is finalized.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChapterListQuery implements Callable<List<ChapterInfo>> {
  final LawDaoImpl dao;
  
  final androidx.room.RoomSQLiteQuery statement;
  
  public ChapterListQuery(LawDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Returns the statement to Room's pool once the garbage collector finalizes this object, so
    // the statement must not be used after that.
    statement.release();
  }

  @Override
  public List<ChapterInfo> call() {
    // The false argument asks for a cursor that is not first copied into memory, and null means
    // the query cannot be cancelled.
    Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Looking columns up by name lets the select list come in any order; a missing column throws
      // IllegalArgumentException before any row is read.
      int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      int _cursorIndexOfChapTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapTitle");
      int _cursorIndexOfSecRange = CursorUtil.getColumnIndexOrThrow(_cursor, "secRange");
      List<ChapterInfo> _result = new ArrayList<ChapterInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterInfo _item = new ChapterInfo();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpChapNo;
        // Each isNull check keeps an SQL NULL as a Java null instead of depending on what
        // getString returns for it.
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _tmpChapNo = null;
        } else {
          _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _item.setChapNo(_tmpChapNo);
        final String _tmpChapTitle;
        if (_cursor.isNull(_cursorIndexOfChapTitle)) {
          _tmpChapTitle = null;
        } else {
          _tmpChapTitle = _cursor.getString(_cursorIndexOfChapTitle);
        }
        _item.setChapTitle(_tmpChapTitle);
        final String _tmpSecRange;
        if (_cursor.isNull(_cursorIndexOfSecRange)) {
          _tmpSecRange = null;
        } else {
          _tmpSecRange = _cursor.getString(_cursorIndexOfSecRange);
        }
        _item.setSecRange(_tmpSecRange);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or a setter throws.
      _cursor.close();
    }
  }
}
