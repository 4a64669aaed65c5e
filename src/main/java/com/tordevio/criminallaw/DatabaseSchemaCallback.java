package com.tordevio.criminallaw;

import androidx.room.c0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Manages six tables: Chapter, Section and Schedule, plus Hindi copies with identical columns.
 * createAllTables, dropAllTables and onValidateSchema must all list the same tables and columns.
 */
public final class DatabaseSchemaCallback extends androidx.room.b0_2 {
    final MyDatabase_Impl database;

    public DatabaseSchemaCallback(MyDatabase_Impl myDatabase_Impl, int i) {
        super(i);
        this.database = myDatabase_Impl;
    }

    @Override
    public void createAllTables(w1.b_2 db) {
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
    public void dropAllTables(w1.b_2 db) {
        // Drops every table that createAllTables makes except room_master_table.
        db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        db.execSQL("DROP TABLE IF EXISTS `Section`");
        db.execSQL("DROP TABLE IF EXISTS `Schedule`");
        db.execSQL("DROP TABLE IF EXISTS `ChapterHindi`");
        db.execSQL("DROP TABLE IF EXISTS `SectionHindi`");
        db.execSQL("DROP TABLE IF EXISTS `ScheduleHindi`");
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((h2.c_2) it.next()).getClass();
            }
        }
    }

    @Override
    public void onCreate(w1.b_2 db) {
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                h2.c_2 databaseCallback = (h2.c_2) it.next();
                databaseCallback.getClass();
                g8.g_2.j("db", db);
            }
        }
    }

    @Override
    public void onOpen(w1.b_2 db) {
        // The connection is stored before the invalidation tracker is set up and before the
        // callbacks run, so both work against this connection.
        this.database.mDatabase = db;
        this.database.internalInitInvalidationTracker(db);
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((h2.c_2) it.next()).a(db);
            }
        }
    }

    @Override
    public void onPostMigrate(w1.b_2 db) {
    }

    @Override
    public void onPreMigrate(w1.b_2 db) {
        p2.f_2.l(db);
    }

    @Override
    public c0_2 onValidateSchema(w1.b_2 db) {
        // The expected column names and types here repeat the Chapter CREATE TABLE statement. A
        // change in either place must be mirrored in the other.
        HashMap map = new HashMap(4);
        map.put("rowid", new u1.a_2(1, 1, "rowid", "INTEGER", null, true));
        map.put("chapNo", new u1.a_2(0, 1, "chapNo", "TEXT", null, false));
        map.put("chapTitle", new u1.a_2(0, 1, "chapTitle", "TEXT", null, false));
        map.put("secRange", new u1.a_2(0, 1, "secRange", "TEXT", null, false));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        u1.e_2 chapterTable = new u1.e_2("Chapter", map, hashSet, hashSet2);
        u1.e_2 chapterTableFound = u1.e_2.a(db, "Chapter");
        // Validation stops at the first table that differs. The result carries the table name, its
        // expected and found descriptions, and false.
        if (!chapterTable.equals(chapterTableFound)) {
            return new c0_2("Chapter(com.tordevio.criminallaw.Chapter).\n Expected:\n" + chapterTable + "\n Found:\n" + chapterTableFound, false);
        }
        // Section and SectionHindi share the same six columns, including aiExplanation.
        HashMap map2 = new HashMap(6);
        map2.put("rowid", new u1.a_2(1, 1, "rowid", "INTEGER", null, true));
        map2.put("secNo", new u1.a_2(0, 1, "secNo", "TEXT", null, false));
        map2.put("secTitle", new u1.a_2(0, 1, "secTitle", "TEXT", null, false));
        map2.put("secText", new u1.a_2(0, 1, "secText", "TEXT", null, false));
        map2.put("chapNo", new u1.a_2(0, 1, "chapNo", "TEXT", null, false));
        map2.put("aiExplanation", new u1.a_2(0, 1, "aiExplanation", "TEXT", null, false));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        u1.e_2 sectionTable = new u1.e_2("Section", map2, hashSet3, hashSet4);
        u1.e_2 sectionTableFound = u1.e_2.a(db, "Section");
        if (!sectionTable.equals(sectionTableFound)) {
            return new c0_2("Section(com.tordevio.criminallaw.Section).\n Expected:\n" + sectionTable + "\n Found:\n" + sectionTableFound, false);
        }
        // Schedule and ScheduleHindi share these eight columns.
        HashMap map3 = new HashMap(8);
        map3.put("rowid", new u1.a_2(1, 1, "rowid", "INTEGER", null, true));
        map3.put("secNo", new u1.a_2(0, 1, "secNo", "TEXT", null, false));
        map3.put("offence", new u1.a_2(0, 1, "offence", "TEXT", null, false));
        map3.put("punishment", new u1.a_2(0, 1, "punishment", "TEXT", null, false));
        map3.put("cognizableTest", new u1.a_2(0, 1, "cognizableTest", "TEXT", null, false));
        map3.put("bailableTest", new u1.a_2(0, 1, "bailableTest", "TEXT", null, false));
        map3.put("courtType", new u1.a_2(0, 1, "courtType", "TEXT", null, false));
        map3.put("chapNo", new u1.a_2(0, 1, "chapNo", "TEXT", null, false));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        u1.e_2 scheduleTable = new u1.e_2("Schedule", map3, hashSet5, hashSet6);
        u1.e_2 scheduleTableFound = u1.e_2.a(db, "Schedule");
        if (!scheduleTable.equals(scheduleTableFound)) {
            return new c0_2("Schedule(com.tordevio.criminallaw.Schedule).\n Expected:\n" + scheduleTable + "\n Found:\n" + scheduleTableFound, false);
        }
        // The Hindi tables are checked against the same column sets as the English ones; only the
        // table name differs.
        HashMap map4 = new HashMap(4);
        map4.put("rowid", new u1.a_2(1, 1, "rowid", "INTEGER", null, true));
        map4.put("chapNo", new u1.a_2(0, 1, "chapNo", "TEXT", null, false));
        map4.put("chapTitle", new u1.a_2(0, 1, "chapTitle", "TEXT", null, false));
        map4.put("secRange", new u1.a_2(0, 1, "secRange", "TEXT", null, false));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        u1.e_2 chapterHindiTable = new u1.e_2("ChapterHindi", map4, hashSet7, hashSet8);
        u1.e_2 chapterHindiTableFound = u1.e_2.a(db, "ChapterHindi");
        if (!chapterHindiTable.equals(chapterHindiTableFound)) {
            return new c0_2("ChapterHindi(com.tordevio.criminallaw.ChapterHindi).\n Expected:\n" + chapterHindiTable + "\n Found:\n" + chapterHindiTableFound, false);
        }
        HashMap map5 = new HashMap(6);
        map5.put("rowid", new u1.a_2(1, 1, "rowid", "INTEGER", null, true));
        map5.put("secNo", new u1.a_2(0, 1, "secNo", "TEXT", null, false));
        map5.put("secTitle", new u1.a_2(0, 1, "secTitle", "TEXT", null, false));
        map5.put("secText", new u1.a_2(0, 1, "secText", "TEXT", null, false));
        map5.put("chapNo", new u1.a_2(0, 1, "chapNo", "TEXT", null, false));
        map5.put("aiExplanation", new u1.a_2(0, 1, "aiExplanation", "TEXT", null, false));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        u1.e_2 sectionHindiTable = new u1.e_2("SectionHindi", map5, hashSet9, hashSet10);
        u1.e_2 sectionHindiTableFound = u1.e_2.a(db, "SectionHindi");
        if (!sectionHindiTable.equals(sectionHindiTableFound)) {
            return new c0_2("SectionHindi(com.tordevio.criminallaw.SectionHindi).\n Expected:\n" + sectionHindiTable + "\n Found:\n" + sectionHindiTableFound, false);
        }
        HashMap map6 = new HashMap(8);
        map6.put("rowid", new u1.a_2(1, 1, "rowid", "INTEGER", null, true));
        map6.put("secNo", new u1.a_2(0, 1, "secNo", "TEXT", null, false));
        map6.put("offence", new u1.a_2(0, 1, "offence", "TEXT", null, false));
        map6.put("punishment", new u1.a_2(0, 1, "punishment", "TEXT", null, false));
        map6.put("cognizableTest", new u1.a_2(0, 1, "cognizableTest", "TEXT", null, false));
        map6.put("bailableTest", new u1.a_2(0, 1, "bailableTest", "TEXT", null, false));
        map6.put("courtType", new u1.a_2(0, 1, "courtType", "TEXT", null, false));
        map6.put("chapNo", new u1.a_2(0, 1, "chapNo", "TEXT", null, false));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        u1.e_2 scheduleHindiTable = new u1.e_2("ScheduleHindi", map6, hashSet11, hashSet12);
        u1.e_2 scheduleHindiTableFound = u1.e_2.a(db, "ScheduleHindi");
        if (!scheduleHindiTable.equals(scheduleHindiTableFound)) {
            return new c0_2("ScheduleHindi(com.tordevio.criminallaw.ScheduleHindi).\n Expected:\n" + scheduleHindiTable + "\n Found:\n" + scheduleHindiTableFound, false);
        }
        // Reached only when all six tables match their expected definitions.
        return new c0_2(null, true);
    }
}
