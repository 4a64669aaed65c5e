package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row to a Section in cursor order. An empty result gives an empty list, never null.
 */
public final class SectionCallable implements Callable<List<SectionRecord>> {
    final androidx.room.RoomSQLiteQuery statement;
    final HindiLawDao_Impl dao;

    public SectionCallable(final HindiLawDao_Impl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Releasing the statement here rather than after call() keeps the callable reusable.
        statement.release();
    }

    @Override
    public List<SectionRecord> call() {
        final Cursor cursor = DBUtil.query(
                dao.db,
                statement, false, null);
        try {
            int i = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "secNo");
            int i2 = CursorUtil.getColumnIndexOrThrow(cursor, "secTitle");
            int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "secText");
            int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "chapNo");
            int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "aiExplanation");
            // getCount() only sizes the list up front. Rows are still added one by one below.
            List<SectionRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionRecord section = new SectionRecord();

                // rowid has no null check. The text columns map SQL NULL to null.
                section.setRowId(cursor.getInt(i));
                section.setSecNo(cursor.isNull(i1) ? null : cursor.getString(i1));
                section.setSecTitle(cursor.isNull(i2) ? null : cursor.getString(i2));
                section.setSecText(cursor.isNull(i3) ? null : cursor.getString(i3));
                section.setChapNo(cursor.isNull(i4) ? null : cursor.getString(i4));
                section.setAiExplanation(cursor.isNull(i5) ? null : cursor.getString(i5));
                list.add(section);
            }
            return list;
        } finally {
            // Runs even if mapping throws, so the cursor is always closed.
            cursor.close();
        }
    }
}
