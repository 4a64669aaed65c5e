/*
 * Binds a chapter entity's four fields to a Room insert statement that replaces any existing
 * Chapter row with the same key.
 */
package com.tordevio.criminallaw;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChapterInsertAdapter extends EntityInsertionAdapter<ChapterInfo> {
  final HindiLawDao_Impl dao;

  public ChapterInsertAdapter(HindiLawDao_Impl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ChapterInfo entity) {
    // A rowid of 0 becomes NULL through nullif in the query, so SQLite assigns a new rowid instead
    // of replacing row 0.
    statement.bindLong(1, entity.getRowId());
    // Null strings must go through bindNull; indexes 2 to 4 match the column order in createQuery.
    if (entity.getChapNo() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getChapNo());
    }
    if (entity.getChapTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getChapTitle());
    }
    if (entity.getSecRange() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getSecRange());
    }
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Chapter` (`rowid`,`chapNo`,`chapTitle`,`secRange`) VALUES (nullif(?, 0),?,?,?)";
  }
}
