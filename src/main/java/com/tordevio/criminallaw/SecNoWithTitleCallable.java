/*
 * Runs a prepared Room query on the HindiLawDao_Impl database and maps each row to a
 * SectionSummary with section number, title, chapter and row id. Columns are read by position, not
 * by name, so the query must select them in exactly that order.
 */
package com.tordevio.criminallaw;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SecNoWithTitleCallable implements Callable<List<SectionSummary>> {
    final androidx.room.RoomSQLiteQuery statement;

    final HindiLawDao_Impl dao;

    public SecNoWithTitleCallable(final HindiLawDao_Impl dao, final androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is released only at finalization, so call may run it repeatedly until then.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public List<SectionSummary> call() {
        final Cursor cursor = DBUtil.query(
                dao.db,
                statement, false, null);
        try {
            // An empty result gives an empty list.
            final List<SectionSummary> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SectionSummary secNoWithTitle = new SectionSummary();

                secNoWithTitle.secNo = (cursor.isNull(0)) ? null : cursor.getString(0);

                secNoWithTitle.secTitle = (cursor.isNull(1)) ? null : cursor.getString(1);

                secNoWithTitle.chapNo = (cursor.isNull(2)) ? null : cursor.getString(2);

                // Column 3 is read as an int without a null check, unlike the three text columns
                // before it.
                secNoWithTitle.rowid = cursor.getInt(3);

                list.add(secNoWithTitle);
            }
            return list;
        } finally {
            cursor.close();
        }
    }
}
