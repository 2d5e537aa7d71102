/*
 * Defines and opens a six-table SQLite schema at version 8 and hands out the two DAO objects that
 * read and write it. createOpenHelper wraps a delegate in a RoomOpenHelper. The delegate creates,
 * drops and validates the tables, enables foreign keys and starts invalidation tracking each time
 * the database opens, and forwards each of these events to any registered callbacks.
 * createInvalidationTracker lists the same six tables so that change notifications cover each of
 * them. clearAllTables empties all six tables in one transaction, then checkpoints and vacuums the
 * file. The DAO getters build each DAO lazily, once per database instance, under a lock.
 */
package com.eltatra.android.storage.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class RoverStorage_Impl extends RoverStorage {
  /**
   * Volatile so that the unlocked null check in todayItemDao sees a fully built DAO once another
   * thread has assigned it under the lock.
   */
  private volatile TodayItemDao _todayItemDao;

  /**
   * Lazily built the same way as _todayItemDao, through activeVisitDao.
   */
  private volatile ActiveVisitDao _activeVisitDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 passed to the delegate is the schema version that RoomOpenHelper compares against the
    // version stored in the file to decide between creating the tables, migrating them or just
    // opening them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid uses AUTOINCREMENT, so SQLite never reuses a deleted uid. The nullable columns here
        // (no NOT NULL) must stay nullable in onValidateSchema, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StoredTodayItem` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `service_slug` TEXT NOT NULL, `service_icon_key` TEXT NOT NULL, `service_name` TEXT NOT NULL, `supports_sdv` INTEGER NOT NULL, `time_description` TEXT NOT NULL, `expected_start_date_time` INTEGER, `confirm_start_message` TEXT NOT NULL, `confirm_start_title` TEXT NOT NULL, `conversation_url` TEXT NOT NULL, `au_url` TEXT, `sdv_deep_link` TEXT, `location_description` TEXT, `daily_dashboard_id` TEXT, `started_at` TEXT, `ended_at` TEXT, `sdv_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SensitiveData` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet_location` TEXT, `conversation_url` TEXT NOT NULL, `today_item_uid` INTEGER NOT NULL, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `neighborhood` TEXT, `latitude` TEXT, `longitude` TEXT, `accessToHome` TEXT, FOREIGN KEY(`today_item_uid`) REFERENCES `StoredTodayItem`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PetNameImage` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_url` TEXT NOT NULL, `name` TEXT NOT NULL, `image_small` TEXT NOT NULL, `today_item_uid` INTEGER NOT NULL, FOREIGN KEY(`today_item_uid`) REFERENCES `StoredTodayItem`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // PetEvent has no foreign key; it is tied to a visit only by the visit_url text, so
        // deleting other rows never removes its rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PetEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet` TEXT NOT NULL, `event_type` TEXT NOT NULL, `timestamp` TEXT, `visit_url` TEXT NOT NULL)");
        // The key is the caller-supplied client_id text, not an autoincrement column, so inserting
        // a second row with the same client_id hits the primary-key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitWalk` (`start` INTEGER NOT NULL, `end` INTEGER, `client_id` TEXT NOT NULL, `pets` TEXT NOT NULL, `distance_in_meters` INTEGER NOT NULL, `gps_data` TEXT NOT NULL, `pending_visit_id` TEXT NOT NULL, `pet_names` TEXT NOT NULL, PRIMARY KEY(`client_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitPhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_image` TEXT, `cache_image` TEXT, `pending_visit_id` TEXT NOT NULL, `image_icon` TEXT)");
        // The master table holds one row with id 42 whose identity_hash RoomOpenHelper reads on
        // open and compares against the hashes passed at the end of the delegate constructor. The
        // literal written here is the same as the first of those hashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45f399f92a50d03cbf4cd4d05a4cae0e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all six tables. Callbacks are told only after the drops, so they see an empty
        // schema.
        _db.execSQL("DROP TABLE IF EXISTS `StoredTodayItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SensitiveData`");
        _db.execSQL("DROP TABLE IF EXISTS `PetNameImage`");
        _db.execSQL("DROP TABLE IF EXISTS `PetEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitWalk`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitPhoto`");
        // mCallbacks stays null when no callbacks were registered, so every forwarding loop checks
        // for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker is set up, so code reached from the tracker
        // and callbacks can use it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts table-change tracking on this connection; this must happen after the tables
        // exist, which is why it is done here and not in createOpenHelper.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration step runs, DBUtil removes full-text-search sync triggers from the
        // file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 17 matches the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsStoredTodayItem = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are name, type, not-null flag, position in the primary key (0 means not
        // part of the key), default value and origin. uid is not null and is column 1 of the key,
        // matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in createAllTables.
        _columnsStoredTodayItem.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("service_slug", new TableInfo.Column("service_slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("service_icon_key", new TableInfo.Column("service_icon_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("service_name", new TableInfo.Column("service_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("supports_sdv", new TableInfo.Column("supports_sdv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("time_description", new TableInfo.Column("time_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The false flag matches the missing NOT NULL on expected_start_date_time; flipping either
        // side alone makes validation fail.
        _columnsStoredTodayItem.put("expected_start_date_time", new TableInfo.Column("expected_start_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("confirm_start_message", new TableInfo.Column("confirm_start_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("confirm_start_title", new TableInfo.Column("confirm_start_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("conversation_url", new TableInfo.Column("conversation_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("au_url", new TableInfo.Column("au_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("sdv_deep_link", new TableInfo.Column("sdv_deep_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("location_description", new TableInfo.Column("location_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("daily_dashboard_id", new TableInfo.Column("daily_dashboard_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("started_at", new TableInfo.Column("started_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("ended_at", new TableInfo.Column("ended_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoredTodayItem.put("sdv_url", new TableInfo.Column("sdv_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean the file must also have no foreign keys or indices on this table, or
        // the comparison below fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoredTodayItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoredTodayItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoredTodayItem = new TableInfo("StoredTodayItem", _columnsStoredTodayItem, _foreignKeysStoredTodayItem, _indicesStoredTodayItem);
        final TableInfo _existingStoredTodayItem = TableInfo.read(_db, "StoredTodayItem");
        // The comparison covers the table name, columns, foreign keys and indices as built above
        // against what was read from the file.
        if (! _infoStoredTodayItem.equals(_existingStoredTodayItem)) {
          return new RoomOpenHelper.ValidationResult(false, "StoredTodayItem(com.eltatra.android.storage.room.StoredTodayItem).\n"
                  + " Expected:\n" + _infoStoredTodayItem + "\n"
                  + " Found:\n" + _existingStoredTodayItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSensitiveData = new HashMap<String, TableInfo.Column>(13);
        _columnsSensitiveData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("pet_location", new TableInfo.Column("pet_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("conversation_url", new TableInfo.Column("conversation_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("today_item_uid", new TableInfo.Column("today_item_uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("neighborhood", new TableInfo.Column("neighborhood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSensitiveData.put("accessToHome", new TableInfo.Column("accessToHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensitiveData = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They mirror the FOREIGN KEY clause in the
        // SensitiveData CREATE statement.
        _foreignKeysSensitiveData.add(new TableInfo.ForeignKey("StoredTodayItem", "CASCADE", "NO ACTION", Arrays.asList("today_item_uid"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesSensitiveData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensitiveData = new TableInfo("SensitiveData", _columnsSensitiveData, _foreignKeysSensitiveData, _indicesSensitiveData);
        final TableInfo _existingSensitiveData = TableInfo.read(_db, "SensitiveData");
        if (! _infoSensitiveData.equals(_existingSensitiveData)) {
          return new RoomOpenHelper.ValidationResult(false, "SensitiveData(com.eltatra.android.storage.room.SensitiveData).\n"
                  + " Expected:\n" + _infoSensitiveData + "\n"
                  + " Found:\n" + _existingSensitiveData);
        }
        final HashMap<String, TableInfo.Column> _columnsPetNameImage = new HashMap<String, TableInfo.Column>(5);
        _columnsPetNameImage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetNameImage.put("conversation_url", new TableInfo.Column("conversation_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetNameImage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetNameImage.put("image_small", new TableInfo.Column("image_small", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetNameImage.put("today_item_uid", new TableInfo.Column("today_item_uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPetNameImage = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade from StoredTodayItem as SensitiveData, so deleting one today item removes
        // both kinds of child rows.
        _foreignKeysPetNameImage.add(new TableInfo.ForeignKey("StoredTodayItem", "CASCADE", "NO ACTION", Arrays.asList("today_item_uid"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesPetNameImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPetNameImage = new TableInfo("PetNameImage", _columnsPetNameImage, _foreignKeysPetNameImage, _indicesPetNameImage);
        final TableInfo _existingPetNameImage = TableInfo.read(_db, "PetNameImage");
        if (! _infoPetNameImage.equals(_existingPetNameImage)) {
          return new RoomOpenHelper.ValidationResult(false, "PetNameImage(com.eltatra.android.storage.room.PetNameImage).\n"
                  + " Expected:\n" + _infoPetNameImage + "\n"
                  + " Found:\n" + _existingPetNameImage);
        }
        final HashMap<String, TableInfo.Column> _columnsPetEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsPetEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetEvent.put("pet", new TableInfo.Column("pet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetEvent.put("event_type", new TableInfo.Column("event_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is the only nullable PetEvent column, matching its CREATE statement.
        _columnsPetEvent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPetEvent.put("visit_url", new TableInfo.Column("visit_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPetEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPetEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPetEvent = new TableInfo("PetEvent", _columnsPetEvent, _foreignKeysPetEvent, _indicesPetEvent);
        final TableInfo _existingPetEvent = TableInfo.read(_db, "PetEvent");
        if (! _infoPetEvent.equals(_existingPetEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "PetEvent(com.eltatra.android.storage.room.PetEvent).\n"
                  + " Expected:\n" + _infoPetEvent + "\n"
                  + " Found:\n" + _existingPetEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitWalk = new HashMap<String, TableInfo.Column>(8);
        // start is not null but has position 0, because the table key is only client_id.
        _columnsVisitWalk.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitWalk.put("end", new TableInfo.Column("end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks client_id as the whole primary key, as declared by PRIMARY
        // KEY(`client_id`).
        _columnsVisitWalk.put("client_id", new TableInfo.Column("client_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitWalk.put("pets", new TableInfo.Column("pets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitWalk.put("distance_in_meters", new TableInfo.Column("distance_in_meters", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitWalk.put("gps_data", new TableInfo.Column("gps_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitWalk.put("pending_visit_id", new TableInfo.Column("pending_visit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitWalk.put("pet_names", new TableInfo.Column("pet_names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitWalk = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitWalk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitWalk = new TableInfo("VisitWalk", _columnsVisitWalk, _foreignKeysVisitWalk, _indicesVisitWalk);
        final TableInfo _existingVisitWalk = TableInfo.read(_db, "VisitWalk");
        if (! _infoVisitWalk.equals(_existingVisitWalk)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitWalk(com.eltatra.android.storage.room.VisitWalk).\n"
                  + " Expected:\n" + _infoVisitWalk + "\n"
                  + " Found:\n" + _existingVisitWalk);
        }
        final HashMap<String, TableInfo.Column> _columnsVisitPhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsVisitPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // remote_image, cache_image and image_icon may all be null, so a photo row can exist with
        // only pending_visit_id set.
        _columnsVisitPhoto.put("remote_image", new TableInfo.Column("remote_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitPhoto.put("cache_image", new TableInfo.Column("cache_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitPhoto.put("pending_visit_id", new TableInfo.Column("pending_visit_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisitPhoto.put("image_icon", new TableInfo.Column("image_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitPhoto = new TableInfo("VisitPhoto", _columnsVisitPhoto, _foreignKeysVisitPhoto, _indicesVisitPhoto);
        final TableInfo _existingVisitPhoto = TableInfo.read(_db, "VisitPhoto");
        if (! _infoVisitPhoto.equals(_existingVisitPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "VisitPhoto(com.eltatra.android.storage.room.VisitPhoto).\n"
                  + " Expected:\n" + _infoVisitPhoto + "\n"
                  + " Found:\n" + _existingVisitPhoto);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "45f399f92a50d03cbf4cd4d05a4cae0e", "49edcffcb3b9cc1713eae1b453aded34");
    // Builds the helper configuration from the caller's context and file name, with the
    // RoomOpenHelper above as the callback that drives create, migrate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the database configuration chooses the SupportSQLiteOpenHelper
    // implementation; this class only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist in this schema, so both maps are empty and only
    // the six table names are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StoredTodayItem","SensitiveData","PetNameImage","PetEvent","VisitWalk","VisitPhoto");
  }

  @Override
  public void clearAllTables() {
    // Deleting every table is blocking work, so the base class rejects calls made on the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From Lollipop on, foreign-key checks can be deferred inside the transaction; older versions
    // switch enforcement off around it instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run only at commit, when every table is already empty. This way a
        // delete's order relative to parent and child tables cannot raise a constraint error
        // midway, and the setting resets when the transaction ends.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // StoredTodayItem goes first; with foreign keys on, its CASCADE also clears SensitiveData
      // and PetNameImage before their own DELETE statements run.
      _db.execSQL("DELETE FROM `StoredTodayItem`");
      _db.execSQL("DELETE FROM `SensitiveData`");
      _db.execSQL("DELETE FROM `PetNameImage`");
      _db.execSQL("DELETE FROM `PetEvent`");
      _db.execSQL("DELETE FROM `VisitWalk`");
      _db.execSQL("DELETE FROM `VisitPhoto`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // In the finally block, the transaction is ended and enforcement is restored even if a
      // delete threw.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves logged pages into the main file before VACUUM; the returned
      // cursor is closed at once because only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. This check skips it when the caller holds an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so the
    // base class can check that the required converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TodayItemDao.class, TodayItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveVisitDao.class, ActiveVisitDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ActiveVisitDao activeVisitDao() {
    // The fast path skips the lock once the DAO exists; the second null check under the lock stops
    // two threads from each building one.
    if (_activeVisitDao != null) {
      return _activeVisitDao;
    } else {
      synchronized(this) {
        if(_activeVisitDao == null) {
          _activeVisitDao = new ActiveVisitDao_Impl(this);
        }
        return _activeVisitDao;
      }
    }
  }

  @Override
  public TodayItemDao todayItemDao() {
    // Same double-checked lazy creation as activeVisitDao, sharing this instance as the lock.
    if (_todayItemDao != null) {
      return _todayItemDao;
    } else {
      synchronized(this) {
        if(_todayItemDao == null) {
          _todayItemDao = new TodayItemDao_Impl(this);
        }
        return _todayItemDao;
      }
    }
  }
}
