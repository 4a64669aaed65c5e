/*
 * Concrete Room database behind MyDatabase. createOpenHelper wraps a DatabaseSchemaCallback in a
 * RoomOpenHelper, and createInvalidationTracker watches the six chapter, section and schedule
 * tables. Each DAO getter lazily builds one implementation per database instance. clearAllTables
 * empties those six tables in a single transaction, then checkpoints the log and compacts the
 * file.
 */
package com.tordevio.criminallaw;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Volatile, so a thread reading the field outside the lock sees a fully built DAO.
  private volatile SectionDao _ipcDao;

  private volatile HindiLawDao _ipcHindiDao;

  // DatabaseSchemaCallback is no RoomDatabase subclass, so it reaches RoomDatabase's protected
  // members through these package-private bridges and the override below (declared here, the
  // method becomes reachable from this package).
  List<? extends androidx.room.RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  @Override
  protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Configuration _openHelperConfiguration = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, new androidx.room.RoomOpenHelper(config, new DatabaseSchemaCallback(this, 29),
        "a773c41e6d75ac76bd43d62b84fb3d37", "0edc393acb6b511665d143a2bf7eb4f3"), false, false);
    // The factory supplied in the configuration picks the SQLite open-helper implementation; this
    // method only assembles its configuration.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_openHelperConfiguration);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps stay empty and the tracker watches just
    // the six table names given.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Chapter","Section","Schedule","ChapterHindi","SectionHindi","ScheduleHindi");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `Schedule`");
      _db.execSQL("DELETE FROM `ChapterHindi`");
      _db.execSQL("DELETE FROM `SectionHindi`");
      _db.execSQL("DELETE FROM `ScheduleHindi`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete fails; VACUUM is skipped while this connection is still inside a
      // transaction, because SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO class maps to the type converters its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SectionDao.class, LawDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HindiLawDao.class, HindiLawDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both results are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SectionDao ipcDao() {
    // First check without the lock for speed; the second check inside it stops two threads from
    // each creating a LawDaoImpl.
    if (_ipcDao != null) {
      return _ipcDao;
    } else {
      synchronized(this) {
        if(_ipcDao == null) {
          _ipcDao = new LawDaoImpl(this);
        }
        return _ipcDao;
      }
    }
  }

  @Override
  public HindiLawDao ipcHindiDao() {
    // Same double-checked pattern, giving one HindiLawDao_Impl per database.
    if (_ipcHindiDao != null) {
      return _ipcHindiDao;
    } else {
      synchronized(this) {
        if(_ipcHindiDao == null) {
          _ipcHindiDao = new HindiLawDao_Impl(this);
        }
        return _ipcHindiDao;
      }
    }
  }
}
