package com.tordevio.criminallaw;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the query and maps each row to an Offence in cursor order. An empty result gives an empty
 * list, never null.
 */
public final class OffenceCallable implements Callable<List<Offence>> {
    final androidx.room.e0_2 statement;
    final LawDaoImpl dao;

    public OffenceCallable(final LawDaoImpl dao, final androidx.room.e0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The statement is released only when this object is finalized. Because call() leaves it
        // open, the query can be run again.
        statement.d();
    }

    @Override
    public List<Offence> call() {
        final Cursor cursor = p2.f_2.J(
                dao.__db,
                statement
        );
        try {
            // Indexes are looked up by column name. The eight columns must all be present in the
            // query result.
            int i = h2.j0_2.n(cursor, "rowid");
            int i1 = h2.j0_2.n(cursor, "secNo");
            int i2 = h2.j0_2.n(cursor, "offence");
            int i3 = h2.j0_2.n(cursor, "punishment");
            int i4 = h2.j0_2.n(cursor, "cognizableTest");
            int i5 = h2.j0_2.n(cursor, "bailableTest");
            int i6 = h2.j0_2.n(cursor, "courtType");
            int i7 = h2.j0_2.n(cursor, "chapNo");
            List<Offence> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Offence offence = new Offence();

                // rowid is read without a null check. Each text column maps SQL NULL to a null
                // field.
                offence.setRowId(cursor.getInt(i));
                offence.setSecNo(cursor.isNull(i1) ? null : cursor.getString(i1));
                offence.setOffence(cursor.isNull(i2) ? null : cursor.getString(i2));
                offence.setPunishment(cursor.isNull(i3) ? null : cursor.getString(i3));
                offence.setCognizableTest(cursor.isNull(i4) ? null : cursor.getString(i4));
                offence.setBailableTest(cursor.isNull(i5) ? null : cursor.getString(i5));
                offence.setCourtType(cursor.isNull(i6) ? null : cursor.getString(i6));
                offence.setChapNo(cursor.isNull(i7) ? null : cursor.getString(i7));
                list.add(offence);
            }
            return list;
        } finally {
            // The cursor is closed in finally, even when mapping throws partway through.
            cursor.close();
        }
    }
}
