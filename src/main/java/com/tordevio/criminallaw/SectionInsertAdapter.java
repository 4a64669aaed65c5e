/*
 * Binds a SectionRecord into an INSERT OR REPLACE on the Section table for Room's
 * EntityInsertionAdapter, which prepares the SQL from createQuery() and calls bind for each entity
 * inserted.
 */
package com.tordevio.criminallaw;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionInsertAdapter extends EntityInsertionAdapter {
  final LawDaoImpl dao;

  public SectionInsertAdapter(LawDaoImpl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) makes a row id of 0 insert with a rowid chosen by SQLite, while a nonzero id
    // such as 7 replaces the existing row 7 or creates it.
    return "INSERT OR REPLACE INTO `Section` (`rowid`,`secNo`,`secTitle`,`secText`,`chapNo`,`aiExplanation`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // The generic override casts its argument, so an entity that is not a SectionRecord throws
    // ClassCastException.
    bind(statement, (SectionRecord) entity);
  }

  public void bind(SupportSQLiteStatement statement, SectionRecord entity) {
    // Indexes 1 to 6 match the column order in createQuery: rowid, secNo, secTitle, secText,
    // chapNo, aiExplanation; both must change together.
    statement.bindLong(1, entity.getRowId());
    // Null strings are bound explicitly with bindNull instead of being passed to bindString, and
    // the same holds for each later column.
    if (entity.getSecNo() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getSecNo());
    }
    if (entity.getSecTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getSecTitle());
    }
    if (entity.getSecText() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getSecText());
    }
    if (entity.getChapNo() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getChapNo());
    }
    if (entity.getAiExplanation() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getAiExplanation());
    }
  }
}
