/*
 * Updates one SectionHindi row from a HindiSection: createQuery supplies the UPDATE, and bind
 * fills placeholders 1 to 6 for the SET list and 7 for the WHERE.
 */
package com.tordevio.criminallaw;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SectionHindiUpdateAdapter extends EntityDeletionOrUpdateAdapter<HindiSection> {
  public SectionHindiUpdateAdapter(final HindiLawDao_Impl dao, final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The row is found by the entity's rowid, and rowid is set to that same value, so the key
    // stays put. If a new value clashes with another row on a unique constraint, OR REPLACE
    // deletes that other row rather than failing.
    return "UPDATE OR REPLACE `SectionHindi` SET `rowid` = ?,`secNo` = ?,`secTitle` = ?,`secText` = ?,`chapNo` = ?,`aiExplanation` = ? WHERE `rowid` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final HindiSection entity) {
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
    statement.bindLong(7, entity.getRowId());
  }
}
