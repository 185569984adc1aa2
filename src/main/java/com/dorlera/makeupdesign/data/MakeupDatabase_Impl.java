/*
 * Defines the concrete SQLite schema for face and template records and manages their tables
 * through the androidx Room runtime. createOpenHelper wraps a delegate for schema version 6 in a
 * RoomOpenHelper. On a new file that helper runs createAllTables and then onCreate. On a version
 * change it runs the migration hooks and onValidateSchema. Each open ends in onOpen, which stores
 * the database in the inherited mDatabase and starts the tracker built by
 * createInvalidationTracker. The inherited callback list mCallbacks is forwarded to from create,
 * open and destructive-drop events, and the two DAO getters lazily build one shared DAO each over
 * this database.
 */
package com.dorlera.makeupdesign.data;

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

import com.dorlera.makeupdesign.data.face.FaceDao;
import com.dorlera.makeupdesign.data.face.FaceDao_Impl;
import com.dorlera.makeupdesign.data.template.TemplateDao;
import com.dorlera.makeupdesign.data.template.TemplateDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete MakeupDatabase whose schema, callbacks and DAO wiring all have to match the entity
 * classes named in the validation messages below, or opening fails validation.
 */
public final class MakeupDatabase_Impl extends MakeupDatabase {
  /**
   * Set at most once by templateDao; volatile so the unlocked read there sees a fully built DAO
   * published by another thread.
   */
  private volatile TemplateDao _templateDao;

  /**
   * Set at most once by faceDao; volatile for the same unlocked-read reason as _templateDao.
   */
  private volatile FaceDao _faceDao;

  /**
   * Builds the SQLite open helper from the builder configuration; the delegate defined inline
   * decides how tables are created, dropped, migrated and checked.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 6 passed to the delegate is the schema version. The helper compares it with the version
    // stored in the file to choose between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nine columns: every type column is NOT NULL and only uri may be null; id alone is the
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `templateDatabase` (`id` INTEGER NOT NULL, `browsType` INTEGER NOT NULL, `eyeType` INTEGER NOT NULL, `faceType` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, `hairType` INTEGER NOT NULL, `mouthType` INTEGER NOT NULL, `noseType` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))");
        // 53 columns: id, lastUpdateDate, seven type columns, uri, listOfActions, lensesType and
        // lashesType make 13, plus ten colour groups of four channels (alpha, red, green, blue)
        // for face, mouth, brows, six blush slots and hair. All colour and lens/lash columns are
        // nullable, so a row may leave them unset.
        db.execSQL("CREATE TABLE IF NOT EXISTS `faceDatabase` (`id` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `brownType` INTEGER NOT NULL, `eyeType` INTEGER NOT NULL, `faceType` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, `hairType` INTEGER NOT NULL, `mouthType` INTEGER NOT NULL, `noseType` INTEGER NOT NULL, `uri` TEXT, `listOfActions` TEXT NOT NULL, `lensesType` INTEGER, `lashesType` INTEGER, `facealpha` INTEGER, `facered` INTEGER, `facegreen` INTEGER, `faceblue` INTEGER, `mouthalpha` INTEGER, `mouthred` INTEGER, `mouthgreen` INTEGER, `mouthblue` INTEGER, `browsalpha` INTEGER, `browsred` INTEGER, `browsgreen` INTEGER, `browsblue` INTEGER, `blushOnealpha` INTEGER, `blushOnered` INTEGER, `blushOnegreen` INTEGER, `blushOneblue` INTEGER, `blushTwoalpha` INTEGER, `blushTwored` INTEGER, `blushTwogreen` INTEGER, `blushTwoblue` INTEGER, `blushThreealpha` INTEGER, `blushThreered` INTEGER, `blushThreegreen` INTEGER, `blushThreeblue` INTEGER, `blushFouralpha` INTEGER, `blushFourred` INTEGER, `blushFourgreen` INTEGER, `blushFourblue` INTEGER, `blushFivealpha` INTEGER, `blushFivered` INTEGER, `blushFivegreen` INTEGER, `blushFiveblue` INTEGER, `blushSixalpha` INTEGER, `blushSixred` INTEGER, `blushSixgreen` INTEGER, `blushSixblue` INTEGER, `hairalpha` INTEGER, `hairred` INTEGER, `hairgreen` INTEGER, `hairblue` INTEGER, PRIMARY KEY(`id`))");
        // Link table whose composite key (faceId, featureType) lets a face hold each feature type
        // at most once; a duplicate pair violates the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `faceFeatureType` (`faceId` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, PRIMARY KEY(`faceId`, `featureType`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `templateFeatureType` (`templateId` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, PRIMARY KEY(`templateId`, `featureType`))");
        // The master table holds the identity string that the helper later compares. INSERT OR
        // REPLACE overwrites the single row, so re-running creation after a drop does not fail on
        // a duplicate id.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string written here is the same identity string passed to RoomOpenHelper further
        // down; the two must stay equal or an existing file will not be accepted as this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ef437d59e736616ba52e0a61903c739')");
      }

      // Drops only the four entity tables, leaving room_master_table in place; createAllTables
      // then rewrites its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `templateDatabase`");
        db.execSQL("DROP TABLE IF EXISTS `faceDatabase`");
        db.execSQL("DROP TABLE IF EXISTS `faceFeatureType`");
        db.execSQL("DROP TABLE IF EXISTS `templateFeatureType`");
        // Registered callbacks are told after the tables are gone, so their onDestructiveMigration
        // sees an empty schema; a null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and only forwards the event; tables
      // already exist when callbacks run.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Called on every successful open, including after create or migrate.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker is initialised, because the tracker and later queries reach
        // the database through this field.
        mDatabase = db;
        // Sets up change tracking on this connection so observers of the four tables listed in
        // createInvalidationTracker are notified of writes.
        internalInitInvalidationTracker(db);
        // Callbacks run last, after the database is stored and tracking is active, so they can use
        // it fully.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration step runs, trigger objects that keep FTS tables in sync are removed
      // so migrations can alter tables freely.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after migrations here.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table's live schema, read with TableInfo.read, against the expected
      // description built below. It returns at the first mismatch, so later tables are not checked
      // once one fails. The message names the table and its entity class and prints both the
      // expected and found forms.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 9 equals the column count in the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsTemplateDatabase = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 means not in
        // the key, 1 is the first key column), default value and source. They must agree with the
        // CREATE statement, or validation fails on a database this class created itself.
        _columnsTemplateDatabase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("browsType", new TableInfo.Column("browsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("eyeType", new TableInfo.Column("eyeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("faceType", new TableInfo.Column("faceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("featureType", new TableInfo.Column("featureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("hairType", new TableInfo.Column("hairType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("mouthType", new TableInfo.Column("mouthType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateDatabase.put("noseType", new TableInfo.Column("noseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uri is the one nullable column here, matching TEXT without NOT NULL above.
        _columnsTemplateDatabase.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets: the table declares neither, and any found in the file
        // would count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateDatabase = new TableInfo("templateDatabase", _columnsTemplateDatabase, _foreignKeysTemplateDatabase, _indicesTemplateDatabase);
        final TableInfo _existingTemplateDatabase = TableInfo.read(db, "templateDatabase");
        // TableInfo equality covers table name, columns, foreign keys and indices, so a changed
        // nullability or key position alone is enough to fail.
        if (!_infoTemplateDatabase.equals(_existingTemplateDatabase)) {
          return new RoomOpenHelper.ValidationResult(false, "templateDatabase(com.dorlera.makeupdesign.data.template.TemplateEntity).\n"
                  + " Expected:\n" + _infoTemplateDatabase + "\n"
                  + " Found:\n" + _existingTemplateDatabase);
        }
        // The capacity of 53 matches the column tally in the faceDatabase CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFaceDatabase = new HashMap<String, TableInfo.Column>(53);
        _columnsFaceDatabase.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("lastUpdateDate", new TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("brownType", new TableInfo.Column("brownType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("eyeType", new TableInfo.Column("eyeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("faceType", new TableInfo.Column("faceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("featureType", new TableInfo.Column("featureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("hairType", new TableInfo.Column("hairType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("mouthType", new TableInfo.Column("mouthType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("noseType", new TableInfo.Column("noseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // listOfActions is the only TEXT column required to be non-null; uri stays nullable.
        _columnsFaceDatabase.put("listOfActions", new TableInfo.Column("listOfActions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on every column has not-null false, matching the CREATE statement where these
        // INTEGER columns carry no NOT NULL.
        _columnsFaceDatabase.put("lensesType", new TableInfo.Column("lensesType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("lashesType", new TableInfo.Column("lashesType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("facealpha", new TableInfo.Column("facealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("facered", new TableInfo.Column("facered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("facegreen", new TableInfo.Column("facegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("faceblue", new TableInfo.Column("faceblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("mouthalpha", new TableInfo.Column("mouthalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("mouthred", new TableInfo.Column("mouthred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("mouthgreen", new TableInfo.Column("mouthgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("mouthblue", new TableInfo.Column("mouthblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("browsalpha", new TableInfo.Column("browsalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("browsred", new TableInfo.Column("browsred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("browsgreen", new TableInfo.Column("browsgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("browsblue", new TableInfo.Column("browsblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushOnealpha", new TableInfo.Column("blushOnealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushOnered", new TableInfo.Column("blushOnered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushOnegreen", new TableInfo.Column("blushOnegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushOneblue", new TableInfo.Column("blushOneblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushTwoalpha", new TableInfo.Column("blushTwoalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushTwored", new TableInfo.Column("blushTwored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushTwogreen", new TableInfo.Column("blushTwogreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushTwoblue", new TableInfo.Column("blushTwoblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushThreealpha", new TableInfo.Column("blushThreealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushThreered", new TableInfo.Column("blushThreered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushThreegreen", new TableInfo.Column("blushThreegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushThreeblue", new TableInfo.Column("blushThreeblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFouralpha", new TableInfo.Column("blushFouralpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFourred", new TableInfo.Column("blushFourred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFourgreen", new TableInfo.Column("blushFourgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFourblue", new TableInfo.Column("blushFourblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFivealpha", new TableInfo.Column("blushFivealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFivered", new TableInfo.Column("blushFivered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFivegreen", new TableInfo.Column("blushFivegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushFiveblue", new TableInfo.Column("blushFiveblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushSixalpha", new TableInfo.Column("blushSixalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushSixred", new TableInfo.Column("blushSixred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushSixgreen", new TableInfo.Column("blushSixgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("blushSixblue", new TableInfo.Column("blushSixblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("hairalpha", new TableInfo.Column("hairalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("hairred", new TableInfo.Column("hairred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("hairgreen", new TableInfo.Column("hairgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceDatabase.put("hairblue", new TableInfo.Column("hairblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceDatabase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceDatabase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceDatabase = new TableInfo("faceDatabase", _columnsFaceDatabase, _foreignKeysFaceDatabase, _indicesFaceDatabase);
        final TableInfo _existingFaceDatabase = TableInfo.read(db, "faceDatabase");
        if (!_infoFaceDatabase.equals(_existingFaceDatabase)) {
          return new RoomOpenHelper.ValidationResult(false, "faceDatabase(com.dorlera.makeupdesign.data.face.FaceEntity).\n"
                  + " Expected:\n" + _infoFaceDatabase + "\n"
                  + " Found:\n" + _existingFaceDatabase);
        }
        // Both columns are in the key: faceId at position 1 and featureType at position 2,
        // matching PRIMARY KEY(faceId, featureType).
        final HashMap<String, TableInfo.Column> _columnsFaceFeatureType = new HashMap<String, TableInfo.Column>(2);
        _columnsFaceFeatureType.put("faceId", new TableInfo.Column("faceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFaceFeatureType.put("featureType", new TableInfo.Column("featureType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFaceFeatureType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFaceFeatureType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFaceFeatureType = new TableInfo("faceFeatureType", _columnsFaceFeatureType, _foreignKeysFaceFeatureType, _indicesFaceFeatureType);
        final TableInfo _existingFaceFeatureType = TableInfo.read(db, "faceFeatureType");
        if (!_infoFaceFeatureType.equals(_existingFaceFeatureType)) {
          return new RoomOpenHelper.ValidationResult(false, "faceFeatureType(com.dorlera.makeupdesign.data.face.FaceFeatureType).\n"
                  + " Expected:\n" + _infoFaceFeatureType + "\n"
                  + " Found:\n" + _existingFaceFeatureType);
        }
        // Same shape as faceFeatureType, keyed by templateId first and featureType second.
        final HashMap<String, TableInfo.Column> _columnsTemplateFeatureType = new HashMap<String, TableInfo.Column>(2);
        _columnsTemplateFeatureType.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplateFeatureType.put("featureType", new TableInfo.Column("featureType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateFeatureType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplateFeatureType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateFeatureType = new TableInfo("templateFeatureType", _columnsTemplateFeatureType, _foreignKeysTemplateFeatureType, _indicesTemplateFeatureType);
        final TableInfo _existingTemplateFeatureType = TableInfo.read(db, "templateFeatureType");
        if (!_infoTemplateFeatureType.equals(_existingTemplateFeatureType)) {
          return new RoomOpenHelper.ValidationResult(false, "templateFeatureType(com.dorlera.makeupdesign.data.template.TemplateFeatureType).\n"
                  + " Expected:\n" + _infoTemplateFeatureType + "\n"
                  + " Found:\n" + _existingTemplateFeatureType);
        }
        // All four tables matched, so the open can go on; a null message is allowed only on
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ef437d59e736616ba52e0a61903c739", "950566793cc7f6e2b18f8f56155f51c7");
    // The context and the builder's database name come from the builder configuration; the
    // RoomOpenHelper above becomes the callback that receives create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the builder makes the actual helper, so this class does not depend on
    // one SQLite implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches writes to the four entity tables.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views exist in this schema.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match the CREATE statements exactly; a table left out here would not
    // trigger observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "templateDatabase","faceDatabase","faceFeatureType","templateFeatureType");
  }

  /**
   * Deletes every row from all four tables in one transaction, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the delete and VACUUM can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Run as one transaction so either all four tables are emptied or, if a DELETE throws, none
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `templateDatabase`");
      _db.execSQL("DELETE FROM `faceDatabase`");
      _db.execSQL("DELETE FROM `faceFeatureType`");
      _db.execSQL("DELETE FROM `templateFeatureType`");
      // Without this mark, endTransaction below rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Always runs, so a failed delete still closes the transaction before cleanup.
      super.endTransaction();
      // Forces a full WAL checkpoint so deleted pages are written back to the main file before
      // VACUUM; the cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open,
      // the deletes joined it and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so the runtime can
   * check that the builder supplied them.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TemplateDao.class, TemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FaceDao.class, FaceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the returned set is empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are declared; the spec map argument goes unused and an empty list is
   * returned.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Lazily builds a single TemplateDao bound to this database, using double-checked locking.
   */
  @Override
  public TemplateDao templateDao() {
    // Fast path without locking once the volatile field is set.
    if (_templateDao != null) {
      return _templateDao;
    } else {
      // Locks on this database, so both DAO getters share one lock; contention is limited to the
      // first call for each.
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // unlocked read and acquiring the lock; without this two instances could be made.
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as templateDao, for the face DAO.
   */
  @Override
  public FaceDao faceDao() {
    if (_faceDao != null) {
      return _faceDao;
    } else {
      synchronized(this) {
        if(_faceDao == null) {
          _faceDao = new FaceDao_Impl(this);
        }
        return _faceDao;
      }
    }
  }
}
