/*
 * Groups the region colours and the lens and lash type numbers that FaceEntity embeds into its own
 * table row.
 */
package com.dorlera.makeupdesign.data.face

import androidx.room.Embedded

class DataFill {
    /**
     * Each prefix is prepended to Color's column names, so the ten embedded colours get distinct
     * columns in one table.
     */
    @Embedded(prefix = "face") var faceColor: Color? = null
    @Embedded(prefix = "mouth") var mouthColor: Color? = null
    @Embedded(prefix = "brows") var browsColor: Color? = null
    @Embedded(prefix = "blushOne") var blush1color: Color? = null
    @Embedded(prefix = "blushTwo") var blush2color: Color? = null
    @Embedded(prefix = "blushThree") var blush3color: Color? = null
    @Embedded(prefix = "blushFour") var blush4color: Color? = null
    @Embedded(prefix = "blushFive") var blush5color: Color? = null
    @Embedded(prefix = "blushSix") var blush6color: Color? = null
    @Embedded(prefix = "hair") var hairColor: Color? = null
    var lensesType: Int? = null
    var lashesType: Int? = null
}
