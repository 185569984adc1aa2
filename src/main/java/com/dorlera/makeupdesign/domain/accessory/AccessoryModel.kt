/*
 * Holds one accessory's numeric id, an Int name and an image URL.
 */
package com.dorlera.makeupdesign.domain.accessory

data class AccessoryModel(
    val id : Int,
    val name : Int,
    val imageUrl : String
)
