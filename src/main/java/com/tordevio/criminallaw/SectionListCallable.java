/*
 * Runs a prepared Room query on the DAO's database and maps each row to a SectionSummary by column
 * position, keeping cursor order. The cursor is closed on every call, and the query is released
 * only when this object is finalized.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SectionListCallable implements Callable<List<SectionSummary>> {
    final LawDaoImpl dao;
    final androidx.room.RoomSQLiteQuery statement;

    public SectionListCallable(LawDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<SectionSummary> call() {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            ArrayList<SectionSummary> summaries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionSummary sectionSummary = new SectionSummary();
                // Columns are read by position, so the query must select secNo, secTitle, chapNo
                // and rowid in exactly that order; a NULL in any of the first three becomes null.
                if (cursor.isNull(0)) {
                    sectionSummary.secNo = null;
                } else {
                    sectionSummary.secNo = cursor.getString(0);
                }
                if (cursor.isNull(1)) {
                    sectionSummary.secTitle = null;
                } else {
                    sectionSummary.secTitle = cursor.getString(1);
                }
                if (cursor.isNull(2)) {
                    sectionSummary.chapNo = null;
                } else {
                    sectionSummary.chapNo = cursor.getString(2);
                }
                sectionSummary.rowid = cursor.getInt(3);
                summaries.add(sectionSummary);
            }
            return summaries;
        } finally {
            cursor.close();
        }
    }
}
