/*
 * Updates one SectionInfo row in the Schedule table through Room's update adapter. createQuery
 * gives the UPDATE OR REPLACE statement, and bind fills its nine placeholders from the entity.
 */
package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleUpdater extends androidx.room.EntityDeletionOrUpdateAdapter<SectionInfo> {

	final LawDaoImpl dao;

	public ScheduleUpdater(LawDaoImpl dao, androidx.room.RoomDatabase database) {
		super(database);
		this.dao = dao;
	}

	@Override
	public void bind(SupportSQLiteStatement statement, SectionInfo entity) {
		// Placeholder 1 sets the new rowid and placeholder 9 picks the row to change. Both come
		// from getRowId, so the row keeps its id and is matched by it.
		statement.bindLong(1, entity.getRowId());
		// Null strings are bound as SQL NULL rather than passed to bindString; the same holds for
		// each column below.
		if (entity.getSecNo() == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, entity.getSecNo());
		}
		if (entity.getOffence() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.getOffence());
		}
		if (entity.getPunishment() == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.getPunishment());
		}
		if (entity.getCognizableTest() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, entity.getCognizableTest());
		}
		if (entity.getBailableTest() == null) {
			statement.bindNull(6);
		} else {
			statement.bindString(6, entity.getBailableTest());
		}
		if (entity.getCourtType() == null) {
			statement.bindNull(7);
		} else {
			statement.bindString(7, entity.getCourtType());
		}
		if (entity.getChapNo() == null) {
			statement.bindNull(8);
		} else {
			statement.bindString(8, entity.getChapNo());
		}
		statement.bindLong(9, entity.getRowId());
	}

	@Override
	public String createQuery() {
		// OR REPLACE means that if the new values break a uniqueness constraint, the conflicting
		// row is deleted and this update goes ahead.
		return "UPDATE OR REPLACE `Schedule` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
	}
}
