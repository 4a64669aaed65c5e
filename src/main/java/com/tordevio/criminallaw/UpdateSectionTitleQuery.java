package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

public final class UpdateSectionTitleQuery extends androidx.room.SharedSQLiteStatement {
  final LawDaoImpl criminalLawDao;
  
  public UpdateSectionTitleQuery(LawDaoImpl this$0, androidx.room.RoomDatabase __db) {
    super(__db);
    this.criminalLawDao=this$0; 
  }

  @NonNull
  @Override
  public String createQuery() {
    // Parameter order is title, text, number, then rowid; callers must bind values in this
    // sequence.
    String _query = "Update Section Set secTitle=?, secText=?, secNo=? where rowid=?";
    return _query;
  }
}
