package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleUpdater extends androidx.room.EntityDeletionOrUpdateAdapter<SectionInfo> {

	final LawDaoImpl dao;

	public ScheduleUpdater(LawDaoImpl dao, androidx.room.RoomDatabase __db) {
		super(__db);
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement st, SectionInfo value) {
		st.bindLong(1, value.getRowId());
		// Null text fields are bound as SQL NULL.
		if (value.getSecNo() == null) {
			st.bindNull(2);
		} else {
			st.bindString(2, value.getSecNo());
		}
		if (value.getOffence() == null) {
			st.bindNull(3);
		} else {
			st.bindString(3, value.getOffence());
		}
		if (value.getPunishment() == null) {
			st.bindNull(4);
		} else {
			st.bindString(4, value.getPunishment());
		}
		if (value.getCognizableTest() == null) {
			st.bindNull(5);
		} else {
			st.bindString(5, value.getCognizableTest());
		}
		if (value.getBailableTest() == null) {
			st.bindNull(6);
		} else {
			st.bindString(6, value.getBailableTest());
		}
		if (value.getCourtType() == null) {
			st.bindNull(7);
		} else {
			st.bindString(7, value.getCourtType());
		}
		if (value.getChapNo() == null) {
			st.bindNull(8);
		} else {
			st.bindString(8, value.getChapNo());
		}
		// Parameter 9 is the WHERE rowid and repeats parameter 1, so the row keeps its id.
		st.bindLong(9, value.getRowId());
	}

	@Override
	public String createQuery() {
		// The placeholder order must match bind indices 1 to 9.
		return "UPDATE OR REPLACE `Schedule` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
	}
}
