/*
 * Builds and caches the one Room database for templates, faces and their feature types, and hooks
 * template seeding into its creation and upgrades. getInstance builds the database once and reuses
 * it. buildDatabase registers a creation callback and five chained migrations up to version 6,
 * then assigns the migrations' callback properties so they can insert or rewrite templates through
 * the built database. The 2->3 hook passes a template id to the 5->6 hook through a local
 * variable.
 */
package com.dorlera.makeupdesign.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlera.makeupdesign.data.face.FaceDao
import com.dorlera.makeupdesign.data.face.FaceEntity
import com.dorlera.makeupdesign.data.face.FaceFeatureType
import com.dorlera.makeupdesign.data.migrations.Migration1to2
import com.dorlera.makeupdesign.data.migrations.Migration2to3
import com.dorlera.makeupdesign.data.migrations.Migration3to4
import com.dorlera.makeupdesign.data.migrations.Migration4to5
import com.dorlera.makeupdesign.data.migrations.Migration5to6
import com.dorlera.makeupdesign.data.template.TemplateDao
import com.dorlera.makeupdesign.data.template.TemplateEntity
import com.dorlera.makeupdesign.data.template.TemplateFeatureType
import com.dorlera.makeupdesign.data.template.setBaseTemplates
import com.dorlera.makeupdesign.data.template.setNewTemplates
import com.dorlera.makeupdesign.data.template.setUpdatedTemplates
import com.dorlera.makeupdesign.data.template.updateTemplates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Version 6 is the target of the last step, Migration5to6. Raising it needs a new migration in the
 * chain below, because fallbackToDestructiveMigration drops the stored data when no path exists.
 */
@Database(
        entities = [TemplateEntity::class, FaceEntity::class, FaceFeatureType::class, TemplateFeatureType::class],
        version = 6,
        exportSchema = false
)
/**
 * Lets entity fields of type Uri and MutableList<DataLines> be stored as text through
 * RoomConverters.
 */
@TypeConverters(RoomConverters::class)
abstract class MakeupDatabase : RoomDatabase() {
    abstract fun faceDao(): FaceDao
    abstract fun templateDao(): TemplateDao


    companion object {
        /**
         * Null until the first getInstance call; the onCreate callback reads it to insert the base
         * templates.
         */
        private var instance: MakeupDatabase? = null

        /**
         * The lock on the companion means concurrent first calls build only one database; later
         * calls return the cached one, whatever context they pass.
         */
        @Synchronized
        fun getInstance(context: Context): MakeupDatabase {
            return instance ?: buildDatabase(context).also {
                instance = it
            }
        }


        private fun buildDatabase(context: Context): MakeupDatabase {

            // Changing this file name would make Room open a new, empty file and leave the
            // existing data behind.
            val database = Room.databaseBuilder(context, MakeupDatabase::class.java, "templateDatabase")
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // Room opens the file on first use, after getInstance has assigned
                            // instance, so the templates are inserted through it once drawn.
                            CoroutineScope(Dispatchers.IO).launch {
                                // setBaseTemplates hands each template to this lambda; the ?.
                                // chain skips the insert while instance is still null.
                                setBaseTemplates(context) {
                                    instance?.templateDao()?.insertTemplate(it)
                                }
                            }

                        }
                    })
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                            Migration1to2,
                            Migration2to3,
                            Migration3to4,
                            Migration4to5,
                            Migration5to6
                    )
                    .build()

            // Callbacks are attached after build() because Room runs migrations lazily on the
            // first open, and they need the built database for inserts.
            // The 2->3 templates are inserted only once their images are drawn, so a 5->6 step in
            // the same open does not see them yet: its new ids start after theirs.
            var updatedLastTemplateId = 0L
            Migration2to3.apply {
                // For example, a callback value of 10 sets updatedLastTemplateId to 15, so a later
                // 5->6 step in the same open passes at least 15 to setNewTemplates.
                onMigrateCallback = {
                    updatedLastTemplateId = it + 5
                    setUpdatedTemplates(context, it) {
                        database.templateDao().insertTemplate(it)
                    }
                }
                // Forwards its value to updateTemplates with the context, as the Migration3to4
                // hook below does.
                onMigrateCallbackUpdateTemplate = {
                    updateTemplates(context, it)
                }
            }

            Migration3to4.apply {
                onMigrateCallback = {
                    updateTemplates(context, it)
                }
            }

            // If 2->3 did not run in this open, updatedLastTemplateId stays 0, so maxOf passes the
            // migration's own value.
            Migration5to6.onMigrateCallback = { value, templateList ->
                setNewTemplates(context, templateList, maxOf(value, updatedLastTemplateId)) {
                    database.templateDao().insertTemplate(it)
                }
            }

            return database
        }
    }
}
