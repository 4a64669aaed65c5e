/*
 * Writes a SectionRecord over its row in the Section table: createQuery gives an UPDATE with seven
 * placeholders, and bind fills them from the entity's getters.
 */
package com.tordevio.criminallaw;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SectionUpdateAdapter extends EntityDeletionOrUpdateAdapter<SectionRecord> {
  public SectionUpdateAdapter(final HindiLawDao_Impl dao, final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // WHERE and SET both use the entity's rowid, so only the other columns change. Under OR
    // REPLACE, a unique-constraint clash removes the older conflicting row instead of aborting.
    return "UPDATE OR REPLACE `Section` SET `rowid` = ?,`secNo` = ?,`secTitle` = ?,`secText` = ?,`chapNo` = ?,`aiExplanation` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final SectionRecord entity) {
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
    // Index 7 repeats rowid for the WHERE clause.
    statement.bindLong(7, entity.getRowId());
  }
}
