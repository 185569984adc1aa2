/*
 * Room data access for the cached product table: batch insert, one-shot and observed reads of
 * every row, and a full wipe.
 */
package com.ixtenia.bridgestore.storage.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface BridgeStoreProductDao {
    /**
     * Rows whose id already exists are skipped, so a stored product keeps its old columns.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun upsertAll(items: List<BridgeStoreProductEntity>)

    @Query("SELECT * FROM BridgeStoreProductEntity")
    suspend fun getAll(): List<BridgeStoreProductEntity>

    @Query("SELECT * FROM BridgeStoreProductEntity")
    fun getAllAsFlow(): Flow<List<BridgeStoreProductEntity>>

    @Query("DELETE FROM BridgeStoreProductEntity")
    suspend fun clear()
}
