/*
 * Writes a DefaultSectionInfo into the ScheduleHindi table with INSERT OR REPLACE. createQuery
 * supplies the SQL, and bind fills its eight placeholders from the entity's getters in column
 * order.
 */
package com.tordevio.criminallaw;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * InsertionAdapter for DefaultSectionInfo
 */
public final class ScheduleHindiInsertionAdapter extends EntityInsertionAdapter<DefaultSectionInfo> {
  public ScheduleHindiInsertionAdapter(final HindiLawDao_Impl dao, final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid; any other value
    // replaces the row holding that rowid. Example: rowid 0 inserts a new row, while rowid 5
    // overwrites row 5.
    return "INSERT OR REPLACE INTO `ScheduleHindi` (`rowid`,`secNo`,`offence`,`punishment`,`cognizableTest`,`bailableTest`,`courtType`,`chapNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final DefaultSectionInfo entity) {
    statement.bindLong(1, entity.getRowId());
    // Each string getter that returns null is bound as SQL NULL rather than passed to bindString.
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
