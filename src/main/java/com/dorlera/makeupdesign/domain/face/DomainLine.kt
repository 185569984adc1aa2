/*
 * Describes one drawn stroke: color, tool parameters, width, nullable drawn and water flags, and
 * the coordinates it passes through.
 */
package com.dorlera.makeupdesign.domain.face

import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.domain.ToolParams

class DomainLine(
    val color: Color = com.dorlera.makeupdesign.data.face.Color(),
    val toolParams: ToolParams = ToolParams(),
    var width: Int = 0,
    var isDrawed: Boolean? = true,
    var isWater: Boolean? = false,
    var coords: List<Coords> = arrayListOf()
)
