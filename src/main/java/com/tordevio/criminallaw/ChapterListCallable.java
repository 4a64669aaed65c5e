/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * ChapterInfo, keeping cursor order. The query is held until this object is finalized, so call()
 * may run it more than once. The cursor is closed on every call, even when mapping throws.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChapterListCallable implements Callable<List<ChapterInfo>> {
    final HindiLawDao_Impl dao;
    final androidx.room.RoomSQLiteQuery statement;

    public ChapterListCallable(HindiLawDao_Impl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<ChapterInfo> call() {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            // Columns are looked up by name, so the query may list them in any order, but all four
            // must be present or getColumnIndexOrThrow throws before any row is read.
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowid");
            int chapNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapNo");
            int chapTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapTitle");
            int secRangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secRange");
            ArrayList<ChapterInfo> chapters = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ChapterInfo chapterInfo = new ChapterInfo();
                chapterInfo.setRowId(cursor.getInt(rowIdIndex));
                chapterInfo.setChapNo(cursor.isNull(chapNoIndex) ? null : cursor.getString(chapNoIndex));
                chapterInfo.setChapTitle(cursor.isNull(chapTitleIndex) ? null : cursor.getString(chapTitleIndex));
                chapterInfo.setSecRange(cursor.isNull(secRangeIndex) ? null : cursor.getString(secRangeIndex));
                chapters.add(chapterInfo);
            }
            return chapters;
        } finally {
            cursor.close();
        }
    }
}
