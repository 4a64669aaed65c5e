/*
 * Runs a section-summary query against LawDaoImpl's database and turns each result row into a
 * SectionSummary. Columns are read by position, so the statement's select list must be secNo,
 * secTitle, chapNo, rowid in that order.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class SectionTitleCallable implements Callable<List<SectionSummary>> {
    final RoomSQLiteQuery statement;
    final LawDaoImpl dao;
    public SectionTitleCallable(LawDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is released when the callable is garbage-collected, not after call, so call
     * can run the same query again.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
    @Override
    public List<SectionSummary> call() {
        Cursor cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // Sized from the row count up front; an empty result gives an empty list, not null.
            ArrayList summaries = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionSummary section = new SectionSummary();
                if (cursor.isNull(0)) {
                    section.secNo = null;
                } else {
                    section.secNo = cursor.getString(0);
                }
                if (cursor.isNull(1)) {
                    section.secTitle = null;
                } else {
                    section.secTitle = cursor.getString(1);
                }
                if (cursor.isNull(2)) {
                    section.chapNo = null;
                } else {
                    section.chapNo = cursor.getString(2);
                }
                section.rowid = cursor.getInt(3);
                summaries.add(section);
            }
            return summaries;
        } finally {
            cursor.close();
        }
    }

}
