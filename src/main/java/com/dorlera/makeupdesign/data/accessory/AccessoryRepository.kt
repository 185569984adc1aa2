/*
 * Implements IAccessoryRepository by passing every request straight to the local data source, with
 * no caching or mapping of its own.
 */
package com.dorlera.makeupdesign.data.accessory

import com.dorlera.makeupdesign.data.LocalDataSource
import com.dorlera.makeupdesign.domain.accessory.AccessoryModel
import com.dorlera.makeupdesign.domain.accessory.IAccessoryRepository

class AccessoryRepository(
    private val dataSource: LocalDataSource
) :
    IAccessoryRepository {
    override fun getAllAccessories(): List<AccessoryModel> = dataSource.getAllAccessories()
}
