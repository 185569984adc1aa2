/*
 * Migration 4→5 adds the nullable columns lensesType and lashesType to faceDatabase, gives
 * existing rows NULL in both, and changes nothing else.
 */
package com.dorlera.makeupdesign.data.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration4to5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE faceDatabase ADD COLUMN lensesType INTEGER NULL")
        database.execSQL("ALTER TABLE faceDatabase ADD COLUMN lashesType INTEGER NULL")
    }
}
