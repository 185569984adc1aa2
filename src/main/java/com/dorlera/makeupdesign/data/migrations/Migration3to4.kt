/*
 * Migration 3→4 changes no schema. It loads every row of templateDatabase and passes the rows that
 * match a fixed list of template values to onMigrateCallback, which decides what to do with them.
 * Matching uses TemplateEntity equality, so a stored template counts only if it equals one of the
 * listed entries. The callback is a settable property with an empty default, so it must be
 * assigned before the migration runs.
 */
package com.dorlera.makeupdesign.data.migrations

import android.net.Uri
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlera.makeupdesign.data.template.TemplateEntity

object Migration3to4 : Migration(3, 4) {
    var onMigrateCallback: (List<TemplateEntity>) -> Unit = {}

    /**
     * Six reference entries, with ids 1 and 4 to 8, each with a null uri. Stored rows equal to one
     * of these are the ones handed on.
     */
    private val TEMPLATES_TO_UPDATE = listOf(
        TemplateEntity(id = 1, browsType = 1, eyeType = 1, faceType = 1, hairType = 1, mouthType = 1, noseType = 1, uri = null),
        TemplateEntity(id = 4, browsType = 7, eyeType = 6, faceType = 7, hairType = 6, mouthType = 6, noseType = 6, uri = null),
        TemplateEntity(id = 5, browsType = 8, eyeType = 7, faceType = 8, hairType = 7, mouthType = 7, noseType = 7, uri = null),
        TemplateEntity(id = 6, browsType = 8, eyeType = 8, faceType = 9, hairType = 8, mouthType = 8, noseType = 8, uri = null),
        TemplateEntity(id = 7, browsType = 9, eyeType = 9, faceType = 10, hairType = 9, mouthType = 9, noseType = 9, uri = null),
        TemplateEntity(id = 8, browsType = 10, eyeType = 10, faceType = 11, hairType = 10, mouthType = 10, noseType = 10, uri = null),
    )

    override fun migrate(database: SupportSQLiteDatabase) {
        val templateList = arrayListOf<TemplateEntity>()
        // Every column is looked up with getColumnIndexOrThrow, so a missing column aborts the
        // migration instead of reading from a wrong index.
        database.query("SELECT * FROM templateDatabase").use { cursor ->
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

        // The result holds the stored rows in cursor order, not the reference entries. An empty
        // table gives an empty list.
        onMigrateCallback(templateList.filter { TEMPLATES_TO_UPDATE.contains(it) })
    }
}
