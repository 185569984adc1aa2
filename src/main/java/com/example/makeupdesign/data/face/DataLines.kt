/*
 * Describes one drawn action and serialises it to the semicolon text that decodeDataLine parses
 * back, and adds pixel density conversions.
 */
package com.example.makeupdesign.data.face

import android.content.res.Resources
import com.example.makeupdesign.domain.ToolParams
import com.example.makeupdesign.domain.face.Coords

class DataLines(
    val fullColorString: String = "00000000",
    val toolParams: ToolParams = ToolParams(),
    var width: Int = 0,
    var isDrawed: Int = 1,
    var isWater: Int = 0,
    var coords: List<Coords> = mutableListOf()
) {
    /**
     * The stored record that RoomConverters joins: colour;toolParams;width;isDrawed;isWater;coords,
     * ended by ";;".
     */
    override fun toString(): String {
        return "$fullColorString;$toolParams;$width;$isDrawed;$isWater;${getCoordsString()};;"
    }

    /**
     * Each point adds "[x;y]$" by string concatenation, so points (1,2) and (3,4) give
     * "%[1.0;2.0]$[3.0;4.0]$%", and no points give "%%".
     */
    private fun getCoordsString(): String {
        var str = "%"
        for (coord in coords) {
            val x = coord.x
            val y = coord.y
            str = "$str[$x;$y]$"
        }
        return "$str%"
    }
}

/**
 * These scale by the system display density; the Int versions truncate, so 10.dp at density 2.75
 * is 27.
 */
val Int.dp get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Int.pxToDp get() = (this / Resources.getSystem().displayMetrics.density).toInt()
val Float.dp get() = (this * Resources.getSystem().displayMetrics.density)
val Float.pxToDp get() = (this / Resources.getSystem().displayMetrics.density)
