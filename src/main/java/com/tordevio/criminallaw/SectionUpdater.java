/*
 * Updates one SectionRecord row in the Section table through Room's update adapter. bind fills the
 * seven placeholders of createQuery's UPDATE OR REPLACE statement from the entity, binding null
 * strings as SQL NULL.
 */
package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SectionUpdater extends androidx.room.EntityDeletionOrUpdateAdapter<SectionRecord> {

	final LawDaoImpl dao;

	public SectionUpdater(LawDaoImpl dao, androidx.room.RoomDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement statement, SectionRecord entity) {
		// The row id fills both placeholder 1, the new rowid, and placeholder 7, the WHERE match,
		// so the id itself never changes. A record whose id matches no row updates nothing.
		statement.bindLong(1, entity.getRowId());
		if (entity.getSecNo() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getSecNo());
		}
		if (entity.getSecTitle() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.getSecTitle());
		}
		if (entity.getSecText() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.getSecText());
		}
		if (entity.getChapNo() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, entity.getChapNo());
		}
		if (entity.getAiExplanation() == null) {
			statement.bindNull(6);
		} else {
			statement.bindString(6, entity.getAiExplanation());
		}
		statement.bindLong(7, entity.getRowId());
	}

	@Override
	public String createQuery() {
		return "UPDATE OR REPLACE `Section` SET `rowid` = ?,`secNo` = ?,`secTitle` = ?,`secText` = ?,`chapNo` = ?,`aiExplanation` = ? WHERE `rowid` = ?";
	}
}
