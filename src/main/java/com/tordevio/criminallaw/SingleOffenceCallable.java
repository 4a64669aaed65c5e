package com.tordevio.criminallaw;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs the query and maps only the first row to an Offence. It returns null when the result is
 * empty.
 */
public final class SingleOffenceCallable implements Callable<Offence> {
    final androidx.room.e0_2 statement;

    final LawDaoImpl dao;

    public SingleOffenceCallable(final LawDaoImpl dao, final androidx.room.e0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // The statement is released only when this object is finalized, not after call(), so
        // call() can run more than once.
        statement.d();
    }

    @Override
    public Offence call() {
        final Cursor cursor = p2.f_2.J(
                dao.__db,
                statement);
        try {
            // Indexes are looked up by column name, unlike SecNoWithTitleCallable, which reads
            // fixed positions.
            int i = h2.j0_2.n(cursor, "rowid");
            int i1 = h2.j0_2.n(cursor, "secNo");
            int i2 = h2.j0_2.n(cursor, "offence");
            int i3 = h2.j0_2.n(cursor, "punishment");
            int i4 = h2.j0_2.n(cursor, "cognizableTest");
            int i5 = h2.j0_2.n(cursor, "bailableTest");
            int i6 = h2.j0_2.n(cursor, "courtType");
            int i7 = h2.j0_2.n(cursor, "chapNo");
            Offence offence = null;
            if (cursor.moveToFirst()) {
                offence = new Offence();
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
