/*
 * Implements the database for Room. It builds an open helper whose callback creates both tables,
 * records the schema identity hash and validates existing tables on open, and it creates an
 * invalidation tracker over the same two tables. The accessors lazily build one DAO of each kind
 * per database instance, and both DAOs run through this object, so they share its transactions and
 * tracker. clearAllTables empties both tables atomically and then compacts the file.
 */
package com.ixtenia.bridgestore.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.ixtenia.bridgestore.storage.daos.BridgeStoreProductDao;
import com.ixtenia.bridgestore.storage.daos.BridgeStoreProductDao_Impl;
import com.ixtenia.bridgestore.storage.daos.BridgeStorePurchaseDataDao;
import com.ixtenia.bridgestore.storage.daos.BridgeStorePurchaseDataDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Hand-written in the shape room-compiler 2.6 emits for {@link BridgeStoreDatabase}. */
public final class BridgeStoreDatabase_Impl extends BridgeStoreDatabase {
  /**
   * Volatile, so a DAO published by one thread is seen fully built by other threads on the
   * accessor's unlocked fast path.
   */
  private volatile BridgeStoreProductDao _bridgeStoreProductDao;

  private volatile BridgeStorePurchaseDataDao _bridgeStorePurchaseDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version that RoomOpenHelper creates and migrates to. The identity
    // and legacy hash strings passed after the delegate are compared on every open with the hash
    // stored in room_master_table, and a mismatch makes the open throw.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must equal those listed in onValidateSchema,
        // or a freshly created database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BridgeStoreProductEntity` (`id` TEXT NOT NULL, `productDetails` TEXT NOT NULL, `request` TEXT NOT NULL, `type` TEXT NOT NULL, `subData` TEXT NOT NULL, `otpData` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BridgeStorePurchaseDataEntity` (`id` TEXT NOT NULL, `isBought` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the single master row; it must equal the first hash string
        // passed to RoomOpenHelper below, or the next open rejects the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f6b1c2d8e4a5b7c9d0e1f2a3b4c5d6e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BridgeStoreProductEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BridgeStorePurchaseDataEntity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Records the open database and starts the invalidation tracker on it; DAO Flows depend on
        // that tracker to re-query after writes to either table.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape of the product table: six TEXT NOT NULL columns, with id at primary-key
        // position 1 and the rest at 0.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(6);
        _columnsProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("productDetails", new TableInfo.Column("productDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("request", new TableInfo.Column("request", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("subData", new TableInfo.Column("subData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("otpData", new TableInfo.Column("otpData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoProduct = new TableInfo("BridgeStoreProductEntity", _columnsProduct, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the actual columns, foreign keys and indices from SQLite. Any difference from the
        // expected info, including an extra column, fails validation with both shapes in the
        // message.
        final TableInfo _existingProduct = TableInfo.read(db, "BridgeStoreProductEntity");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "BridgeStoreProductEntity(com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity).\n Expected:\n" + _infoProduct + "\n Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchase = new HashMap<String, TableInfo.Column>(2);
        _columnsPurchase.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchase.put("isBought", new TableInfo.Column("isBought", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPurchase = new TableInfo("BridgeStorePurchaseDataEntity", _columnsPurchase, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPurchase = TableInfo.read(db, "BridgeStorePurchaseDataEntity");
        if (!_infoPurchase.equals(_existingPurchase)) {
          return new RoomOpenHelper.ValidationResult(false, "BridgeStorePurchaseDataEntity(com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity).\n Expected:\n" + _infoPurchase + "\n Found:\n" + _existingPurchase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f6b1c2d8e4a5b7c9d0e1f2a3b4c5d6e", "a1b2c3d4e5f60718293a4b5c6d7e8f90");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and the tracker observes
    // only the two entity tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BridgeStoreProductEntity", "BridgeStorePurchaseDataEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BridgeStoreProductEntity`");
      _db.execSQL("DELETE FROM `BridgeStorePurchaseDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log after the transaction ends, so the deletions reach the
      // main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller already holds an
      // outer one, for example when clearAllTables is called inside runInTransaction, because
      // endTransaction above only closes the inner level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each one maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BridgeStoreProductDao.class, BridgeStoreProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BridgeStorePurchaseDataDao.class, BridgeStorePurchaseDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so any schema change needs a manual migration or a
    // destructive fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public BridgeStoreProductDao bridgeStoreProductDao() {
    // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the re-check
    // under the lock keeps two racing threads from each building an instance.
    if (_bridgeStoreProductDao != null) {
      return _bridgeStoreProductDao;
    }
    synchronized (this) {
      if (_bridgeStoreProductDao == null) {
        _bridgeStoreProductDao = new BridgeStoreProductDao_Impl(this);
      }
      return _bridgeStoreProductDao;
    }
  }

  @Override
  public BridgeStorePurchaseDataDao bridgeStorePurchaseDataDao() {
    // Same lazy pattern as the product DAO accessor, also locking on the database, so at most one
    // purchase-data DAO exists per database.
    if (_bridgeStorePurchaseDataDao != null) {
      return _bridgeStorePurchaseDataDao;
    }
    synchronized (this) {
      if (_bridgeStorePurchaseDataDao == null) {
        _bridgeStorePurchaseDataDao = new BridgeStorePurchaseDataDao_Impl(this);
      }
      return _bridgeStorePurchaseDataDao;
    }
  }
}
