/*
 * Exposes the accessory list and a replaceable click handler. allAccessories queries the
 * repository on every read, with no caching, and onClick does nothing until it is reassigned.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_accessories_panel

import androidx.lifecycle.ViewModel

import com.dorlera.makeupdesign.domain.accessory.AccessoryModel
import com.dorlera.makeupdesign.domain.accessory.IAccessoryRepository

class FragmentAccessoriesListViewModel(
    private val accessoryRepository: IAccessoryRepository
) : ViewModel() {

    val allAccessories: List<AccessoryModel>
        get() = accessoryRepository.getAllAccessories()

    var onClick : (AccessoryModel) -> Unit = { }
}
