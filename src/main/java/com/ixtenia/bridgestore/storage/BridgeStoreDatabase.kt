/*
 * Declares the Room database with the product and purchase-data tables at schema version 1 and
 * exposes one DAO per table; BridgeStoreDatabase_Impl supplies the table creation, validation and
 * DAO instances.
 */
package com.ixtenia.bridgestore.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixtenia.bridgestore.storage.daos.BridgeStoreProductDao
import com.ixtenia.bridgestore.storage.daos.BridgeStorePurchaseDataDao
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity

@Database(entities = [BridgeStoreProductEntity::class, BridgeStorePurchaseDataEntity::class], version = 1, exportSchema = false)
internal abstract class BridgeStoreDatabase : RoomDatabase() {
    abstract fun bridgeStoreProductDao(): BridgeStoreProductDao
    abstract fun bridgeStorePurchaseDataDao(): BridgeStorePurchaseDataDao
}
