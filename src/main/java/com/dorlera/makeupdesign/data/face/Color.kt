/*
 * Holds one colour as four Int channels, built from Ints, channel strings or a code in red, and
 * exposes it as an Android ARGB int, an opaque RGB int or text.
 */
package com.dorlera.makeupdesign.data.face

import com.dorlera.makeupdesign.utils.decimal
import com.dorlera.makeupdesign.utils.toSixteenString
import com.dorlera.makeupdesign.utils.inside

class Color (initAlpha: Int? = null,
             initRed: Int? = null,
             initGreen: Int? = null,
             initBlue: Int? = null,
             sAlpha: String? = null,
             sRed: String? = null,
             sGreen: String? = null,
             sBlue: String? = null) {

    /**
     * Channels as two-digit hex strings, alpha left at 0 (the tool colour lists).
     */
    constructor(red: String, green: String, blue: String) : this(sRed = red, sGreen = green, sBlue = blue)

    /**
     * A type number carried in the red channel (lenses and lashes read it as their type).
     */
    constructor(regionCode: Int) : this(initRed = regionCode)

    /**
     * For each channel an Int argument wins over its string, and 0 is used when both are null;
     * initialisers bypass the setter, so constructor values are stored without going through
     * inside.
     */
    var alpha = initAlpha ?: sAlpha.decimal ?: 0
        set(value) {
            field = value.inside(0, 255)
        }
    var red = initRed ?: sRed.decimal ?: 0
        set(value) {
            field = value.inside(0, 255)
        }
    var green = initGreen ?: sGreen.decimal ?: 0
        set(value) {
            field = value.inside(0, 255)
        }
    var blue = initBlue ?: sBlue.decimal ?: 0
        set(value) {
            field = value.inside(0, 255)
        }
    val fullColor: Int
        get() = android.graphics.Color.argb(alpha, red, green, blue)

    /**
     * Drops alpha, so a colour from the string constructor, whose alpha is 0, is transparent in
     * fullColor but opaque here.
     */
    val color: Int
        get() = android.graphics.Color.rgb(red, green, blue)

    val fullTextColor: String
        get() {
           return alpha.toSixteenString +
            red.toSixteenString +
            green.toSixteenString +
            blue.toSixteenString
        }
}
