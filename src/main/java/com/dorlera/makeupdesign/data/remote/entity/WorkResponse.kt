/*
 * Gson model of a work item. SerializedName maps the snake_case keys to these fields, and every
 * field has a default, so absent keys leave empty strings, zeros or false.
 */
package com.dorlera.makeupdesign.data.remote.entity

import com.google.gson.annotations.SerializedName

data class WorkResponse (
    val id: String = "",
    val name: String = "",
    val author: String = "",
    val updater: String = "",
    val files: Array<String> = arrayOf(),
    @SerializedName("update_date") val updateDate: String = "",
    val likes: Int = 0,
    @SerializedName("is_liked") val isLiked: Boolean = false,
    val views: Int = 0,
    @SerializedName("the_best") val isBest: Boolean = false
)
