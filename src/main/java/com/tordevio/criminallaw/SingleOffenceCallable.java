/*
 * Runs a prepared Room query on the LawDaoImpl database and maps at most the first result row to a
 * SectionInfo. It needs the same eight named columns as the list query. Columns are resolved by
 * name before the row is read, and the finally block closes the cursor.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleOffenceCallable implements Callable<SectionInfo> {
    final androidx.room.RoomSQLiteQuery statement;

    final LawDaoImpl dao;

    public SingleOffenceCallable(final LawDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is released only when this object is finalized, so repeated calls reuse it.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public SectionInfo call() {
        final Cursor cursor = DBUtil.query(
                dao.db,
                statement, false, null);
        try {
            // A missing column throws here even when the result has no rows.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int secNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secNo");
            int offenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offence");
            int punishmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punishment");
            int cognizableTestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cognizableTest");
            int bailableTestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bailableTest");
            int courtTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courtType");
            int chapNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapNo");
            // The value stays null when the cursor is empty, so callers get null rather than an
            // empty object. Any rows after the first are ignored.
            SectionInfo offence = null;
            if (cursor.moveToFirst()) {
                offence = new SectionInfo();
                // Text columns map SQL NULL to null, and rowid is read without a null check.
                offence.setRowId(cursor.getInt(rowIdIndex));
                offence.setSecNo(cursor.isNull(secNoIndex) ? null : cursor.getString(secNoIndex));
                offence.setOffence(cursor.isNull(offenceIndex) ? null : cursor.getString(offenceIndex));
                offence.setPunishment(cursor.isNull(punishmentIndex) ? null : cursor.getString(punishmentIndex));
                offence.setCognizableTest(cursor.isNull(cognizableTestIndex) ? null : cursor.getString(cognizableTestIndex));
                offence.setBailableTest(cursor.isNull(bailableTestIndex) ? null : cursor.getString(bailableTestIndex));
                offence.setCourtType(cursor.isNull(courtTypeIndex) ? null : cursor.getString(courtTypeIndex));
                offence.setChapNo(cursor.isNull(chapNoIndex) ? null : cursor.getString(chapNoIndex));
            }
            return offence;
        } finally {
            cursor.close();
        }
    }
}
