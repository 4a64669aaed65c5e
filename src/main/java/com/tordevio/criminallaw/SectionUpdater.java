package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SectionUpdater extends androidx.room.EntityDeletionOrUpdateAdapter<SectionRecord> {

	final LawDaoImpl dao;

	public SectionUpdater(LawDaoImpl dao, androidx.room.RoomDatabase __db) {
		super(__db);
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement st, SectionRecord value) {
		st.bindLong(1, value.getRowId());
		// Null text fields are bound as SQL NULL rather than as a string.
		if (value.getSecNo() == null) {
			st.bindNull(2);
		} else {
			st.bindString(2, value.getSecNo());
		}
		if (value.getSecTitle() == null) {
			st.bindNull(3);
		} else {
			st.bindString(3, value.getSecTitle());
		}
		if (value.getSecText() == null) {
			st.bindNull(4);
		} else {
			st.bindString(4, value.getSecText());
		}
		if (value.getChapNo() == null) {
			st.bindNull(5);
		} else {
			st.bindString(5, value.getChapNo());
		}
		if (value.getAiExplanation() == null) {
			st.bindNull(6);
		} else {
			st.bindString(6, value.getAiExplanation());
		}
		// Parameter 7 is the WHERE rowid. It gets the same value as parameter 1, so the row keeps
		// its id.
		st.bindLong(7, value.getRowId());
	}

	@Override
	public String createQuery() {
		// The placeholder order must match bind indices 1 to 7.
		return "UPDATE OR REPLACE `Section` SET `rowid` = ?,`secNo` = ?,`secTitle` = ?,`secText` = ?,`chapNo` = ?,`aiExplanation` = ? WHERE `rowid` = ?";
	}
}
