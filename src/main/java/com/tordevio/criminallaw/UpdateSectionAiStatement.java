/*
 * Holds the SQL for HindiLawDao_Impl.updateSectionAI, which binds the explanation text first and
 * the rowid second.
 */
package com.tordevio.criminallaw;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSectionAiStatement extends SharedSQLiteStatement {
    final HindiLawDao_Impl dao;
    public UpdateSectionAiStatement(HindiLawDao_Impl dao, RoomDatabase database){
        super(database);
        this.dao = dao;
    }
    @Override
    public String createQuery() {
        return "Update SectionHindi Set aiExplanation=? where rowid=?";
    }
}
