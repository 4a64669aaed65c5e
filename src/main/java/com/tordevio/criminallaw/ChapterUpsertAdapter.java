/*
 * Binds chapter entities for LawDaoImpl to an INSERT OR REPLACE into Chapter, with the same SQL
 * and placeholder order as ChapterInsertAdapter.
 */
package com.tordevio.criminallaw;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChapterUpsertAdapter extends EntityInsertionAdapter<ChapterInfo> {
  final LawDaoImpl dao;

  public ChapterUpsertAdapter(LawDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ChapterInfo entity) {
    // Binding 0 here makes nullif yield NULL, letting SQLite pick a fresh rowid; any other value
    // replaces the row with that rowid.
    statement.bindLong(1, entity.getRowId());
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
    // Placeholders 1 to 4 correspond to rowid, chapNo, chapTitle and secRange, the order bind
    // uses.
    return "INSERT OR REPLACE INTO `Chapter` (`rowid`,`chapNo`,`chapTitle`,`secRange`) VALUES (nullif(?, 0),?,?,?)";
  }
}
