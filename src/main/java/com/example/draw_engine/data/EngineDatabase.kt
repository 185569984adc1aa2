/*
 * Declares the draw engine's Room database: three entity tables, the DAOs that reach them, and
 * EngineConverters for every non-primitive column.
 */
package com.example.draw_engine.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.example.draw_engine.data.dao.AccessoriesDao
import com.example.draw_engine.data.dao.LayersDao
import com.example.draw_engine.data.dao.ProjectDao
import com.example.draw_engine.data.entities.AccessoriesEntity
import com.example.draw_engine.data.entities.DrawLayerEntity
import com.example.draw_engine.data.entities.DrawProjectEntity

/**
 * With exportSchema false, no schema JSON is written for this version.
 */
@Database(
    entities = [DrawProjectEntity::class, DrawLayerEntity::class, AccessoriesEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Registered on the whole database, so every entity and DAO here can use these conversions.
 */
@TypeConverters(EngineConverters::class)
abstract class EngineDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao

    abstract fun layersDao(): LayersDao

    abstract fun accessoriesDao(): AccessoriesDao

    companion object {
        const val NAME = "draw_engine_db"
    }
}
