/*
 * Room queries for project rows by id: read one row or null, insert or replace it, and delete it.
 */
package com.example.draw_engine.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.draw_engine.data.entities.DrawProjectEntity

@Dao
interface ProjectDao {
    @Query("SELECT * FROM draw_projects WHERE id = :id")
    fun getBy(id: String): DrawProjectEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(project: DrawProjectEntity)

    @Query("DELETE FROM draw_projects WHERE id = :id")
    fun deleteBy(id: String)
}
