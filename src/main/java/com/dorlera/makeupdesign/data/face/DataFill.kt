package com.dorlera.makeupdesign.data.face

/**
 * Every field starts null, so readers must handle an unset colour or type.
 */
class DataFill {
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
    var lensesType: Int? = null
    var lashesType: Int? = null
}
