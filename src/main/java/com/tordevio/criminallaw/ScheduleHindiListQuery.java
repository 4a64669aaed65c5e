/*
 * Runs a prepared Room query on the database of a HindiLawDao_Impl and turns every row into a
 * SectionInfo, returning them as a list in cursor order. call() opens a cursor, resolves all eight
 * column indexes by name once, then walks the rows, copying each text column with SQL NULL kept as
 * Java null. The cursor is closed on every path, while the statement object stays with this
 * instance so call() can run again.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleHindiListQuery implements Callable<List<SectionInfo>> {
  // Its db field is the database each call queries.
  final HindiLawDao_Impl dao;
  // Prepared query whose bound arguments are reused by every call.
  final androidx.room.RoomSQLiteQuery statement;

  public ScheduleHindiListQuery(HindiLawDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // release() on the statement runs only at finalization, so call() may run more than once before that.
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public List<SectionInfo> call() {
    // No cursor copy is requested and no cancellation signal is given, so the query runs straight
    // through.
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Column indexes are looked up once before the loop; a missing column name throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
      final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
      final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
      final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
      final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      // Presizing to getCount() avoids regrowing the list; for example a 40-row result gives a
      // list of exactly 40 items.
      final List<SectionInfo> _result = new ArrayList<SectionInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext reaches row 0 first; an empty result
      // skips the loop and returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final SectionInfo _item = new SectionInfo();
        // The row id is taken with getInt and has no null check, unlike the text columns.
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowid));
        final String _tmpSecNo;
        // isNull comes first so each NULL column reaches its setter as Java null; every text
        // column below follows this pattern.
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _tmpSecNo = null;
        } else {
          _tmpSecNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        _item.setSecNo(_tmpSecNo);
        final String _tmpOffence;
        if (_cursor.isNull(_cursorIndexOfOffence)) {
          _tmpOffence = null;
        } else {
          _tmpOffence = _cursor.getString(_cursorIndexOfOffence);
        }
        _item.setOffence(_tmpOffence);
        final String _tmpPunishment;
        if (_cursor.isNull(_cursorIndexOfPunishment)) {
          _tmpPunishment = null;
        } else {
          _tmpPunishment = _cursor.getString(_cursorIndexOfPunishment);
        }
        _item.setPunishment(_tmpPunishment);
        final String _tmpCognizableTest;
        if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
          _tmpCognizableTest = null;
        } else {
          _tmpCognizableTest = _cursor.getString(_cursorIndexOfCognizableTest);
        }
        _item.setCognizableTest(_tmpCognizableTest);
        final String _tmpBailableTest;
        if (_cursor.isNull(_cursorIndexOfBailableTest)) {
          _tmpBailableTest = null;
        } else {
          _tmpBailableTest = _cursor.getString(_cursorIndexOfBailableTest);
        }
        _item.setBailableTest(_tmpBailableTest);
        final String _tmpCourtType;
        if (_cursor.isNull(_cursorIndexOfCourtType)) {
          _tmpCourtType = null;
        } else {
          _tmpCourtType = _cursor.getString(_cursorIndexOfCourtType);
        }
        _item.setCourtType(_tmpCourtType);
        final String _tmpChapNo;
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _tmpChapNo = null;
        } else {
          _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _item.setChapNo(_tmpChapNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor even if a lookup or setter throws; the statement
      // itself is left open.
      _cursor.close();
    }
  }
}
