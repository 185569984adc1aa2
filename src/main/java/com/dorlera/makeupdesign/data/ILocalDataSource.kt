/*
 * Declares a local data source for preset lists, face part icons and names, category lookups by
 * position, and per-type resources including blush, brow, face and mouth masks. Most lookups
 * return integer ids; only blush comes back as a nullable drawable.
 */
package com.dorlera.makeupdesign.data

import android.graphics.drawable.Drawable

interface ILocalDataSource {
	fun getEveningList(): List<Int>
	fun getSpringList(): List<Int>
	fun getBaseList(): List<Int>
	fun getTeenList(): List<Int>
	fun getNudeList(): List<Int>
	/**
	 * Chosen by both type and colour, and may return null.
	 */
	fun getBlush(type: Int, color: Int): Drawable?
	fun getBrowsMask(type: Int): Int
	fun getEyesIconsList(): List<Int>
	fun getFaceIconsList(): List<Int>
	fun getcategoryName(position: Int): Int
	fun getMouth(type: Int): Int
	fun getFace(type: Int): Int
	fun getFeature(type: Int): Int?
	fun getBrowsIconsList(): List<Int>
	fun getHairIconsList(): List<Int>
	fun getMouthIconsList(): List<Int>
	fun getNoseIconsList(): List<Int>
	fun getFeatureIconsList(): List<Int>
	fun getHair(type: Int): Int
	fun getBrows(type: Int): Int
	fun getNose(type: Int): Int
	fun getEyes(type: Int): Int
	fun getFaceCategoriesList(): List<Int>
	fun getGetBrowsNames(): List<Int>
	fun getGetEyesNames(): List<Int>
	fun getGetFaceNames(): List<Int>
	fun getGetHairNames(): List<Int>
	fun getGetMouthNames(): List<Int>
	fun getGetNoseNames(): List<Int>
	fun getGetFeatureNames(): List<Int>
	/**
	 * Mask ids for faces and mouths are looked up by type, as getBrowsMask does for brows.
	 */
	fun getFaceMask(type: Int): Int
	fun getMouthMask(type: Int): Int
}
