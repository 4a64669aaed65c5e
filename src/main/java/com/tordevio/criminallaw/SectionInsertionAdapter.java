/*
 * Writes a SectionRecord into the Section table with insert-or-replace, binding rowid, secNo,
 * secTitle, secText, chapNo and aiExplanation to placeholders 1 to 6.
 */
package com.tordevio.criminallaw;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SectionInsertionAdapter extends EntityInsertionAdapter<SectionRecord> {
  final HindiLawDao_Impl dao;
  
  public SectionInsertionAdapter(HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao=dao; 
  }

  @NonNull
  @Override
  public String createQuery() {
    // Binding rowid 0 inserts a new row under a SQLite-chosen rowid; binding an existing rowid
    // replaces that whole row.
    return "INSERT OR REPLACE INTO `Section` (`rowid`,`secNo`,`secTitle`,`secText`,`chapNo`,`aiExplanation`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, SectionRecord entity) {
    // Placeholder positions must stay in step with the column list above, and null strings need
    // bindNull rather than bindString.
    statement.bindLong(1, entity.getRowId());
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
