/*
 * Mutable colour and style settings for a face. They have nullable Color slots for face, mouth,
 * brows, six blush areas and hair, plus integer lens and lash types.
 */
package com.example.makeupdesign.domain.face

import com.example.makeupdesign.data.face.Color

class DomainFill {

    var faceColor: Color? = null
    var mouthColor: Color? = null
    var browsColor: Color? = null
    var blush1color: Color? = null
    var blush2color: Color? = null
    var blush3color: Color? = null
    var blush4color: Color? = null
    var blush5color: Color? = null
    var blush6color: Color? = null
    var hairColor: Color? = null
    /**
     * Both lensesType and lashesType start at 0 when no choice has been made.
     */
    var lensesType: Int = 0
    var lashesType: Int = 0

    /**
     * Only the six blush colours appear in this text. A null colour prints as "#null", because
     * joining a null to a String gives "null".
     */
    override fun toString(): String {
        return ("blush1 = #" + blush1color?.getFullTextColor()
                + ", blush2 = #" + blush2color?.getFullTextColor()
                + ", blush3 = #" + blush3color?.getFullTextColor()
                + ", blush4 = #" + blush4color?.getFullTextColor()
                + ", blush5 = #" + blush5color?.getFullTextColor()
                + ", blush6 = #" + blush6color?.getFullTextColor()
                )
    }
}
