/*
 * Parses one stored record back into a DataLines. The record holds nine ';'-separated fields, then
 * a '%'-wrapped block of '$'-ended [x;y] points.
 */
package com.dorlera.makeupdesign.data

import com.dorlera.makeupdesign.data.face.DataLines
import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.domain.face.Coords

/**
 * Метод, преобразовывающий строку из БД обратно в обьект DataLines
 */

internal fun String.getDecodeDataLine(): DataLines {
    // Fields are read in a fixed order: name, uil, uir, alpha, scale, type, stroke, smoothness,
    // level. A name cannot contain ';', and a non-numeric field throws NumberFormatException.
    var str = this
    val name = str.substringBefore(';')
    str = str.substringAfter(';')

    val uil = str.substringBefore(';').toInt()
    str = str.substringAfter(';')

    val uir = str.substringBefore(';').toInt()
    str = str.substringAfter(';')

    val alpha = str.substringBefore(';').toFloat()
    str = str.substringAfter(';')

    val scale = str.substringBefore(';').toFloat()
    str = str.substringAfter(';')

    val type = str.substringBefore(';').toInt()
    str = str.substringAfter(';')

    val stroke = str.substringBefore(';').toInt()
    str = str.substringAfter(';')

    val smoothness = str.substringBefore(';').toInt()
    str = str.substringAfter(';')

    val level = str.substringBefore(';').toInt()
    // Keeps only the text between the first and the last '%'.
    str = str.substringAfter('%').substringBeforeLast('%')

    val coords: MutableList<Coords> = mutableListOf()
    // Each point ends in '$'. For example, "[1.0;2.0]$[3.5;4.0]$" yields (1.0, 2.0) and (3.5,
    // 4.0), and a block with no '$' gives no points.
    if (str.contains('$')) {
        do {
            val coord = str.substringBefore('$')
            str = str.substringAfter('$')
            val x = coord.substringAfter('[').substringBefore(';').toFloat()
            val y = coord.substringAfter(';').substringBefore(']').toFloat()
            coords.add(Coords(x, y))
        } while (str.isNotEmpty())
    }
    // The first five numeric fields form the ToolParams. The name, stroke, smoothness, level and
    // points go to DataLines.
    val params = ToolParams(uil, uir, alpha, scale, type)
    return DataLines(name, params, stroke, smoothness, level, coords)
}
