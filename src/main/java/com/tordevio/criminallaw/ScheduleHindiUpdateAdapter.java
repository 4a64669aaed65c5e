package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room update adapter for ScheduleHindi rows built from DefaultSectionInfo.
 */
public final class ScheduleHindiUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  final HindiLawDao_Impl owner;

  public ScheduleHindiUpdateAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public String createQuery() {
    // Placeholders 1 to 8 are the SET columns and 9 is the WHERE rowid. The binding order in bind
    // must match this list.
    return "UPDATE OR REPLACE `ScheduleHindi` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // Any entity that is not a DefaultSectionInfo throws ClassCastException here.
    bind(statement, (DefaultSectionInfo) entity);
  }

  public void bind(SupportSQLiteStatement statement, DefaultSectionInfo defaultSectionInfo) {
    statement.bindLong(1, defaultSectionInfo.getRowId());
    // Null fields are bound as SQL NULL rather than skipped, so the column is cleared.
    if (defaultSectionInfo.getSecNo() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, defaultSectionInfo.getSecNo());
    }
    if (defaultSectionInfo.getOffence() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, defaultSectionInfo.getOffence());
    }
    if (defaultSectionInfo.getPunishment() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, defaultSectionInfo.getPunishment());
    }
    if (defaultSectionInfo.getCognizableTest() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, defaultSectionInfo.getCognizableTest());
    }
    if (defaultSectionInfo.getBailableTest() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, defaultSectionInfo.getBailableTest());
    }
    if (defaultSectionInfo.getCourtType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, defaultSectionInfo.getCourtType());
    }
    if (defaultSectionInfo.getChapNo() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, defaultSectionInfo.getChapNo());
    }
    // The rowid is bound a second time for the WHERE clause.
    statement.bindLong(9, defaultSectionInfo.getRowId());
  }
}
