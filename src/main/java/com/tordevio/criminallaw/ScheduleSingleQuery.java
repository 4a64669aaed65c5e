/*
 * Executes a prepared Room query on a HindiLawDao_Impl's database and maps the first result row,
 * if any, into a SectionInfo with row id, section number, offence, punishment, cognizable and
 * bailable tests, court type and chapter number. call() opens a cursor, finds all eight columns by
 * name, fills the object with NULL columns kept as Java null, and closes the cursor on every path.
 * One statement object serves every call.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleSingleQuery implements Callable<SectionInfo> {
  // Provides the db that the statement is run against.
  final HindiLawDao_Impl dao;
  // Prepared query with its arguments bound; each call reuses it as is.
  final androidx.room.RoomSQLiteQuery statement;

  public ScheduleSingleQuery(HindiLawDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // release() on the statement runs only at finalization, so call() may run more than once before that.
  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public SectionInfo call() {
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // A result lacking any of these column names makes the lookup throw
      // IllegalArgumentException, so the SELECT must return all eight under these names.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
      final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
      final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
      final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
      final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final SectionInfo _result;
      // A result with several rows yields only the first; no rows at all yields null, which
      // callers must be ready for.
      if (_cursor.moveToFirst()) {
        _result = new SectionInfo();
        // getInt is used for the row id without the isNull guard applied to the text columns.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowid));
        final String _tmpSecNo;
        // The isNull check keeps a SQL NULL as Java null; each text column below repeats it.
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _tmpSecNo = null;
        } else {
          _tmpSecNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        _result.setSecNo(_tmpSecNo);
        final String _tmpOffence;
        if (_cursor.isNull(_cursorIndexOfOffence)) {
          _tmpOffence = null;
        } else {
          _tmpOffence = _cursor.getString(_cursorIndexOfOffence);
        }
        _result.setOffence(_tmpOffence);
        final String _tmpPunishment;
        if (_cursor.isNull(_cursorIndexOfPunishment)) {
          _tmpPunishment = null;
        } else {
          _tmpPunishment = _cursor.getString(_cursorIndexOfPunishment);
        }
        _result.setPunishment(_tmpPunishment);
        final String _tmpCognizableTest;
        if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
          _tmpCognizableTest = null;
        } else {
          _tmpCognizableTest = _cursor.getString(_cursorIndexOfCognizableTest);
        }
        _result.setCognizableTest(_tmpCognizableTest);
        final String _tmpBailableTest;
        if (_cursor.isNull(_cursorIndexOfBailableTest)) {
          _tmpBailableTest = null;
        } else {
          _tmpBailableTest = _cursor.getString(_cursorIndexOfBailableTest);
        }
        _result.setBailableTest(_tmpBailableTest);
        final String _tmpCourtType;
        if (_cursor.isNull(_cursorIndexOfCourtType)) {
          _tmpCourtType = null;
        } else {
          _tmpCourtType = _cursor.getString(_cursorIndexOfCourtType);
        }
        _result.setCourtType(_tmpCourtType);
        final String _tmpChapNo;
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _tmpChapNo = null;
        } else {
          _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _result.setChapNo(_tmpChapNo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed in finally so a thrown lookup does not leak it; the statement is not
      // released here.
      _cursor.close();
    }
  }
}
