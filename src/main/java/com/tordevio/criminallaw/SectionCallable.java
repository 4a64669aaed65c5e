/*
 * Runs a prepared Room query on the HindiLawDao_Impl database and maps every row to a
 * SectionRecord with its number, title, text, chapter and explanation, returning the rows in
 * cursor order. Column indexes are found by name before reading. The cursor is closed in the
 * finally block even when mapping throws.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionCallable implements Callable<List<SectionRecord>> {
    final androidx.room.RoomSQLiteQuery statement;
    final HindiLawDao_Impl dao;

    public SectionCallable(final HindiLawDao_Impl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement stays usable for repeated call invocations until this object is finalized.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<SectionRecord> call() {
        final Cursor cursor = DBUtil.query(
                dao.db,
                statement, false, null);
        try {
            // getColumnIndexOrThrow fails with an IllegalArgumentException if the query lacks any
            // of these six columns, before any row is mapped.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int secNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secNo");
            int secTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secTitle");
            int secTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secText");
            int chapNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapNo");
            int aiExplanationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aiExplanation");
            // An empty result yields an empty list. Text columns that are SQL NULL become null
            // fields, while rowid has no null check.
            List<SectionRecord> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionRecord section = new SectionRecord();

                section.setRowId(cursor.getInt(rowIdIndex));
                section.setSecNo(cursor.isNull(secNoIndex) ? null : cursor.getString(secNoIndex));
                section.setSecTitle(cursor.isNull(secTitleIndex) ? null : cursor.getString(secTitleIndex));
                section.setSecText(cursor.isNull(secTextIndex) ? null : cursor.getString(secTextIndex));
                section.setChapNo(cursor.isNull(chapNoIndex) ? null : cursor.getString(chapNoIndex));
                section.setAiExplanation(cursor.isNull(aiExplanationIndex) ? null : cursor.getString(aiExplanationIndex));
                list.add(section);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
