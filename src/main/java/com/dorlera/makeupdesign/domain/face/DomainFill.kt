/*
 * Holds a face's fill choices: nullable colors for face, brows, mouth, hair and six blush slots,
 * plus integer lens and lash types.
 */
package com.dorlera.makeupdesign.domain.face

import com.dorlera.makeupdesign.data.face.Color

class DomainFill() {

    var faceColor: Color? = null
    var browsColor: Color? = null
    var mouthColor: Color? = null
    var hairColor: Color? = null
    var lensesType: Int = 0
    var lashesType: Int = 0
    var blush1color: Color? = null
    var blush2color: Color? = null
    var blush3color: Color? = null
    var blush4color: Color? = null
    var blush5color: Color? = null
    var blush6color: Color? = null

    /**
     * Lists only the six blush colors; an unset color prints as "#null" because the safe call
     * yields null and StringBuilder appends it as text.
     */
    override fun toString(): String {
        val builder = StringBuilder("")
        builder.append("blush1 = ").append("#")
            .append(blush1color?.fullTextColor)
        builder.append(", blush2 = ").append("#")
            .append(blush2color?.fullTextColor)
        builder.append(", blush3 = ").append("#")
            .append(blush3color?.fullTextColor)
        builder.append(", blush4 = ").append("#")
            .append(blush4color?.fullTextColor)
        builder.append(", blush5 = ").append("#")
            .append(blush5color?.fullTextColor)
        builder.append(", blush6 = ").append("#")
            .append(blush6color?.fullTextColor)

        return builder.toString()
    }
}
