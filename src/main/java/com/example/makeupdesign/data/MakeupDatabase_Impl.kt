/*
 * Backs the Room database at schema version 6 with four tables: templates, saved faces, and one
 * link table each that maps a template id or face id to feature type numbers. When Room opens the
 * file it uses the delegate from createOpenDelegate. That delegate creates the tables on first
 * run, stores the schema identity, checks that the live tables have the expected columns, and
 * starts change tracking on open. The invalidation tracker watches the same four table names that
 * clearAllTables empties. DAO objects are built lazily from this instance and are shared for its
 * lifetime.
 */
package com.example.makeupdesign.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.example.makeupdesign.data.face.FaceDao
import com.example.makeupdesign.data.face.FaceDao_Impl
import com.example.makeupdesign.data.template.TemplateDao
import com.example.makeupdesign.data.template.TemplateDao_Impl

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class MakeupDatabase_Impl : MakeupDatabase() {
  /**
   * Kotlin lazy uses synchronized mode by default, so the DAO is built once on the first
   * templateDao() call, even across threads. Every later call returns that same instance, bound to
   * this database.
   */
  private val _templateDao: Lazy<TemplateDao> = lazy {
    TemplateDao_Impl(this)
  }

  /**
   * Same lazy pattern as the template DAO; it is built only if faceDao() is ever called.
   */
  private val _faceDao: Lazy<FaceDao> = lazy {
    FaceDao_Impl(this)
  }

  /**
   * Builds a new delegate on each call, and Room drives table creation, schema checks and the open
   * hooks through it. The arguments are the schema version, 6, and two identity strings. The first
   * string is the same value written into room_master_table below.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6, "9ef437d59e736616ba52e0a61903c739", "95a16521131a359deb029f4107ea51fb") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // A template row holds integer part types plus an optional uri text. id is the only
        // primary key, so inserting an id that already exists conflicts instead of adding a second
        // row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `templateDatabase` (`id` INTEGER NOT NULL, `browsType` INTEGER NOT NULL, `eyeType` INTEGER NOT NULL, `faceType` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, `hairType` INTEGER NOT NULL, `mouthType` INTEGER NOT NULL, `noseType` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))")
        // A face row holds integer part types (brows are in the brownType column), a required
        // lastUpdateDate and listOfActions text, an optional uri, and optional lensesType and
        // lashesType. It also has separate nullable alpha, red, green and blue columns for face,
        // mouth, brows, six blush slots and hair, so any single color component can be absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `faceDatabase` (`id` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `brownType` INTEGER NOT NULL, `eyeType` INTEGER NOT NULL, `faceType` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, `hairType` INTEGER NOT NULL, `mouthType` INTEGER NOT NULL, `noseType` INTEGER NOT NULL, `uri` TEXT, `listOfActions` TEXT NOT NULL, `lensesType` INTEGER, `lashesType` INTEGER, `facealpha` INTEGER, `facered` INTEGER, `facegreen` INTEGER, `faceblue` INTEGER, `mouthalpha` INTEGER, `mouthred` INTEGER, `mouthgreen` INTEGER, `mouthblue` INTEGER, `browsalpha` INTEGER, `browsred` INTEGER, `browsgreen` INTEGER, `browsblue` INTEGER, `blushOnealpha` INTEGER, `blushOnered` INTEGER, `blushOnegreen` INTEGER, `blushOneblue` INTEGER, `blushTwoalpha` INTEGER, `blushTwored` INTEGER, `blushTwogreen` INTEGER, `blushTwoblue` INTEGER, `blushThreealpha` INTEGER, `blushThreered` INTEGER, `blushThreegreen` INTEGER, `blushThreeblue` INTEGER, `blushFouralpha` INTEGER, `blushFourred` INTEGER, `blushFourgreen` INTEGER, `blushFourblue` INTEGER, `blushFivealpha` INTEGER, `blushFivered` INTEGER, `blushFivegreen` INTEGER, `blushFiveblue` INTEGER, `blushSixalpha` INTEGER, `blushSixred` INTEGER, `blushSixgreen` INTEGER, `blushSixblue` INTEGER, `hairalpha` INTEGER, `hairred` INTEGER, `hairgreen` INTEGER, `hairblue` INTEGER, PRIMARY KEY(`id`))")
        // Composite key (faceId, featureType): one face can hold many feature types, but the same
        // pair is stored only once. No foreign key ties faceId to faceDatabase, so deleting a face
        // row does not by itself remove its rows here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `faceFeatureType` (`faceId` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, PRIMARY KEY(`faceId`, `featureType`))")
        // Same composite-key shape as faceFeatureType, keyed by templateId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `templateFeatureType` (`templateId` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, PRIMARY KEY(`templateId`, `featureType`))")
        // Room's own bookkeeping table; IF NOT EXISTS makes running this again harmless.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id with INSERT OR REPLACE keeps a single identity row. Room compares this
        // stored string with the delegate's identity to detect a schema that changed without a
        // version change.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ef437d59e736616ba52e0a61903c739')")
      }

      // Drops only the four entity tables; room_master_table stays, and createAllTables overwrites
      // its row when it runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `templateDatabase`")
        connection.execSQL("DROP TABLE IF EXISTS `faceDatabase`")
        connection.execSQL("DROP TABLE IF EXISTS `faceFeatureType`")
        connection.execSQL("DROP TABLE IF EXISTS `templateFeatureType`")
      }

      // No extra statements run after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Connects table-change tracking to this connection, so queries that observe these tables
        // are told when writes happen. Without it, observers would not refresh.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes FTS sync triggers before a migration runs; this schema declares no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Returns valid only when each of the four live tables, as read by TableInfo.read, equals
      // the shape built here. Tables are checked in the order templateDatabase, faceDatabase,
      // faceFeatureType, templateFeatureType, and the first mismatch returns at once, so the
      // message names only that table.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTemplateDatabase: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary key position (0 when not in
        // the key), default value and origin. Here id is key position 1 and not null, matching
        // PRIMARY KEY(`id`) above.
        _columnsTemplateDatabase.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("browsType", TableInfo.Column("browsType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("eyeType", TableInfo.Column("eyeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("faceType", TableInfo.Column("faceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("featureType", TableInfo.Column("featureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("hairType", TableInfo.Column("hairType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("mouthType", TableInfo.Column("mouthType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateDatabase.put("noseType", TableInfo.Column("noseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // uri is the only nullable template column, matching the TEXT column without NOT NULL in
        // createAllTables.
        _columnsTemplateDatabase.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because the expected table declares no foreign keys or indices.
        val _foreignKeysTemplateDatabase: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTemplateDatabase: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTemplateDatabase: TableInfo = TableInfo("templateDatabase", _columnsTemplateDatabase, _foreignKeysTemplateDatabase, _indicesTemplateDatabase)
        // Reads the table as it actually exists in the file. An extra, missing or retyped column
        // makes the equals check below fail.
        val _existingTemplateDatabase: TableInfo = TableInfo.read(connection, "templateDatabase")
        if (!_infoTemplateDatabase.equals(_existingTemplateDatabase)) {
          // The message gives the entity class plus the expected and found table descriptions.
          // Room treats a false result as a failure to open rather than working with a mismatched
          // table.
          return RoomOpenDelegate.ValidationResult(false, "templateDatabase(com.example.makeupdesign.data.template.TemplateEntity).\n Expected:\n" +
              _infoTemplateDatabase + "\n Found:\n" + _existingTemplateDatabase)
        }
        val _columnsFaceDatabase: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFaceDatabase.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("lastUpdateDate", TableInfo.Column("lastUpdateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("brownType", TableInfo.Column("brownType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("eyeType", TableInfo.Column("eyeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("faceType", TableInfo.Column("faceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("featureType", TableInfo.Column("featureType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("hairType", TableInfo.Column("hairType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("mouthType", TableInfo.Column("mouthType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("noseType", TableInfo.Column("noseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("uri", TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // listOfActions is not null, so the text stored from the list converter may be empty but
        // never NULL.
        _columnsFaceDatabase.put("listOfActions", TableInfo.Column("listOfActions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // From here on every column is nullable, matching the INTEGER columns without NOT NULL in
        // createAllTables. A not-null flag that disagreed with the file would fail validation.
        _columnsFaceDatabase.put("lensesType", TableInfo.Column("lensesType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("lashesType", TableInfo.Column("lashesType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("facealpha", TableInfo.Column("facealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("facered", TableInfo.Column("facered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("facegreen", TableInfo.Column("facegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("faceblue", TableInfo.Column("faceblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("mouthalpha", TableInfo.Column("mouthalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("mouthred", TableInfo.Column("mouthred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("mouthgreen", TableInfo.Column("mouthgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("mouthblue", TableInfo.Column("mouthblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("browsalpha", TableInfo.Column("browsalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("browsred", TableInfo.Column("browsred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("browsgreen", TableInfo.Column("browsgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("browsblue", TableInfo.Column("browsblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushOnealpha", TableInfo.Column("blushOnealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushOnered", TableInfo.Column("blushOnered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushOnegreen", TableInfo.Column("blushOnegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushOneblue", TableInfo.Column("blushOneblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushTwoalpha", TableInfo.Column("blushTwoalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushTwored", TableInfo.Column("blushTwored", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushTwogreen", TableInfo.Column("blushTwogreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushTwoblue", TableInfo.Column("blushTwoblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushThreealpha", TableInfo.Column("blushThreealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushThreered", TableInfo.Column("blushThreered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushThreegreen", TableInfo.Column("blushThreegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushThreeblue", TableInfo.Column("blushThreeblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFouralpha", TableInfo.Column("blushFouralpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFourred", TableInfo.Column("blushFourred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFourgreen", TableInfo.Column("blushFourgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFourblue", TableInfo.Column("blushFourblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFivealpha", TableInfo.Column("blushFivealpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFivered", TableInfo.Column("blushFivered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFivegreen", TableInfo.Column("blushFivegreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushFiveblue", TableInfo.Column("blushFiveblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushSixalpha", TableInfo.Column("blushSixalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushSixred", TableInfo.Column("blushSixred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushSixgreen", TableInfo.Column("blushSixgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("blushSixblue", TableInfo.Column("blushSixblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("hairalpha", TableInfo.Column("hairalpha", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("hairred", TableInfo.Column("hairred", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("hairgreen", TableInfo.Column("hairgreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceDatabase.put("hairblue", TableInfo.Column("hairblue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFaceDatabase: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFaceDatabase: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFaceDatabase: TableInfo = TableInfo("faceDatabase", _columnsFaceDatabase, _foreignKeysFaceDatabase, _indicesFaceDatabase)
        // Example: if a migration built faceDatabase without the hairblue column, the column map
        // read here lacks that key, equals is false, and the faceDatabase message is returned.
        // templateDatabase has already passed by that point.
        val _existingFaceDatabase: TableInfo = TableInfo.read(connection, "faceDatabase")
        if (!_infoFaceDatabase.equals(_existingFaceDatabase)) {
          return RoomOpenDelegate.ValidationResult(false, "faceDatabase(com.example.makeupdesign.data.face.FaceEntity).\n Expected:\n" +
              _infoFaceDatabase + "\n Found:\n" + _existingFaceDatabase)
        }
        val _columnsFaceFeatureType: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1 and 2 give the order of the composite key (faceId, featureType) declared
        // in createAllTables.
        _columnsFaceFeatureType.put("faceId", TableInfo.Column("faceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFaceFeatureType.put("featureType", TableInfo.Column("featureType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFaceFeatureType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFaceFeatureType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFaceFeatureType: TableInfo = TableInfo("faceFeatureType", _columnsFaceFeatureType, _foreignKeysFaceFeatureType, _indicesFaceFeatureType)
        val _existingFaceFeatureType: TableInfo = TableInfo.read(connection, "faceFeatureType")
        if (!_infoFaceFeatureType.equals(_existingFaceFeatureType)) {
          return RoomOpenDelegate.ValidationResult(false, "faceFeatureType(com.example.makeupdesign.data.face.FaceFeatureType).\n Expected:\n" +
              _infoFaceFeatureType + "\n Found:\n" + _existingFaceFeatureType)
        }
        val _columnsTemplateFeatureType: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // templateId and featureType form the key in the same order as faceId and featureType do
        // for faces.
        _columnsTemplateFeatureType.put("templateId", TableInfo.Column("templateId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTemplateFeatureType.put("featureType", TableInfo.Column("featureType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTemplateFeatureType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTemplateFeatureType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTemplateFeatureType: TableInfo = TableInfo("templateFeatureType", _columnsTemplateFeatureType, _foreignKeysTemplateFeatureType, _indicesTemplateFeatureType)
        val _existingTemplateFeatureType: TableInfo = TableInfo.read(connection, "templateFeatureType")
        if (!_infoTemplateFeatureType.equals(_existingTemplateFeatureType)) {
          return RoomOpenDelegate.ValidationResult(false, "templateFeatureType(com.example.makeupdesign.data.template.TemplateFeatureType).\n Expected:\n" +
              _infoTemplateFeatureType + "\n Found:\n" + _existingTemplateFeatureType)
        }
        // Reached only when all four tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables and no views, so the tracker maps changes straight onto the four
    // table names listed.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "templateDatabase", "faceDatabase", "faceFeatureType", "templateFeatureType")
  }

  public override fun clearAllTables() {
    // The first argument, false, means no foreign key handling is done while deleting, which fits
    // tables that declare no foreign keys. This deletes rows from the four tables but keeps the
    // tables themselves and room_master_table.
    super.performClear(false, "templateDatabase", "faceDatabase", "faceFeatureType", "templateFeatureType")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO lists the converter classes its queries need, and Room uses this map to match
    // converters to each DAO.
    _typeConvertersMap.put(TemplateDao::class, TemplateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FaceDao::class, FaceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty, because no auto-migration specs are needed.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are defined. Moving an older file to version 6 depends on migrations
    // given to the database builder, not on anything here.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the single lazily built TemplateDao for this database; faceDao() below does
   * the same for FaceDao.
   */
  public override fun templateDao(): TemplateDao = _templateDao.value

  public override fun faceDao(): FaceDao = _faceDao.value
}
