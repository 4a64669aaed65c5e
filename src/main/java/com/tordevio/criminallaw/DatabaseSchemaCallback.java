/*
 * Creates, drops, opens and checks the SQLite schema for a Room database of six text tables:
 * Chapter, Section and Schedule, plus Hindi twins with identical columns. Room's open helper
 * drives these hooks. createAllTables builds a new file, and onPreMigrate and dropAllTables run
 * around upgrades. onValidateSchema compares the live tables with the expected ones, and onOpen
 * runs whenever the file is opened. The hooks that notify callbacks all read the same list from
 * the database object, and onOpen is where that object receives the open connection.
 */
package com.tordevio.criminallaw;

import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The schema here is what Room's open helper checks the file against, so a table change must be
 * made in createAllTables, dropAllTables and onValidateSchema together, or validation fails.
 */
public final class DatabaseSchemaCallback extends androidx.room.RoomOpenHelper.Delegate {
    /**
     * Owner whose callback list is notified from the lifecycle hooks and which receives the opened
     * connection in onOpen.
     */
    final MyDatabase_Impl database;

    public DatabaseSchemaCallback(MyDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes these statements do nothing on a file that already has the tables.
        // Each rowid is declared INTEGER PRIMARY KEY AUTOINCREMENT, which makes it an alias of
        // SQLite's own rowid and stops ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT, `aiExplanation` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT)");
        // The Hindi tables repeat the column lists of Chapter, Section and Schedule exactly, so a
        // column change in one language needs the same change in the other and in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SectionHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT, `aiExplanation` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT)");
        // Room's bookkeeping table holds the schema identity hash that Room compares on open with
        // the hash the app expects; a mismatch stops Room from opening the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42 even if this runs again, overwriting any
        // older hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a773c41e6d75ac76bd43d62b84fb3d37')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the six entity tables are dropped; room_master_table stays, and its row is replaced
        // by the INSERT OR REPLACE in createAllTables when Room recreates the tables after a
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        db.execSQL("DROP TABLE IF EXISTS `Section`");
        db.execSQL("DROP TABLE IF EXISTS `Schedule`");
        db.execSQL("DROP TABLE IF EXISTS `ChapterHindi`");
        db.execSQL("DROP TABLE IF EXISTS `SectionHindi`");
        db.execSQL("DROP TABLE IF EXISTS `ScheduleHindi`");
        // Callbacks hear about the destructive migration only after every drop has run, so they
        // see the tables gone; a null list is skipped.
        List<? extends RoomDatabase.Callback> callbacks = this.database.callbacks();
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // onCreate only fans out to the registered callbacks; the tables themselves were made in
        // createAllTables.
        List<? extends RoomDatabase.Callback> callbacks = this.database.callbacks();
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                RoomDatabase.Callback databaseCallback = it.next();
                databaseCallback.getClass();
                databaseCallback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is handed to the database object first, then the invalidation tracker is
        // set up on it, and only then are callbacks told. A callback that queries in onOpen
        // therefore runs against a database that already has both.
        this.database.setDatabase(db);
        this.database.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = this.database.callbacks();
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any triggers Room created to keep FTS tables in sync before migrations run; none
        // of the six tables created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked the same way. An expected TableInfo is built from each column's
        // name, SQLite type, NOT NULL flag, primary-key position and default, then compared with
        // TableInfo.read on the live file. The first mismatch returns at once with an
        // Expected/Found message naming that table, and later tables are not checked. For example,
        // a Section table missing aiExplanation fails here even if Schedule is also wrong.
        HashMap chapterColumns = new HashMap(4);
        // rowid is the only NOT NULL column and sits at primary-key position 1; every other column
        // is nullable TEXT at position 0, meaning outside the key, with no default.
        chapterColumns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        chapterColumns.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        chapterColumns.put("chapTitle", new TableInfo.Column("chapTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        chapterColumns.put("secRange", new TableInfo.Column("secRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the expected table has no foreign keys and no indices.
        HashSet chapterForeignKeys = new HashSet(0);
        HashSet chapterIndices = new HashSet(0);
        TableInfo chapterTable = new TableInfo("Chapter", chapterColumns, chapterForeignKeys, chapterIndices);
        TableInfo chapterTableFound = TableInfo.read(db, "Chapter");
        if (!chapterTable.equals(chapterTableFound)) {
            return new ValidationResult(false, "Chapter(com.tordevio.criminallaw.Chapter).\n Expected:\n" + chapterTable + "\n Found:\n" + chapterTableFound);
        }
        // Section is reached only if Chapter matched; its six columns mirror the CREATE statement
        // in createAllTables, ending with aiExplanation.
        HashMap sectionColumns = new HashMap(6);
        sectionColumns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        sectionColumns.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionColumns.put("secTitle", new TableInfo.Column("secTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionColumns.put("secText", new TableInfo.Column("secText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionColumns.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionColumns.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet sectionForeignKeys = new HashSet(0);
        HashSet sectionIndices = new HashSet(0);
        TableInfo sectionTable = new TableInfo("Section", sectionColumns, sectionForeignKeys, sectionIndices);
        TableInfo sectionTableFound = TableInfo.read(db, "Section");
        if (!sectionTable.equals(sectionTableFound)) {
            return new ValidationResult(false, "Section(com.tordevio.criminallaw.Section).\n Expected:\n" + sectionTable + "\n Found:\n" + sectionTableFound);
        }
        // Schedule has eight columns, all TEXT except rowid, and holds chapNo as a plain column
        // with no foreign key to Chapter.
        HashMap scheduleColumns = new HashMap(8);
        scheduleColumns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("offence", new TableInfo.Column("offence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("punishment", new TableInfo.Column("punishment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("cognizableTest", new TableInfo.Column("cognizableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("bailableTest", new TableInfo.Column("bailableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("courtType", new TableInfo.Column("courtType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleColumns.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet scheduleForeignKeys = new HashSet(0);
        HashSet scheduleIndices = new HashSet(0);
        TableInfo scheduleTable = new TableInfo("Schedule", scheduleColumns, scheduleForeignKeys, scheduleIndices);
        TableInfo scheduleTableFound = TableInfo.read(db, "Schedule");
        if (!scheduleTable.equals(scheduleTableFound)) {
            return new ValidationResult(false, "Schedule(com.tordevio.criminallaw.Schedule).\n Expected:\n" + scheduleTable + "\n Found:\n" + scheduleTableFound);
        }
        // The Hindi tables are validated with the same column definitions as their English
        // counterparts, differing only in table name and in the entity named in the failure
        // message.
        HashMap chapterHindiColumns = new HashMap(4);
        chapterHindiColumns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        chapterHindiColumns.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        chapterHindiColumns.put("chapTitle", new TableInfo.Column("chapTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        chapterHindiColumns.put("secRange", new TableInfo.Column("secRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet chapterHindiForeignKeys = new HashSet(0);
        HashSet chapterHindiIndices = new HashSet(0);
        TableInfo chapterHindiTable = new TableInfo("ChapterHindi", chapterHindiColumns, chapterHindiForeignKeys, chapterHindiIndices);
        TableInfo chapterHindiTableFound = TableInfo.read(db, "ChapterHindi");
        if (!chapterHindiTable.equals(chapterHindiTableFound)) {
            return new ValidationResult(false, "ChapterHindi(com.tordevio.criminallaw.ChapterHindi).\n Expected:\n" + chapterHindiTable + "\n Found:\n" + chapterHindiTableFound);
        }
        HashMap sectionHindiColumns = new HashMap(6);
        sectionHindiColumns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        sectionHindiColumns.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionHindiColumns.put("secTitle", new TableInfo.Column("secTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionHindiColumns.put("secText", new TableInfo.Column("secText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionHindiColumns.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        sectionHindiColumns.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet sectionHindiForeignKeys = new HashSet(0);
        HashSet sectionHindiIndices = new HashSet(0);
        TableInfo sectionHindiTable = new TableInfo("SectionHindi", sectionHindiColumns, sectionHindiForeignKeys, sectionHindiIndices);
        TableInfo sectionHindiTableFound = TableInfo.read(db, "SectionHindi");
        if (!sectionHindiTable.equals(sectionHindiTableFound)) {
            return new ValidationResult(false, "SectionHindi(com.tordevio.criminallaw.SectionHindi).\n Expected:\n" + sectionHindiTable + "\n Found:\n" + sectionHindiTableFound);
        }
        HashMap scheduleHindiColumns = new HashMap(8);
        scheduleHindiColumns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("offence", new TableInfo.Column("offence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("punishment", new TableInfo.Column("punishment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("cognizableTest", new TableInfo.Column("cognizableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("bailableTest", new TableInfo.Column("bailableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("courtType", new TableInfo.Column("courtType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        scheduleHindiColumns.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet scheduleHindiForeignKeys = new HashSet(0);
        HashSet scheduleHindiIndices = new HashSet(0);
        TableInfo scheduleHindiTable = new TableInfo("ScheduleHindi", scheduleHindiColumns, scheduleHindiForeignKeys, scheduleHindiIndices);
        TableInfo scheduleHindiTableFound = TableInfo.read(db, "ScheduleHindi");
        if (!scheduleHindiTable.equals(scheduleHindiTableFound)) {
            return new ValidationResult(false, "ScheduleHindi(com.tordevio.criminallaw.ScheduleHindi).\n Expected:\n" + scheduleHindiTable + "\n Found:\n" + scheduleHindiTableFound);
        }
        // Reached only when all six tables matched; a valid result carries no message.
        return new ValidationResult(true, null);
    }
}
