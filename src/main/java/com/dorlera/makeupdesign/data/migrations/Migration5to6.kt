/*
 * Migration 5→6 reads all stored templates and gives onMigrateCallback a starting id plus the
 * listed templates that are not yet stored, leaving the inserts to the callback. When rows exist,
 * the id is that of the last row the cursor returned, and without ORDER BY that follows SQLite's
 * scan order. When the table is empty, the id is 1 and all four templates are passed. The callback
 * must be set before the migration runs.
 */
package com.dorlera.makeupdesign.data.migrations

import android.net.Uri
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlera.makeupdesign.data.template.TemplateEntity

object Migration5to6 : Migration(5, 6) {
    var onMigrateCallback: (Long, List<TemplateEntity>) -> Unit = { _, _ -> }

    /**
     * Four templates to add, none given an id. In each one, faceType is one higher than the other
     * type values.
     */
    private val TEMPLATES_TO_ADD = listOf(
        TemplateEntity(browsType = 11, eyeType = 11, faceType = 12, hairType = 11, mouthType = 11, noseType = 11, uri = null),
        TemplateEntity(browsType = 12, eyeType = 12, faceType = 13, hairType = 12, mouthType = 12, noseType = 12, uri = null),
        TemplateEntity(browsType = 13, eyeType = 13, faceType = 14, hairType = 13, mouthType = 13, noseType = 13, uri = null),
        TemplateEntity(browsType = 14, eyeType = 14, faceType = 15, hairType = 14, mouthType = 14, noseType = 14, uri = null),
    )

    override fun migrate(database: SupportSQLiteDatabase) {
        val templateList = arrayListOf<TemplateEntity>()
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

        // The filter relies on TemplateEntity equality, so a template is skipped only when a
        // stored row equals it as a whole.
        if (templateList.size > 0) {
            // Only templates not yet stored are passed on
            onMigrateCallback(templateList.last().id, TEMPLATES_TO_ADD.filter { !templateList.contains(it) })
        } else {
            onMigrateCallback(1, TEMPLATES_TO_ADD)
        }
    }
}
