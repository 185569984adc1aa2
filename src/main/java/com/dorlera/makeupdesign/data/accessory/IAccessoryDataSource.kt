/*
 * Contract for a source that returns the whole accessory list at once.
 */
package com.dorlera.makeupdesign.data.accessory

import com.dorlera.makeupdesign.domain.accessory.AccessoryModel

interface IAccessoryDataSource {
    fun getAllAccessories(): List<AccessoryModel>
}
