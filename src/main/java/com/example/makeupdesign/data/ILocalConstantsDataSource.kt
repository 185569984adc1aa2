/*
 * Declares a read-only lookup contract for fixed drawing constants. It offers Int lists of icons
 * and names for each face part and for collections, and Int values picked by a position or type
 * number. It also offers neck values, a water Color with its ToolParams, and a Drawable for a
 * mask.
 */
package com.example.makeupdesign.data

import android.graphics.drawable.Drawable

import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.domain.ToolParams

interface ILocalConstantsDataSource {
    fun getFaceCategoryName(position: Int): Int
    fun getFeature(type: Int): Int?
    val collectionsNamesList: List<Int>
    val faceIconsList: List<Int>
    val eyesIconsList: List<Int>
    val browsIconsList: List<Int>
    val noseIconsList: List<Int>
    val mouthIconsList: List<Int>
    val hairIconsList: List<Int>
    val featureIconsList: List<Int>
    val listOfBlushIcons: List<Int>
    val getFaceNames: List<Int>
    val getEyesNames: List<Int>
    val getBrowsNames: List<Int>
    val getNoseNames: List<Int>
    val getMouthNames: List<Int>
    val getHairNames: List<Int>
    val getFeatureNames: List<Int>
    val neck: Int
    val maleNeck: Int
    val waterColor: Color
    val waterParams: ToolParams

    fun getFace(type: Int): Int
    fun getEyes(type: Int): Int
    fun getBrows(type: Int): Int
    fun getNose(type: Int): Int
    fun getMouth(type: Int): Int
    fun getHair(type: Int): Int

    /**
     * maskType is nullable, so an implementation must still return a Drawable when no mask kind is
     * given.
     */
    fun getMaskDrawable(type: Int, maskType: Int?): Drawable
}
