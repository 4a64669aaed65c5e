/*
 * Reusable Room update that sets aiExplanation on one Section row; callers bind the text at index
 * 1 and the rowid at index 2.
 */
package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

public final class UpdateAiExplanationQuery extends androidx.room.SharedSQLiteStatement {
  final LawDaoImpl dao;
  
  public UpdateAiExplanationQuery(LawDaoImpl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao=dao; 
  }

  @NonNull
  @Override
  public String createQuery() {
    return "Update Section Set aiExplanation=? where rowid=?";
  }
}
