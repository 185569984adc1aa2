/*
 * Migration 2→3 adds four nullable hair colour columns to faceDatabase. It then reads
 * templateDatabase and reports the highest template id and all templates with hairType 2 through
 * two callbacks. It changes no template rows itself, so any follow-up work is left to the
 * callbacks. Both callbacks must be assigned before Room runs the migration, because the empty
 * defaults do nothing.
 */
package com.dorlera.makeupdesign.data.migrations

import android.net.Uri
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlera.makeupdesign.data.template.TemplateEntity

object Migration2to3 : Migration(2, 3) {
    var onMigrateCallback: (Long) -> Unit = {}
    var onMigrateCallbackUpdateTemplate: (ArrayList<TemplateEntity>) -> Unit = {}

    override fun migrate(database: SupportSQLiteDatabase) {
        // No default is given, so existing faces get NULL in each new column.
        database.execSQL("ALTER TABLE faceDatabase ADD COLUMN hairalpha INTEGER NULL")
        database.execSQL("ALTER TABLE faceDatabase ADD COLUMN hairred INTEGER NULL")
        database.execSQL("ALTER TABLE faceDatabase ADD COLUMN hairgreen INTEGER NULL")
        database.execSQL("ALTER TABLE faceDatabase ADD COLUMN hairblue INTEGER NULL")

        var lastId = 0L
        // Column 0 of the row with the highest id is taken as the id. If the table is empty,
        // lastId stays 0.
        database.query("SELECT * FROM templateDatabase ORDER BY id DESC LIMIT 1").use { cursor ->
            if (cursor.moveToFirst()) {
                lastId = cursor.getLong(0)
            }
        }

        val templateList = arrayListOf<TemplateEntity>()
        // The do-while runs only after moveToFirst succeeds, so an empty result leaves
        // templateList empty. A null uri stays null instead of being parsed.
        database.query("SELECT * FROM templateDatabase WHERE hairType = 2").use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
                    val browsType = cursor.getInt(cursor.getColumnIndexOrThrow("browsType"))
                    val eyeType = cursor.getInt(cursor.getColumnIndexOrThrow("eyeType"))
                    val faceType = cursor.getInt(cursor.getColumnIndexOrThrow("faceType"))
                    val featureType = cursor.getInt(cursor.getColumnIndexOrThrow("featureType"))
                    val hairType = cursor.getInt(cursor.getColumnIndexOrThrow("hairType"))
                    val mouthType = cursor.getInt(cursor.getColumnIndexOrThrow("mouthType"))
                    val noseType = cursor.getInt(cursor.getColumnIndexOrThrow("noseType"))
                    val uriString = cursor.getString(cursor.getColumnIndexOrThrow("uri"))
                    val uri = uriString?.let { Uri.parse(it) }
                    templateList.add(TemplateEntity(id, browsType, eyeType, faceType, featureType, hairType, mouthType, noseType, uri))
                } while (cursor.moveToNext())
            }
        }

        // Both callbacks run inside the migration, after every query has finished and its cursor
        // is closed.
        onMigrateCallback(lastId)
        onMigrateCallbackUpdateTemplate(templateList)
    }
}
