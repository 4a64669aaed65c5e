package com.tordevio.criminallaw;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row to a Section in cursor order. An empty result gives an empty list, never null.
 */
public final class SectionCallable implements Callable<List<Section>> {
    final androidx.room.e0_2 statement;
    final HindiLawDao2 dao;

    public SectionCallable(final HindiLawDao2 dao, final androidx.room.e0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Releasing the statement here rather than after call() keeps the callable reusable.
        statement.d();
    }

    @Override
    public List<Section> call() {
        final Cursor cursor = p2.f_2.J(
                dao.__db,
                statement);
        try {
            int i = h2.j0_2.n(cursor, "rowid");
            int i1 = h2.j0_2.n(cursor, "secNo");
            int i2 = h2.j0_2.n(cursor, "secTitle");
            int i3 = h2.j0_2.n(cursor, "secText");
            int i4 = h2.j0_2.n(cursor, "chapNo");
            int i5 = h2.j0_2.n(cursor, "aiExplanation");
            // getCount() only sizes the list up front. Rows are still added one by one below.
            List<Section> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Section section = new Section();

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
