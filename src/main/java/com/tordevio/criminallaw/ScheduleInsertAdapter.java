/*
 * Binds a SectionInfo into an INSERT OR REPLACE on the Schedule table for Room's
 * EntityInsertionAdapter, which prepares the SQL from createQuery() and calls bind for each entity
 * being inserted.
 */
package com.tordevio.criminallaw;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleInsertAdapter extends EntityInsertionAdapter {
  final LawDaoImpl dao;

  public ScheduleInsertAdapter(LawDaoImpl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a row id of 0 into NULL so SQLite picks a new rowid; any other id targets
    // that row, and REPLACE overwrites it. For example rowId 0 adds a new row, while rowId 12
    // replaces row 12.
    return "INSERT OR REPLACE INTO `Schedule` (`rowid`,`secNo`,`offence`,`punishment`,`cognizableTest`,`bailableTest`,`courtType`,`chapNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // The untyped override casts, so passing anything that is not a SectionInfo throws
    // ClassCastException.
    bind(statement, (SectionInfo) entity);
  }

  public void bind(SupportSQLiteStatement statement, SectionInfo entity) {
    // Placeholders are 1-based and follow the column list in createQuery: 1 rowid through 8
    // chapNo; changing one side alone shifts values into the wrong columns.
    statement.bindLong(1, entity.getRowId());
    // Null fields are bound with bindNull rather than passed to bindString; each later column
    // repeats this check.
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
  }
}
