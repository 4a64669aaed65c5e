package com.tordevio.criminallaw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // volatile, so a DAO published by one thread is seen fully built by others in the unsynchronized
  // first check.
  private volatile SectionDao _ipcDao;

  private volatile HindiLawDao _ipcHindiDao;

  @Override
  public w1.e_2 createOpenHelper(final androidx.room.d_2 config) {
    final w1.c_2 _openHelperConfiguration = new w1.c_2(config.a, config.b, new androidx.room.d0_2(config, new DatabaseSchemaCallback(this, 29),
        "a773c41e6d75ac76bd43d62b84fb3d37", "0edc393acb6b511665d143a2bf7eb4f3"), false, false);
    final w1.e_2 _helper = config.c.create(_openHelperConfiguration);
    return _helper;
  }

  @Override
  public androidx.room.p_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These six names must match the tables cleared in clearAllTables.
    return new androidx.room.p_2(this, _shadowTablesMap, _viewTables, "Chapter","Section","Schedule","ChapterHindi","SectionHindi","ScheduleHindi");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so this must be called from a background thread.
    super.assertNotMainThread();
    final w1.b_2 _db = super.getOpenHelper().getWritableDatabase();
    // All six deletes commit together or not at all.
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
      // Runs in finally, so the checkpoint and VACUUM happen even when a delete throws.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SectionDao.class, LawDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HindiLawDao.class, HindiLawDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends t1.a_2>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or migrations are declared; both collections are always empty.
    final HashSet<Class<? extends t1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends t1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<t1.b_2> getAutoMigrations(
      final Map<Class<? extends t1.a_2>, t1.a_2> autoMigrationSpecsMap) {
    final List<t1.b_2> _autoMigrations = new ArrayList<t1.b_2>();
    return _autoMigrations;
  }

  @Override
  public SectionDao ipcDao() {
    // Double-checked lazy creation gives one LawDaoImpl per database and locks only on the first
    // calls.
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
    // Same double-checked pattern, giving one HindiLawDao2 per database.
    if (_ipcHindiDao != null) {
      return _ipcHindiDao;
    } else {
      synchronized(this) {
        if(_ipcHindiDao == null) {
          _ipcHindiDao = new HindiLawDao2(this);
        }
        return _ipcHindiDao;
      }
    }
  }
}
