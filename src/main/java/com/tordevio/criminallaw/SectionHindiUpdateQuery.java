package com.tordevio.criminallaw;

// Shared statement that updates a Hindi section's title, text and number by rowid.
public final  class SectionHindiUpdateQuery extends androidx.room.SharedSQLiteStatement {
	final com.tordevio.criminallaw.HindiLawDao_Impl dao;

	public SectionHindiUpdateQuery(com.tordevio.criminallaw.HindiLawDao_Impl dao, androidx.room.RoomDatabase database) {
		super(database);
		this.dao = dao;
	}

	@java.lang.Override
	public String createQuery() {
		// Bind order is title, text, number, then rowid as the last placeholder.
		return "Update SectionHindi Set secTitle=?, secText=?, secNo=? where rowid=?";
	}
}
