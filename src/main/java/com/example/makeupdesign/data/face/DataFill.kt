/*
 * Holds a face's fill choices, all starting null: colours for the face, six blush slots, mouth,
 * brows and hair, plus lashes and lenses type numbers.
 */
package com.example.makeupdesign.data.face

class DataFill {
    var faceColor: Color? = null

    var blush1color: Color? = null
    var blush2color: Color? = null
    var blush3color: Color? = null
    var blush4color: Color? = null
    var blush5color: Color? = null
    var blush6color: Color? = null

    var mouthColor: Color? = null
    var browsColor: Color? = null
    var lashesType: Int? = null
    var lensesType: Int? = null
    var hairColor: Color? = null
}
