/*
 * Keeps one ARGB colour as four channel ints and converts it to Android colour ints or to a text
 * form.
 */
package com.example.makeupdesign.data.face

import com.example.makeupdesign.utils.getDecimal
import com.example.makeupdesign.utils.getToSixteenString
import com.example.makeupdesign.utils.inside

class Color (
    initAlpha: Int? = null, initRed: Int? = null, initGreen: Int? = null, initBlue: Int? = null,
    sAlpha: String? = null, sRed: String? = null, sGreen: String? = null, sBlue: String? = null
) {
    /**
     * Each channel takes the int argument first, then the string parsed by getDecimal, then 0.
     * This initial value bypasses the setter, so only later assignments are clamped to 0..255 by
     * inside.
     */
    var alpha = initAlpha ?: getDecimal(sAlpha) ?: 0
        set(alpha) { field = alpha.inside(0, 255)}

    var red = initRed ?: getDecimal(sRed) ?: 0
        set(red) { field = red.inside(0, 255) }

    var green = initGreen ?: getDecimal(sGreen) ?: 0
        set(green) { field = green.inside(0, 255) }

    var blue = initBlue ?: getDecimal(sBlue) ?: 0
        set(blue) { field = blue.inside(0, 255) }

    fun getFullColor() = android.graphics.Color.argb(alpha, red, green, blue)
    fun getColor() = android.graphics.Color.rgb(red, green, blue)
    fun getFullTextColor() = alpha.getToSixteenString() + red.getToSixteenString() +
            green.getToSixteenString() + blue.getToSixteenString()
}
