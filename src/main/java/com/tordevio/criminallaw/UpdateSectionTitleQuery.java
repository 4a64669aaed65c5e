/*
 * Reusable Room update of one Section row; callers bind secTitle, secText and secNo at indexes 1
 * to 3 and the rowid at index 4.
 */
package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

public final class UpdateSectionTitleQuery extends androidx.room.SharedSQLiteStatement {
  final LawDaoImpl dao;
  
  public UpdateSectionTitleQuery(LawDaoImpl dao, androidx.room.RoomDatabase database) {
    super(database);
    this.dao=dao; 
  }

  @NonNull
  @Override
  public String createQuery() {
    return "Update Section Set secTitle=?, secText=?, secNo=? where rowid=?";
  }
}
