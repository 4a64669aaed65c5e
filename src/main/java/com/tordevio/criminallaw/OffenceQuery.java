/*
 * Runs a prepared Room query against the LawDaoImpl database and maps the first result row into a
 * SectionInfo with offence, punishment, cognizable, bailable and court fields. The statement is
 * owned by this object and released only when it is finalized, so call can run it again until
 * then. Each call opens a fresh cursor and closes it in a finally block. Rows after the first are
 * ignored, and an empty result yields null.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class OffenceQuery implements Callable<SectionInfo> {
  final RoomSQLiteQuery statement;

  final LawDaoImpl dao;

  public OffenceQuery(LawDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releasing hands the RoomSQLiteQuery back to Room's pool; this happens only when the garbage
    // collector finalizes this object, not after each call.
    statement.release();
  }

  @Override
  public SectionInfo call() {
    // The cursor is not copied into memory and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
    try {
      // Columns are looked up by name, so the query must select all eight of them; a missing one
      // throws rather than returning partial data.
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
      final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
      final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
      final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
      final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final SectionInfo _result;
      // moveToFirst returns false on an empty cursor, which takes the null branch.
      if (_cursor.moveToFirst()) {
        _result = new SectionInfo();
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowid));
        final String _tmpSecNo;
        // Each text column is checked with isNull first, so a SQL NULL stays a Java null instead
        // of relying on what getString does for NULL.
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
      _cursor.close();
    }
  }
}
