package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room update adapter for Schedule rows built from SectionInfo.
 */
public final class ScheduleUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  final HindiLawDao_Impl owner;

  public ScheduleUpdateAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.owner = dao;
  }

  @Override
  public String createQuery() {
    // Placeholders 1 to 8 are the SET columns and 9 is the WHERE rowid. The binding order in bind
    // must match.
    return "UPDATE OR REPLACE `Schedule` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // Any entity that is not a SectionInfo throws ClassCastException.
    bind(statement, (SectionInfo) entity);
  }

  public void bind(SupportSQLiteStatement statement, SectionInfo sectionInfo) {
    statement.bindLong(1, sectionInfo.getRowId());
    // Null fields become SQL NULL.
    if (sectionInfo.getSecNo() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, sectionInfo.getSecNo());
    }
    if (sectionInfo.getOffence() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, sectionInfo.getOffence());
    }
    if (sectionInfo.getPunishment() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, sectionInfo.getPunishment());
    }
    if (sectionInfo.getCognizableTest() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, sectionInfo.getCognizableTest());
    }
    if (sectionInfo.getBailableTest() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, sectionInfo.getBailableTest());
    }
    if (sectionInfo.getCourtType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, sectionInfo.getCourtType());
    }
    if (sectionInfo.getChapNo() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, sectionInfo.getChapNo());
    }
    // The rowid is bound again for the WHERE clause.
    statement.bindLong(9, sectionInfo.getRowId());
  }
}
