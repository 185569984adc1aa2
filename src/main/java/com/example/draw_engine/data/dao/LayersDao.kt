/*
 * Room queries for a project's layer rows: read them all in drawOrder, insert or replace a whole
 * list, and delete every layer of one project.
 */
package com.example.draw_engine.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.draw_engine.data.entities.DrawLayerEntity

@Dao
interface LayersDao {
    @Query("SELECT * FROM draw_layers WHERE projectId = :projectId ORDER BY drawOrder")
    fun getBy(projectId: String): List<DrawLayerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(layers: List<DrawLayerEntity>)

    @Query("DELETE FROM draw_layers WHERE projectId = :projectId")
    fun deleteBy(projectId: String)
}
