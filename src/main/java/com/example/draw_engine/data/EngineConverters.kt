/*
 * Gives Room text forms for the draw engine's list and wrapper columns by running each value
 * through one Gson instance and back.
 */
package com.example.draw_engine.data

import androidx.room.TypeConverter
import com.example.draw_engine.data.entities.DrawingEntity
import com.example.draw_engine.domain.BitmapWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Lists and wrappers are stored as JSON text; wrappers arrive here with bitmap and canvas already
 * nulled by EngineRepository, so only id, path and changeFlag are written.
 */
class EngineConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromStringList(value: List<String>): String = gson.toJson(value)

    /**
     * The anonymous TypeToken keeps the element type, which a plain class literal would lose to
     * erasure. Gson therefore builds a List of String rather than of raw parsed values.
     */
    @TypeConverter
    fun toStringList(value: String): List<String> =
        gson.fromJson(value, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun fromBitmapWrapper(value: BitmapWrapper): String = gson.toJson(value)

    @TypeConverter
    fun toBitmapWrapper(value: String): BitmapWrapper = gson.fromJson(value, BitmapWrapper::class.java)

    @TypeConverter
    fun fromBitmapWrapperList(value: List<BitmapWrapper>): String = gson.toJson(value)

    /**
     * Uses the same TypeToken pattern, so the elements come back as BitmapWrapper objects rather
     * than generic maps.
     */
    @TypeConverter
    fun toBitmapWrapperList(value: String): List<BitmapWrapper> =
        gson.fromJson(value, object : TypeToken<List<BitmapWrapper>>() {}.type)

    @TypeConverter
    fun fromDrawingList(value: List<DrawingEntity>): String = gson.toJson(value)

    @TypeConverter
    fun toDrawingList(value: String): List<DrawingEntity> =
        gson.fromJson(value, object : TypeToken<List<DrawingEntity>>() {}.type)
}
