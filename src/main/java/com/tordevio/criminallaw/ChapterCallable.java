/*
 * Loads one chapter row from a Room query into a ChapterInfo, or null when the query returns no
 * rows. call() queries dao.db with the held statement and looks up four column indexes. It reads
 * only the first row, so any further rows are ignored. The statement is kept so call() can be
 * repeated, and it is released in finalize().
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ChapterCallable implements Callable<ChapterInfo> {
    /**
     * Supplies the db that the statement runs against.
     */
    final LawDaoImpl dao;

    /**
     * The bound chapter query, shared by every call() on this instance.
     */
    final androidx.room.RoomSQLiteQuery statement;

    public ChapterCallable(LawDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Runs at garbage collection, not after call(), so statement.release() may come well after the read
     * finishes.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public ChapterInfo call() {
        // false means no in-memory copy of the cursor, and null gives no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // Any of the four columns absent from the result set makes getColumnIndexOrThrow throw
            // before a row is read.
            final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
            final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
            final int _cursorIndexOfChapTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapTitle");
            final int _cursorIndexOfSecRange = CursorUtil.getColumnIndexOrThrow(_cursor, "secRange");
            final ChapterInfo _result;
            // moveToFirst() is false on an empty result, which leads to a null return, so callers
            // must handle null.
            if(_cursor.moveToFirst()) {
                _result = new ChapterInfo();
                // rowid is read with getInt and no null check.
                _result.setRowId(_cursor.getInt(_cursorIndexOfRowid));
                final String _tmpChapNo;
                // isNull is checked first so a SQL NULL reaches the setter as Java null.
                if (_cursor.isNull(_cursorIndexOfChapNo)) {
                    _tmpChapNo = null;
                } else {
                    _tmpChapNo = _cursor.getString(_cursorIndexOfChapNo);
                }
                _result.setChapNo(_tmpChapNo);
                final String _tmpChapTitle;
                if (_cursor.isNull(_cursorIndexOfChapTitle)) {
                    _tmpChapTitle = null;
                } else {
                    _tmpChapTitle = _cursor.getString(_cursorIndexOfChapTitle);
                }
                _result.setChapTitle(_tmpChapTitle);
                final String _tmpSecRange;
                if (_cursor.isNull(_cursorIndexOfSecRange)) {
                    _tmpSecRange = null;
                } else {
                    _tmpSecRange = _cursor.getString(_cursorIndexOfSecRange);
                }
                _result.setSecRange(_tmpSecRange);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor on every path, including when a column lookup throws.
            _cursor.close();
        }
    }
}
