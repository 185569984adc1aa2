/*
 * Declares one synchronous query that returns every accessory model as a list.
 */
package com.dorlera.makeupdesign.domain.accessory

interface IAccessoryRepository {
    fun getAllAccessories(): List<AccessoryModel>
}
