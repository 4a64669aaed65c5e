package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs the query and maps only the first row to an Offence. It returns null when the result is
 * empty.
 */
public final class SingleOffenceCallable implements Callable<SectionInfo> {
    final androidx.room.RoomSQLiteQuery statement;

    final LawDaoImpl dao;

    public SingleOffenceCallable(final LawDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The statement is released only when this object is finalized, not after call(), so
        // call() can run more than once.
        statement.release();
    }

    @Override
    public SectionInfo call() {
        final Cursor cursor = DBUtil.query(
                dao.__db,
                statement, false, null);
        try {
            // Indexes are looked up by column name, unlike SecNoWithTitleCallable, which reads
            // fixed positions.
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "secNo");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "offence");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "punishment");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "cognizableTest");
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "bailableTest");
            int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "courtType");
            int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "chapNo");
            SectionInfo offence = null;
            if (cursor.moveToFirst()) {
                offence = new SectionInfo();
                // rowid is read without a null check. In every other column, SQL NULL becomes a
                // null field.
                offence.setRowId(cursor.getInt(i));
                offence.setSecNo(cursor.isNull(i1) ? null : cursor.getString(i1));
                offence.setOffence(cursor.isNull(i2) ? null : cursor.getString(i2));
                offence.setPunishment(cursor.isNull(i3) ? null : cursor.getString(i3));
                offence.setCognizableTest(cursor.isNull(i4) ? null : cursor.getString(i4));
                offence.setBailableTest(cursor.isNull(i5) ? null : cursor.getString(i5));
                offence.setCourtType(cursor.isNull(i6) ? null : cursor.getString(i6));
                offence.setChapNo(cursor.isNull(i7) ? null : cursor.getString(i7));
            }
            return offence;
        } finally {
            // Closed in finally, so a mapping failure still releases the cursor.
            cursor.close();
        }
    }
}
