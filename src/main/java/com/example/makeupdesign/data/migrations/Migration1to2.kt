/*
 * Upgrades the schema from version 1 to 2. It creates one feature type table for faces and one for
 * templates, then reads each old row's single featureType code and writes it out as one to three
 * rows in the matching new table. The tables are created before any transfer because the inserts
 * need them to exist. Codes 1 to 3 are copied through unchanged, while codes 4 to 7 are split into
 * their single types. The old tables and their featureType column are left as they are.
 */
package com.example.makeupdesign.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Moves the single combined feature type of faces and templates into separate feature type tables.
 */
object Migration1to2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        createTable(database, srcTable = "faceFeatureType", idColumnName = "faceId")
        createTable(database, srcTable = "templateFeatureType", idColumnName = "templateId")
        transferData(
            database,
            srcOldTable = "faceDatabase",
            destNewTable = "faceFeatureType",
            idColumnName = "faceId"
        )
        transferData(
            database,
            srcOldTable = "templateDatabase",
            destNewTable = "templateFeatureType",
            idColumnName = "templateId"
        )
    }

    /**
     * Scans every row of the old table and inserts its decoded feature types, keyed by the old
     * row's id. Codes outside 1..7, such as 0, produce no rows, so that owner ends up with no
     * feature type at all.
     */
    private fun transferData(
        database: SupportSQLiteDatabase,
        srcOldTable: String,
        destNewTable: String,
        idColumnName: String
    ) {
        // use closes the cursor when the loop ends, even if an insert throws.
        database.query("SELECT id, featureType FROM $srcOldTable").use { cursor ->
            while (cursor.moveToNext()) {
                // Both names are in the SELECT list, so the lookups find them; the fallback to
                // column 0 applies only if a lookup returns -1.
                val faceIdColumnIndex = cursor.getColumnIndex("id")
                val featureTypeColumnIndex = cursor.getColumnIndex("featureType")
                val faceId = cursor.getLong(if (faceIdColumnIndex > -1) faceIdColumnIndex else 0)
                val oldFeatureType = cursor.getInt(if (featureTypeColumnIndex > -1) featureTypeColumnIndex else 0)
                // Old values 4..7 were combinations of the single types 1..3
                if (oldFeatureType in 1..3) {
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = oldFeatureType
                    )
                } else if (oldFeatureType == 4) {
                    // Example: a stored 4 becomes two rows, (id, 1) and (id, 2).
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 1
                    )
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 2
                    )
                } else if (oldFeatureType == 5) {
                    // A stored 5 becomes the types 1 and 3.
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 1
                    )
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 3
                    )
                } else if (oldFeatureType == 6) {
                    // A stored 6 becomes the types 2 and 3.
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 2
                    )
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 3
                    )
                } else if (oldFeatureType == 7) {
                    // A stored 7 becomes all three single types: 1, 2 and 3.
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 1
                    )
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 2
                    )
                    insertFeatureType(
                        database,
                        destNewTable = destNewTable,
                        idColumnName = idColumnName,
                        faceId = faceId,
                        featureType = 3
                    )
                }
            }
        }
    }

    /**
     * Builds a two-column table whose composite primary key on (id column, featureType) lets one
     * owner hold several types but each type only once. Because of IF NOT EXISTS, a repeated call
     * does nothing.
     */
    private fun createTable(
        database: SupportSQLiteDatabase,
        srcTable: String,
        idColumnName: String
    ) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS $srcTable (" +
                    "$idColumnName INTEGER NOT NULL," +
                    "featureType INTEGER NOT NULL," +
                    "PRIMARY KEY ($idColumnName, featureType))"
        )
    }

    /**
     * Binds the id and the type as arguments. A duplicate (id, featureType) pair would break the
     * primary key and make the statement throw, but within one old row the mapping never repeats a
     * type.
     */
    private fun insertFeatureType(
        database: SupportSQLiteDatabase,
        destNewTable: String,
        idColumnName: String,
        faceId: Long,
        featureType: Int
    ) {
        database.execSQL(
            "INSERT INTO $destNewTable  ($idColumnName, featureType) VALUES (?, ?)",
            arrayOf<Any>(faceId, featureType)
        )
    }
}
