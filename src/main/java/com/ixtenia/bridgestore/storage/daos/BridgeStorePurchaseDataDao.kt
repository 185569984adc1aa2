/*
 * Room data access for the table that records, per id, whether a purchase is bought. Saves replace
 * rows, and reads return every row once or as a stream.
 */
package com.ixtenia.bridgestore.storage.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface BridgeStorePurchaseDataDao {
    /**
     * REPLACE overwrites an existing row with the same id, so the newest isBought wins.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(items: List<BridgeStorePurchaseDataEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(item: BridgeStorePurchaseDataEntity)

    @Query("SELECT * FROM BridgeStorePurchaseDataEntity")
    suspend fun getAll(): List<BridgeStorePurchaseDataEntity>

    @Query("SELECT * FROM BridgeStorePurchaseDataEntity")
    fun getAllAsFlow(): Flow<List<BridgeStorePurchaseDataEntity>>

    @Query("DELETE FROM BridgeStorePurchaseDataEntity")
    suspend fun clear()
}
