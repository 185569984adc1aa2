package com.dorlera.makeupdesign.data.face

import com.dorlera.makeupdesign.utils.getDecimal
import com.dorlera.makeupdesign.utils.getToSixteenString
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
     * The Int argument wins over the string, and with neither the channel is 0. Property
     * initializers do not run the setter, so initial values are not passed through inside().
     */
    var alpha = initAlpha ?: getDecimal(sAlpha) ?: 0
        set(value) {
            field = inside(value, 0, 255)
        }
    var red = initRed ?: getDecimal(sRed) ?: 0
        set(value) {
            field = inside(value, 0, 255)
        }
    var green = initGreen ?: getDecimal(sGreen) ?: 0
        set(value) {
            field = inside(value, 0, 255)
        }
    var blue = initBlue ?: getDecimal(sBlue) ?: 0
        set(value) {
            field = inside(value, 0, 255)
        }
    val fullColor: Int
        get() = android.graphics.Color.argb(alpha, red, green, blue)

    /**
     * Always opaque, because alpha is dropped here, unlike fullColor.
     */
    val color: Int
        get() = android.graphics.Color.rgb(red, green, blue)

    /**
     * Channels are joined in alpha, red, green, blue order, the same order as fullColor.
     */
    val fullTextColor: String
        get() {
           return getToSixteenString(alpha) +
            getToSixteenString(red) +
            getToSixteenString(green) +
            getToSixteenString(blue)
        }
}
