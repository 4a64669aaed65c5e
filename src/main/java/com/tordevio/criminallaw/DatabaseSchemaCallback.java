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
 * Manages six tables: Chapter, Section and Schedule, plus Hindi copies with identical columns.
 * createAllTables, dropAllTables and onValidateSchema must all list the same tables and columns.
 */
public final class DatabaseSchemaCallback extends androidx.room.RoomOpenHelper.Delegate {
    final MyDatabase_Impl database;

    public DatabaseSchemaCallback(MyDatabase_Impl myDatabase_Impl, int i) {
        super(i);
        this.database = myDatabase_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS means running this again leaves existing tables and their rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT, `aiExplanation` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SectionHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT, `aiExplanation` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleHindi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single stored row on a repeat run instead of failing on
        // the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a773c41e6d75ac76bd43d62b84fb3d37')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops every table that createAllTables makes except room_master_table.
        db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        db.execSQL("DROP TABLE IF EXISTS `Section`");
        db.execSQL("DROP TABLE IF EXISTS `Schedule`");
        db.execSQL("DROP TABLE IF EXISTS `ChapterHindi`");
        db.execSQL("DROP TABLE IF EXISTS `SectionHindi`");
        db.execSQL("DROP TABLE IF EXISTS `ScheduleHindi`");
        List list = this.database.callbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List list = this.database.callbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RoomDatabase.Callback databaseCallback = (RoomDatabase.Callback) it.next();
                databaseCallback.getClass();
                databaseCallback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before the invalidation tracker is set up and before the
        // callbacks run, so both work against this connection.
        this.database.setDatabase(db);
        this.database.internalInitInvalidationTracker(db);
        List list = this.database.callbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected column names and types here repeat the Chapter CREATE TABLE statement. A
        // change in either place must be mirrored in the other.
        HashMap map = new HashMap(4);
        map.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        map.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map.put("chapTitle", new TableInfo.Column("chapTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map.put("secRange", new TableInfo.Column("secRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo chapterTable = new TableInfo("Chapter", map, hashSet, hashSet2);
        TableInfo chapterTableFound = TableInfo.read(db, "Chapter");
        // Validation stops at the first table that differs. The result carries the table name, its
        // expected and found descriptions, and false.
        if (!chapterTable.equals(chapterTableFound)) {
            return new ValidationResult(false, "Chapter(com.tordevio.criminallaw.Chapter).\n Expected:\n" + chapterTable + "\n Found:\n" + chapterTableFound);
        }
        // Section and SectionHindi share the same six columns, including aiExplanation.
        HashMap map2 = new HashMap(6);
        map2.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        map2.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map2.put("secTitle", new TableInfo.Column("secTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map2.put("secText", new TableInfo.Column("secText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map2.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map2.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo sectionTable = new TableInfo("Section", map2, hashSet3, hashSet4);
        TableInfo sectionTableFound = TableInfo.read(db, "Section");
        if (!sectionTable.equals(sectionTableFound)) {
            return new ValidationResult(false, "Section(com.tordevio.criminallaw.Section).\n Expected:\n" + sectionTable + "\n Found:\n" + sectionTableFound);
        }
        // Schedule and ScheduleHindi share these eight columns.
        HashMap map3 = new HashMap(8);
        map3.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("offence", new TableInfo.Column("offence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("punishment", new TableInfo.Column("punishment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("cognizableTest", new TableInfo.Column("cognizableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("bailableTest", new TableInfo.Column("bailableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("courtType", new TableInfo.Column("courtType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map3.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo scheduleTable = new TableInfo("Schedule", map3, hashSet5, hashSet6);
        TableInfo scheduleTableFound = TableInfo.read(db, "Schedule");
        if (!scheduleTable.equals(scheduleTableFound)) {
            return new ValidationResult(false, "Schedule(com.tordevio.criminallaw.Schedule).\n Expected:\n" + scheduleTable + "\n Found:\n" + scheduleTableFound);
        }
        // The Hindi tables are checked against the same column sets as the English ones; only the
        // table name differs.
        HashMap map4 = new HashMap(4);
        map4.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        map4.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map4.put("chapTitle", new TableInfo.Column("chapTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map4.put("secRange", new TableInfo.Column("secRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo chapterHindiTable = new TableInfo("ChapterHindi", map4, hashSet7, hashSet8);
        TableInfo chapterHindiTableFound = TableInfo.read(db, "ChapterHindi");
        if (!chapterHindiTable.equals(chapterHindiTableFound)) {
            return new ValidationResult(false, "ChapterHindi(com.tordevio.criminallaw.ChapterHindi).\n Expected:\n" + chapterHindiTable + "\n Found:\n" + chapterHindiTableFound);
        }
        HashMap map5 = new HashMap(6);
        map5.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        map5.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map5.put("secTitle", new TableInfo.Column("secTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map5.put("secText", new TableInfo.Column("secText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map5.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map5.put("aiExplanation", new TableInfo.Column("aiExplanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo sectionHindiTable = new TableInfo("SectionHindi", map5, hashSet9, hashSet10);
        TableInfo sectionHindiTableFound = TableInfo.read(db, "SectionHindi");
        if (!sectionHindiTable.equals(sectionHindiTableFound)) {
            return new ValidationResult(false, "SectionHindi(com.tordevio.criminallaw.SectionHindi).\n Expected:\n" + sectionHindiTable + "\n Found:\n" + sectionHindiTableFound);
        }
        HashMap map6 = new HashMap(8);
        map6.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("offence", new TableInfo.Column("offence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("punishment", new TableInfo.Column("punishment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("cognizableTest", new TableInfo.Column("cognizableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("bailableTest", new TableInfo.Column("bailableTest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("courtType", new TableInfo.Column("courtType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        map6.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo scheduleHindiTable = new TableInfo("ScheduleHindi", map6, hashSet11, hashSet12);
        TableInfo scheduleHindiTableFound = TableInfo.read(db, "ScheduleHindi");
        if (!scheduleHindiTable.equals(scheduleHindiTableFound)) {
            return new ValidationResult(false, "ScheduleHindi(com.tordevio.criminallaw.ScheduleHindi).\n Expected:\n" + scheduleHindiTable + "\n Found:\n" + scheduleHindiTableFound);
        }
        // Reached only when all six tables match their expected definitions.
        return new ValidationResult(true, null);
    }
}
