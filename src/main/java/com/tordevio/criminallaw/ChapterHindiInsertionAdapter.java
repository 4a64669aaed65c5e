/*
 * Writes one ChapterItem into the ChapterHindi table through Room's insertion adapter. createQuery
 * supplies the INSERT OR REPLACE statement, and bind fills its four placeholders from the entity,
 * binding null strings as SQL NULL.
 */
package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChapterHindiInsertionAdapter extends androidx.room.EntityInsertionAdapter<ChapterItem> {

	final HindiLawDao_Impl dao;

	public ChapterHindiInsertionAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement statement, ChapterItem entity) {
		statement.bindLong(1, entity.getRowId());
		if (entity.getChapNo() == null) {
			statement.bindNull(2);
		}
		else {
			statement.bindString(2, entity.getChapNo());
		}
		if (entity.getChapTitle() == null) {
			statement.bindNull(3);
		}
		else {
			statement.bindString(3, entity.getChapTitle());
		}
		if (entity.getSecRange() == null) {
			statement.bindNull(4);
		}
		else {
			statement.bindString(4, entity.getSecRange());
		}
	}

	@Override
	public String createQuery() {
		// nullif(?, 0) turns a row id of 0 into NULL, so SQLite assigns a fresh rowid to an item
		// that has none yet; an item whose rowid already exists replaces that row.
		return "INSERT OR REPLACE INTO `ChapterHindi` (`rowid`,`chapNo`,`chapTitle`,`secRange`) VALUES (nullif(?, 0),?,?,?)";
	}
}
