/*
 * Room database class declaring two DAO accessors and the DB_NAME constant.
 */
package com.tordevio.criminallaw;

public abstract class MyDatabase extends androidx.room.RoomDatabase {
    public static final String DB_NAME = "ipc_diglot";

    public abstract HindiLawDao ipcHindiDao();

    public abstract SectionDao ipcDao();
}
