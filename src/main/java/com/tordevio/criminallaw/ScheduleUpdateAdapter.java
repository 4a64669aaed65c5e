/*
 * Room update adapter for the Schedule table that writes a SectionInfo's eight columns into an
 * UPDATE keyed by rowid. Room reads the SQL from createQuery, then calls bind for each entity
 * before executing. The bind indices follow the column order written in the query.
 */
package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  final HindiLawDao_Impl dao;

  public ScheduleUpdateAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // The rowid appears twice, as the first SET value and as the ninth WHERE value. OR REPLACE
    // resolves a unique-constraint conflict by removing the other row instead of failing.
    return "UPDATE OR REPLACE `Schedule` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // Casts the untyped entity Room supplies; a non-SectionInfo object throws ClassCastException.
    bind(statement, (SectionInfo) entity);
  }

  public void bind(SupportSQLiteStatement statement, SectionInfo entity) {
    statement.bindLong(1, entity.getRowId());
    // Null fields become SQL NULL, since bindString rejects null; the same check guards each
    // string column through index 8.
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
    // Reuses the entity's rowid for the WHERE clause, so the update targets the row it was loaded
    // from.
    statement.bindLong(9, entity.getRowId());
  }
}
