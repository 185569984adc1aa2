/*
 * Declares a lookup contract that turns position or type numbers into Int values for face parts,
 * masks and category names. It exposes Int lists for five named collections, for face categories,
 * and for the icons and names of each part, and it builds a blush Drawable from a type and a color
 * number.
 */
package com.example.makeupdesign.data

import android.graphics.drawable.Drawable

interface ILocalDataSource {
    fun getcategoryName(position: Int): Int
    /**
     * Unlike the other part getters, this result is nullable, so callers must handle a type that
     * has no feature value.
     */
    fun getFeature(type: Int): Int?
    fun getFaceMask(type: Int): Int
    fun getMouthMask(type: Int): Int
    fun getBrowsMask(type: Int): Int
    val baseList: List<Int>
    val eveningList: List<Int>
    val nudeList: List<Int>
    val springList: List<Int>
    val teenList: List<Int>
    val faceCategoriesList: List<Int>
    val faceIconsList: List<Int>
    val eyesIconsList: List<Int>
    val browsIconsList: List<Int>
    val noseIconsList: List<Int>
    val mouthIconsList: List<Int>
    val hairIconsList: List<Int>
    val featureIconsList: List<Int>
    val getFaceNames: List<Int>
    val getEyesNames: List<Int>
    val getBrowsNames: List<Int>
    val getNoseNames: List<Int>
    val getMouthNames: List<Int>
    val getHairNames: List<Int>
    val getFeatureNames: List<Int>

    fun getBlush(type: Int, color: Int): Drawable
    fun getFace(type: Int): Int
    fun getEyes(type: Int): Int
    fun getBrows(type: Int): Int
    fun getNose(type: Int): Int
    fun getMouth(type: Int): Int
    fun getHair(type: Int): Int
}
