package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChapterHindiInsertionAdapter extends androidx.room.EntityInsertionAdapter<ChapterItem> {

	final HindiLawDao_Impl dao;

	public ChapterHindiInsertionAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase db) {
		super(db);
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement st, ChapterItem value) {
		st.bindLong(1, value.getRowId());
		if (value.getChapNo() == null) {
			st.bindNull(2);
		}
		else {
			st.bindString(2, value.getChapNo());
		}
		if (value.getChapTitle() == null) {
			st.bindNull(3);
		}
		else {
			st.bindString(3, value.getChapTitle());
		}
		if (value.getSecRange() == null) {
			st.bindNull(4);
		}
		else {
			st.bindString(4, value.getSecRange());
		}
	}

	@Override
	public String createQuery() {
		// A rowId of 0 becomes NULL through nullif, so SQLite assigns a new rowid. Any other value
		// replaces the row that has that id.
		return "INSERT OR REPLACE INTO `ChapterHindi` (`rowid`,`chapNo`,`chapTitle`,`secRange`) VALUES (nullif(?, 0),?,?,?)";
	}
}
