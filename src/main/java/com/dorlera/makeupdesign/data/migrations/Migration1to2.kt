/*
 * Migration 1→2 moves each face's and template's single featureType value into new link tables,
 * faceFeatureType and templateFeatureType, which hold one row per id and feature type. Both tables
 * are created first and only then filled, so every insert finds its target table. Values 1 to 3
 * are copied as they are, 4 to 7 expand into two or three rows, and any other value adds no row.
 * The featureType columns in the source tables are read but left in place.
 */
package com.dorlera.makeupdesign.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration1to2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        createTable(database,
            "faceFeatureType", "faceId")
        createTable(database,
            "templateFeatureType", "templateId")
        transferData(database, "faceDatabase", "faceFeatureType", "faceId")
        transferData(database,
            "templateDatabase", "templateFeatureType", "templateId")
    }

    /**
     * Reads id and featureType from every row of srcTable and writes the matching rows into
     * destTable under idColumnName. If a column is missing, getColumnIndex returns -1, and the
     * code then falls back to index 0 instead of failing.
     */
    private fun transferData(database: SupportSQLiteDatabase,
                             srcTable: String,
                             destTable: String,
                             idColumnName: String) {
        database.query("SELECT id, featureType FROM $srcTable")
            .use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndex("id").takeIf { it > -1 } ?: 0)
                    val featureType = cursor.getInt(cursor.getColumnIndex("featureType").takeIf { it > -1 } ?: 0)

                    // For example, a face with id 9 and featureType 6 gives the rows (9, 2) and
                    // (9, 3), while featureType 0 or 8 gives no row at all.
                    if (featureType in 1..3) {
                        insertFeatureType(database, destTable, idColumnName, id, featureType)
                    } else {
                        // Combined values are split into one row per single feature type
                        when (featureType) {
                            4 -> {
                                insertFeatureType(database, destTable, idColumnName, id, 1)
                                insertFeatureType(database, destTable, idColumnName, id, 2)
                            }
                            5 -> {
                                insertFeatureType(database, destTable, idColumnName, id, 1)
                                insertFeatureType(database, destTable, idColumnName, id, 3)
                            }
                            6 -> {
                                insertFeatureType(database, destTable, idColumnName, id, 2)
                                insertFeatureType(database, destTable, idColumnName, id, 3)
                            }
                            7 -> {
                                insertFeatureType(database, destTable, idColumnName, id, 1)
                                insertFeatureType(database, destTable, idColumnName, id, 2)
                                insertFeatureType(database, destTable, idColumnName, id, 3)
                            }
                        }
                    }
                }
            }
    }

    /**
     * The composite primary key lets one id carry several feature types but rejects the same pair
     * twice. IF NOT EXISTS leaves an existing table untouched.
     */
    private fun createTable(database: SupportSQLiteDatabase, tableName: String, idColumnName: String) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS $tableName ($idColumnName INTEGER NOT NULL,featureType INTEGER NOT NULL,PRIMARY KEY ($idColumnName, featureType))"
        )
    }

    private fun insertFeatureType(database: SupportSQLiteDatabase,
                                  tableName: String,
                                  idColumnName: String,
                                  faceId: Long,
                                  featureType: Int) {
        // The id and feature type are bound as arguments, and only the table and column names are
        // built into the SQL text.
        database.execSQL("INSERT INTO $tableName  ($idColumnName, featureType) VALUES (?, ?)", arrayOf<Any>(faceId, featureType))
    }
}
