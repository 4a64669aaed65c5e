package com.tordevio.criminallaw;

import androidx.annotation.NonNull;

public final class UpdateAiExplanationQuery extends androidx.room.j0_2 {
  final CriminalLawDao criminalLawDao;
  
  public UpdateAiExplanationQuery(CriminalLawDao this$0, androidx.room.a0_2 __db) {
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
