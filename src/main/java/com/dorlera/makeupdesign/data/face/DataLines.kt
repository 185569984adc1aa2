/*
 * One recorded drawing stroke, made of colour text, tool settings, width, flags and a point list,
 * which is serialised to a single string.
 */
package com.dorlera.makeupdesign.data.face

import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.domain.face.Coords

class DataLines(
    val fullColorString: String = "00000000",
    val toolParams: ToolParams = ToolParams(),
    var width: Int = 0, var isDrawed: Int = 1, var isWater: Int
          = 0, var coords: MutableList<Coords> = mutableListOf())  {

    /**
     * The stored record that RoomConverters joins and getDecodeDataLine reads back:
     * colour;toolParams;width;isDrawed;isWater;coords, ended by ";;".
     */
    override fun toString(): String {
        return "$fullColorString;$toolParams;$width;$isDrawed;$isWater;$coordsString;;"
    }

    private val coordsString: String
        get() {
            var coordsString = "%"
            coords.forEach {
                // A point printed as 1 and 2 adds [1;2]$, so two points give %[1;2]$[3;4]$% and an
                // empty list gives %%.
                coordsString += "[${it.x};${it.y}]$"
            }
            coordsString += "%"
            return coordsString
        }



}
