/*
 * Backs EngineDatabase with Room's runtime. createOpenHelper builds the SQLite helper, whose
 * delegate creates, drops, opens and checks the three tables. createInvalidationTracker lists the
 * tables that observers can watch, and the DAO getters each build one implementation on first use.
 * The CREATE statements, the validation maps and the DAO column lists must describe the same
 * columns; changing one without the others makes onValidateSchema fail when the database opens.
 * clearAllTables empties the data but keeps the schema.
 */
package com.example.draw_engine.data;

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
import com.example.draw_engine.data.dao.AccessoriesDao;
import com.example.draw_engine.data.dao.AccessoriesDao_Impl;
import com.example.draw_engine.data.dao.LayersDao;
import com.example.draw_engine.data.dao.LayersDao_Impl;
import com.example.draw_engine.data.dao.ProjectDao;
import com.example.draw_engine.data.dao.ProjectDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Hand-written in the shape room-compiler 2.6 emits for EngineDatabase. */
public final class EngineDatabase_Impl extends EngineDatabase {
  /**
   * Each DAO field is volatile and is filled once, under the database's lock, by its getter, so
   * every caller shares one DAO per database.
   */
  private volatile ProjectDao _projectDao;

  private volatile LayersDao _layersDao;

  private volatile AccessoriesDao _accessoriesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The Delegate's 1 must equal the @Database version. On each open, RoomOpenHelper compares the
    // stored identity hash with the two hash strings passed below: a match with either passes, and
    // any other value makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every list and bitmap-wrapper column is TEXT holding JSON from EngineConverters, and the
        // project id alone is the key of this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draw_projects` (`id` TEXT NOT NULL, `resultBitmap` TEXT NOT NULL, `undoStates` TEXT NOT NULL, `redoStates` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key is (projectId, layerId), so the same layerId may appear in several projects.
        // drawOrder is the only numeric column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draw_layers` (`layerId` TEXT NOT NULL, `projectId` TEXT NOT NULL, `layerBitmap` TEXT NOT NULL, `layerStartBitmap` TEXT NOT NULL, `undoStates` TEXT NOT NULL, `redoStates` TEXT NOT NULL, `drawings` TEXT NOT NULL, `stashedDrawings` TEXT NOT NULL, `drawOrder` INTEGER NOT NULL, PRIMARY KEY(`projectId`, `layerId`))");
        // AccessoryPosition's five fields are flattened into positionX through rotationAngle.
        // isReflected is stored as an INTEGER 0 or 1, which is how AccessoriesDao_Impl binds it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `draw_accessories` (`accessoryId` TEXT NOT NULL, `projectId` TEXT NOT NULL, `resultBitmap` TEXT NOT NULL, `positionX` REAL NOT NULL, `positionY` REAL NOT NULL, `scale` REAL NOT NULL, `isReflected` INTEGER NOT NULL, `rotationAngle` REAL NOT NULL, PRIMARY KEY(`projectId`, `accessoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that RoomOpenHelper checks on later opens; INSERT OR REPLACE
        // keeps this a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '135babec2af12911049601fe41e0a41f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used on a destructive migration. After the three drops, every registered callback is
        // told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `draw_projects`");
        db.execSQL("DROP TABLE IF EXISTS `draw_layers`");
        db.execSQL("DROP TABLE IF EXISTS `draw_accessories`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand-new file, so callbacks see the tables already
        // made.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // can already query the database and have its writes observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column takes the name, SQL type, not-null flag, position in the primary key
        // (counting from 1, with 0 for none) and default value. CREATED_FROM_ENTITY marks it as
        // expected rather than read from the file.
        final HashMap<String, TableInfo.Column> _columnsDrawProjects = new HashMap<String, TableInfo.Column>(4);
        _columnsDrawProjects.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawProjects.put("resultBitmap", new TableInfo.Column("resultBitmap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawProjects.put("undoStates", new TableInfo.Column("undoStates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawProjects.put("redoStates", new TableInfo.Column("redoStates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDrawProjects = new TableInfo("draw_projects", _columnsDrawProjects, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read collects the file's actual columns, foreign keys and indices. equals
        // compares them with the expected set, so an extra or retyped column fails the check.
        final TableInfo _existingDrawProjects = TableInfo.read(db, "draw_projects");
        if (!_infoDrawProjects.equals(_existingDrawProjects)) {
          // A false result stops Room from opening the database, with this message naming the
          // table, its entity and both shapes.
          return new RoomOpenHelper.ValidationResult(false, "draw_projects(com.example.draw_engine.data.entities.DrawProjectEntity).\n"
                  + " Expected:\n" + _infoDrawProjects + "\n"
                  + " Found:\n" + _existingDrawProjects);
        }
        final HashMap<String, TableInfo.Column> _columnsDrawLayers = new HashMap<String, TableInfo.Column>(9);
        // layerId is key position 2 and projectId is position 1, matching PRIMARY KEY(projectId,
        // layerId); swapping them would fail the check.
        _columnsDrawLayers.put("layerId", new TableInfo.Column("layerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("layerBitmap", new TableInfo.Column("layerBitmap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("layerStartBitmap", new TableInfo.Column("layerStartBitmap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("undoStates", new TableInfo.Column("undoStates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("redoStates", new TableInfo.Column("redoStates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("drawings", new TableInfo.Column("drawings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("stashedDrawings", new TableInfo.Column("stashedDrawings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawLayers.put("drawOrder", new TableInfo.Column("drawOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDrawLayers = new TableInfo("draw_layers", _columnsDrawLayers, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDrawLayers = TableInfo.read(db, "draw_layers");
        if (!_infoDrawLayers.equals(_existingDrawLayers)) {
          return new RoomOpenHelper.ValidationResult(false, "draw_layers(com.example.draw_engine.data.entities.DrawLayerEntity).\n"
                  + " Expected:\n" + _infoDrawLayers + "\n"
                  + " Found:\n" + _existingDrawLayers);
        }
        final HashMap<String, TableInfo.Column> _columnsDrawAccessories = new HashMap<String, TableInfo.Column>(8);
        _columnsDrawAccessories.put("accessoryId", new TableInfo.Column("accessoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawAccessories.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawAccessories.put("resultBitmap", new TableInfo.Column("resultBitmap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawAccessories.put("positionX", new TableInfo.Column("positionX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawAccessories.put("positionY", new TableInfo.Column("positionY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawAccessories.put("scale", new TableInfo.Column("scale", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as INTEGER to match the 0 or 1 the DAO binds, while the REAL columns hold the
        // floats.
        _columnsDrawAccessories.put("isReflected", new TableInfo.Column("isReflected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrawAccessories.put("rotationAngle", new TableInfo.Column("rotationAngle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDrawAccessories = new TableInfo("draw_accessories", _columnsDrawAccessories, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDrawAccessories = TableInfo.read(db, "draw_accessories");
        if (!_infoDrawAccessories.equals(_existingDrawAccessories)) {
          return new RoomOpenHelper.ValidationResult(false, "draw_accessories(com.example.draw_engine.data.entities.AccessoriesEntity).\n"
                  + " Expected:\n" + _infoDrawAccessories + "\n"
                  + " Found:\n" + _existingDrawAccessories);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "135babec2af12911049601fe41e0a41f", "39511ede36fda74c961c61e1d6009f2a");
    // The factory builds the helper from the builder's configuration, so the file name and the
    // open factory come from how EngineDatabase was built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are watched; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "draw_projects", "draw_layers", "draw_accessories");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM do their disk work synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together; if one throws, endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `draw_projects`");
      _db.execSQL("DELETE FROM `draw_layers`");
      _db.execSQL("DELETE FROM `draw_accessories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally, even after a failed delete. The WAL is checkpointed into the
      // main file, and then, outside any enclosing transaction (where SQLite forbids VACUUM), the
      // file is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks these lists against the converters supplied to its builder; AccessoriesDao_Impl
    // asks for none.
    _typeConvertersMap.put(ProjectDao.class, ProjectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LayersDao.class, LayersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccessoriesDao.class, AccessoriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both of these methods return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProjectDao projectDao() {
    // Fast path without the lock: the volatile read sees a DAO only after it is fully built.
    if (_projectDao != null) {
      return _projectDao;
    }
    synchronized (this) {
      if (_projectDao == null) {
        // Locks on the database itself, the same monitor the other two getters use.
        _projectDao = new ProjectDao_Impl(this);
      }
      return _projectDao;
    }
  }

  @Override
  public LayersDao layersDao() {
    if (_layersDao != null) {
      return _layersDao;
    }
    synchronized (this) {
      if (_layersDao == null) {
        _layersDao = new LayersDao_Impl(this);
      }
      return _layersDao;
    }
  }

  @Override
  public AccessoriesDao accessoriesDao() {
    if (_accessoriesDao != null) {
      return _accessoriesDao;
    }
    synchronized (this) {
      if (_accessoriesDao == null) {
        _accessoriesDao = new AccessoriesDao_Impl(this);
      }
      return _accessoriesDao;
    }
  }
}
