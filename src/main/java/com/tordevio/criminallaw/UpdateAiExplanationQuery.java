package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

public final class UpdateAiExplanationQuery extends androidx.room.SharedSQLiteStatement {
  final LawDaoImpl criminalLawDao;
  
  public UpdateAiExplanationQuery(LawDaoImpl this$0, androidx.room.RoomDatabase __db) {
    super(__db);
    this.criminalLawDao=this$0; 
  }

  @NonNull
  @Override
  public String createQuery() {
    // Parameter order is explanation, then rowid; only that one column changes.
    String _query = "Update Section Set aiExplanation=? where rowid=?";
    return _query;
  }
}
