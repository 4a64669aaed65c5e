/*
 * Runs a prepared Room query against the database held by a LawDaoImpl and turns each result row
 * into a SectionInfo, returned in cursor order. Columns are looked up by name, so the query may
 * select them in any order but must include all eight. The statement stays usable for repeated
 * call invocations until this object is finalized.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OffenceCallable implements Callable<List<SectionInfo>> {
    final androidx.room.RoomSQLiteQuery statement;
    final LawDaoImpl dao;

    public OffenceCallable(final LawDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is released only when the garbage collector finalizes this object.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<SectionInfo> call() {
        // Runs the statement directly, without copying the cursor and without a cancellation
        // signal. The finally block closes the cursor whether mapping succeeds or throws.
        final Cursor cursor = DBUtil.query(
                dao.db,
                statement, false, null
        );
        try {
            // All indexes are resolved before the loop, so a missing column throws before any row
            // is read.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int secNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secNo");
            int offenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offence");
            int punishmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punishment");
            int cognizableTestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cognizableTest");
            int bailableTestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bailableTest");
            int courtTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "courtType");
            int chapNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapNo");
            // The list is sized by the row count, and an empty result gives an empty list rather
            // than null.
            List<SectionInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionInfo offence = new SectionInfo();

                // rowid is read without a null check, while each text column maps SQL NULL to a
                // Java null instead of a string.
                offence.setRowId(cursor.getInt(rowIdIndex));
                offence.setSecNo(cursor.isNull(secNoIndex) ? null : cursor.getString(secNoIndex));
                offence.setOffence(cursor.isNull(offenceIndex) ? null : cursor.getString(offenceIndex));
                offence.setPunishment(cursor.isNull(punishmentIndex) ? null : cursor.getString(punishmentIndex));
                offence.setCognizableTest(cursor.isNull(cognizableTestIndex) ? null : cursor.getString(cognizableTestIndex));
                offence.setBailableTest(cursor.isNull(bailableTestIndex) ? null : cursor.getString(bailableTestIndex));
                offence.setCourtType(cursor.isNull(courtTypeIndex) ? null : cursor.getString(courtTypeIndex));
                offence.setChapNo(cursor.isNull(chapNoIndex) ? null : cursor.getString(chapNoIndex));
                list.add(offence);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
