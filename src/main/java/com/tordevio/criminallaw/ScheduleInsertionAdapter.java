/*
 * Writes a SectionInfo into the Schedule table with insert-or-replace, taking rowid, secNo,
 * offence, punishment, cognizableTest, bailableTest, courtType and chapNo in that order. Room's
 * EntityInsertionAdapter compiles this query once and calls bind for each entity it inserts.
 */
package com.tordevio.criminallaw;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScheduleInsertionAdapter extends EntityInsertionAdapter<SectionInfo> {
  final HindiLawDao_Impl dao;
  
  public ScheduleInsertionAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao=dao; 
  }

  @NonNull
  @Override
  public String createQuery() {
    // nullif turns a rowid of 0 into NULL, so an entity with rowid 0 gets a fresh rowid from
    // SQLite, while a non-zero rowid such as 42 replaces the row already stored under 42.
    return "INSERT OR REPLACE INTO `Schedule` (`rowid`,`secNo`,`offence`,`punishment`,`cognizableTest`,`bailableTest`,`courtType`,`chapNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SectionInfo entity) {
    // Indexes start at 1 and must match the column order in createQuery; null strings go through
    // bindNull because bindString does not accept null.
    statement.bindLong(1, entity.getRowId());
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
