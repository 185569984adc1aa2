/*
 * Declares what a constant data source supplies: icon and name lists for each face part, per-type
 * resource ids, a face category name by position, nullable mask drawables, neck resources, water
 * tool parameters and colour, and blush icons. DataRepository reads the list and single-value
 * getters once and calls the per-type ones on demand.
 */
package com.dorlera.makeupdesign.data

import android.graphics.drawable.Drawable
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.domain.ToolParams

interface ILocalConstantsDataSource {
 fun getFaceIconsList(): List<Int>
 fun getMouth(type: Int): Int
 fun getFace(type: Int): Int
 /**
  * Nullable, unlike the other per-type lookups, so an implementation may report no feature for a
  * type.
  */
 fun getFeature(type: Int): Int?
 fun getBrowsIconsList(): List<Int>
 fun getEyesIconsList(): List<Int>
 fun getHairIconsList(): List<Int>
 fun getMouthIconsList(): List<Int>
 fun getNoseIconsList(): List<Int>
 fun getFeatureIconsList(): List<Int>
 fun getHair(type: Int): Int
 fun getBrows(type: Int): Int
 fun getNose(type: Int): Int
 fun getEyes(type: Int): Int
 fun getFaceCategoryName(position: Int): Int
 fun getGetBrowsNames(): List<Int>
 fun getGetEyesNames(): List<Int>
 fun getGetFaceNames(): List<Int>
 fun getGetHairNames(): List<Int>
 fun getGetMouthNames(): List<Int>
 fun getGetNoseNames(): List<Int>
 fun getGetFeatureNames(): List<Int>
 /**
  * maskType is optional, and the drawable may be absent.
  */
 fun getMaskDrawable(type: Int, maskType: Int?): Drawable?
 fun getNeck(): Int
 fun getMaleNeck(): Int
 fun getCollectionsNamesList(): List<Int>
 fun getWaterParams(): ToolParams
 fun getWaterColor(): Color
	fun getListOfBlushIcons(): List<Int>
}
