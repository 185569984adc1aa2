/*
 * Room queries for one project's accessories: read them in rowid order, save a batch, or delete
 * them all.
 */
package com.example.draw_engine.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.draw_engine.data.entities.AccessoriesEntity

@Dao
interface AccessoriesDao {
    // In the order they were saved, which is the order they were added: the last one lies on top.
    @Query("SELECT * FROM draw_accessories WHERE projectId = :projectId ORDER BY rowid")
    fun getBy(projectId: String): List<AccessoriesEntity>

    /**
     * REPLACE deletes a row with the same (projectId, accessoryId) and inserts it again under a
     * new rowid, so a re-saved accessory comes last in getBy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(accessories: List<AccessoriesEntity>)

    @Query("DELETE FROM draw_accessories WHERE projectId = :projectId")
    fun deleteBy(projectId: String)
}
