/*
 * Turns one stored action string back into a DataLines by walking it field by field: each
 * substringBefore(';') takes a field and each substringAfter(';') moves past it. The layout it
 * expects matches what DataLines.toString writes: colour text, five tool values, width, isDrawed,
 * isWater, then a %-wrapped run of [x;y]$ coordinate entries.
 */
package com.example.makeupdesign.data

import com.example.makeupdesign.data.face.DataLines
import com.example.makeupdesign.domain.ToolParams
import com.example.makeupdesign.domain.face.Coords

/**
 * Any numeric field that does not parse makes toInt or toFloat throw NumberFormatException, so a
 * malformed record fails the whole decode instead of falling back to defaults. For example,
 * "FF000000;2;0;1.5;3.0;4;10;1;0;%[1.0;2.0]$%;;" gives colour FF000000, width 10 and one point
 * (1.0, 2.0).
 */
val String.decodeDataLine: DataLines
    get() {
        val firstSemiColon  = substringBefore(';')
        val afterFirstSemicolon = substringAfter(';')

        val intSecond = afterFirstSemicolon.substringBefore(';')
        val afterSecondSemicolon = afterFirstSemicolon.substringAfter(';')

        val intThird = afterSecondSemicolon.substringBefore(';')
        val afterThirdSemicolon = afterSecondSemicolon.substringAfter(';')

        val floatFourth = afterThirdSemicolon.substringBefore(';')
        val afterFourthSemicolon = afterThirdSemicolon.substringAfter(';')

        val floatFifth = afterFourthSemicolon.substringBefore(';')
        val afterFifthSemicolon = afterFourthSemicolon.substringAfter(';')

        val toolParams = ToolParams(
            thickness = intSecond.toInt(),
            style = intThird.toInt(),
            blurAs = floatFourth.toFloat(),
            size = floatFifth.toFloat(),
            brush = afterFifthSemicolon.substringBefore(';').toInt()
        )
        val afterSixthSemicolon = afterFifthSemicolon.substringAfter(';')

        val intSeventh = afterSixthSemicolon.substringBefore(';').toInt()
        val afterSeventhSemicolon = afterSixthSemicolon.substringAfter(';')

        val intEighth = afterSeventhSemicolon.substringBefore(';').toInt()
        val afterEighthSemicolon = afterSeventhSemicolon.substringAfter(';')

        val intNinth = afterEighthSemicolon.substringBefore(';').toInt()
        val afterNinthSemicolon = afterEighthSemicolon.substringAfter(';')

        // coordinates are stored as %[x;y]$[x;y]$...%
        val str = afterNinthSemicolon.substringAfter('%').substringBeforeLast('%')

        val saCoords: MutableList<Coords> = mutableListOf()
        var money = str
        // Every written entry ends in '$', so a list with points always contains one. With no
        // points, the text between the percent signs is empty and saCoords stays empty.
        if (money.contains('$')) {
            do {
                val heyo = money.substringBefore('$')
                money = money.substringAfter('$') // все что после первых скобок

                val x = heyo.substringAfter('[').substringBefore(';').toFloat()
                val y = heyo.substringAfter(';').substringBefore(']').toFloat()

                saCoords.add(Coords(x, y))
            } while (money.length > 0)
        }

        return DataLines(
            fullColorString = firstSemiColon,  //0
            toolParams = toolParams, //1-5
            width = intSeventh,  //6
            isDrawed = intEighth, //7
            isWater = intNinth, //8
            coords = saCoords //9
        )
    }
