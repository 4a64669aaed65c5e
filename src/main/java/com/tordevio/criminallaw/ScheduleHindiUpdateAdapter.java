/*
 * Binds a DefaultSectionInfo's fields into one UPDATE statement on the ScheduleHindi table for
 * Room's update path. Room takes the SQL from createQuery and calls bind with each entity before
 * running the statement. Placeholder indices in bind must match the column order in the query
 * string.
 */
package com.tordevio.criminallaw;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleHindiUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
  final HindiLawDao_Impl dao;

  public ScheduleHindiUpdateAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Nine placeholders: indices 1 to 8 set the columns, including rowid itself, and index 9
    // selects the row. OR REPLACE makes a unique-constraint clash delete the conflicting row
    // instead of aborting.
    return "UPDATE OR REPLACE `ScheduleHindi` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // Room passes entities untyped, so anything other than a DefaultSectionInfo fails here with a
    // ClassCastException.
    bind(statement, (DefaultSectionInfo) entity);
  }

  public void bind(SupportSQLiteStatement statement, DefaultSectionInfo entity) {
    statement.bindLong(1, entity.getRowId());
    // A missing string is bound as SQL NULL because bindString does not accept null; indices 3 to
    // 8 follow the same pattern.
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
    // The WHERE placeholder gets the same rowid as index 1, so an entity with rowid 42 rewrites
    // row 42 in place and keeps its rowid.
    statement.bindLong(9, entity.getRowId());
  }
}
