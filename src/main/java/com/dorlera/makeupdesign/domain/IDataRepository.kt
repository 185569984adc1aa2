/*
 * Declares the data source that supplies face-part options: an Int lookup by type for each part,
 * lists of icon and name Ints for each part, neck values, a mask drawable, category names, and the
 * water tool's color and ToolParams.
 */
package com.dorlera.makeupdesign.domain

import android.graphics.drawable.Drawable
import com.dorlera.makeupdesign.data.face.Color

interface IDataRepository {

    fun getHair(type: Int): Int

    fun getEyes(type: Int): Int

    /**
     * Unlike the other part lookups, this one may return null for a type.
     */
    fun getFeature(type: Int): Int?

    fun getNose(type: Int): Int

    fun getMouth(type: Int): Int

    fun getBrows(type: Int): Int

    fun getFace(type: Int): Int

    fun getFaceIconsList(): List<Int>

    fun getEyesIconsList(): List<Int>

    fun getNoseIconsList(): List<Int>

    fun getMouthIconsList(): List<Int>

    fun getBrowsIconsList(): List<Int>

    fun getHairIconsList(): List<Int>

    fun getFeatureIconsList(): List<Int>

    fun getCollectionsNamesList(): List<Int>

    fun getGetFaceNames(): List<Int>

    fun getGetEyesNames(): List<Int>

    fun getGetNoseNames(): List<Int>

    fun getGetMouthNames(): List<Int>

    fun getGetBrowsNames(): List<Int>

    fun getGetHairNames(): List<Int>

    fun getGetFeatureNames(): List<Int>

    fun getGetNeck(): Int

    fun getGetMaleNeck(): Int

    /**
     * maskType may be null; null when no mask matches.
     */
    fun getMaskDrawable(type: Int, maskType: Int?): Drawable?

    fun getListOfBlushIcons(): List<Int>

    fun getWaterColor(): Color

    /**
     * Returns the ToolParams whose ranges bound size and alpha when the water tool is used.
     */
    fun getWaterParams(): ToolParams

    fun getcategoryName(position: Int): Int

}
