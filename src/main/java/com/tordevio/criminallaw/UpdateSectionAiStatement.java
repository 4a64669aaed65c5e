package com.tordevio.criminallaw;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSectionAiStatement extends SharedSQLiteStatement {
    final HindiLawDao_Impl dao;
    public UpdateSectionAiStatement(HindiLawDao_Impl dao__, RoomDatabase db__){
        super(db__);
        this.dao = dao__;
    }
    @Override
    public String createQuery() {
        // Placeholder order is aiExplanation, then rowid; updateSectionAI binds in this order.
        return "Update SectionHindi Set aiExplanation=? where rowid=?";
    }
}
