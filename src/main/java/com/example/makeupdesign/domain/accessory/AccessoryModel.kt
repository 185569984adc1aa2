/*
 * Immutable value holding an accessory's integer id, integer name and image URL string.
 */
package com.example.makeupdesign.domain.accessory

data class AccessoryModel(val id:Int, val name:Int, val imageUrl:String) {
}
