/*
 * Wraps a local data source as the domain repository, serving icon and name lists, neck resources,
 * water settings and blush icons from values read once. Per-type lookups, category names and mask
 * drawables are not cached and go to the data source on every call. Callers get the same list
 * instances on every call.
 */
package com.dorlera.makeupdesign.data

import android.graphics.drawable.Drawable
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.ToolParams

/**
 * Every list and value below is fixed after construction, so later changes in the data source do
 * not show up here.
 */
class DataRepository(private val dataSource: LocalDataSource): IDataRepository {
	private val browsIconsList: List<Int>
	private val eyesIconsList: List<Int>
	private val faceIconsList: List<Int>
	private val hairIconsList: List<Int>
	private val mouthIconsList: List<Int>
	private val noseIconsList: List<Int>
	private val featureIconsList: List<Int>
	private val getBrowsNames: List<Int>
	private val getEyesNames: List<Int>
	private val getFaceNames: List<Int>
	private val getHairNames: List<Int>
	private val getMouthNames: List<Int>
	private val getNoseNames: List<Int>
	private val getFeatureNames: List<Int>
	private val getNeck: Int
	private val getMaleNeck: Int
	private val collectionsNamesList: List<Int>
	private val waterParams: ToolParams
	private val waterColor: Color
	private val listOfBlushIcons: List<Int>

	/**
	 * Each getter the data source offers for a list or single value is called exactly once here,
	 * in construction order. A failure in any of them makes constructing the repository fail.
	 */
	init {
		browsIconsList = dataSource.getBrowsIconsList()
		getBrowsNames = dataSource.getGetBrowsNames()
		eyesIconsList = dataSource.getEyesIconsList()
		getEyesNames = dataSource.getGetEyesNames()
		faceIconsList = dataSource.getFaceIconsList()
		getFaceNames = dataSource.getGetFaceNames()
		featureIconsList = dataSource.getFeatureIconsList()
		getFeatureNames = dataSource.getGetFeatureNames()
		hairIconsList = dataSource.getHairIconsList()
		getHairNames = dataSource.getGetHairNames()
		mouthIconsList = dataSource.getMouthIconsList()
		getMouthNames = dataSource.getGetMouthNames()
		noseIconsList = dataSource.getNoseIconsList()
		getNoseNames = dataSource.getGetNoseNames()
		getNeck = dataSource.getNeck()
		getMaleNeck = dataSource.getMaleNeck()
		collectionsNamesList = dataSource.getCollectionsNamesList()
		waterParams = dataSource.getWaterParams()
		waterColor = dataSource.getWaterColor()
		listOfBlushIcons = dataSource.getListOfBlushIcons()
	}

	/**
	 * Not cached: the position is forwarded on each call and the result comes straight from the
	 * data source.
	 */
	override fun getcategoryName(position: Int): Int {
		return dataSource.getFaceCategoryName(position)
	}

	override fun getBrowsIconsList(): List<Int> {
		return browsIconsList
	}

	override fun getGetBrowsNames(): List<Int> {
		return getBrowsNames
	}

	override fun getEyesIconsList(): List<Int> {
		return eyesIconsList
	}

	override fun getGetEyesNames(): List<Int> {
		return getEyesNames
	}

	override fun getFaceIconsList(): List<Int> {
		return faceIconsList
	}

	override fun getGetFaceNames(): List<Int> {
		return getFaceNames
	}

	override fun getFeatureIconsList(): List<Int> {
		return featureIconsList
	}

	override fun getGetFeatureNames(): List<Int> {
		return getFeatureNames
	}

	override fun getHairIconsList(): List<Int> {
		return hairIconsList
	}

	override fun getGetHairNames(): List<Int> {
		return getHairNames
	}

	override fun getMouthIconsList(): List<Int> {
		return mouthIconsList
	}

	override fun getGetMouthNames(): List<Int> {
		return getMouthNames
	}

	override fun getNoseIconsList(): List<Int> {
		return noseIconsList
	}

	override fun getGetNoseNames(): List<Int> {
		return getNoseNames
	}

	/**
	 * This and the other per-type lookups below return the data source's answer unchanged. A type
	 * the source does not know is handled however the source handles it.
	 */
	override fun getMouth(type: Int): Int {
		return dataSource.getMouth(type)
	}

	override fun getFace(type: Int): Int {
		return dataSource.getFace(type)
	}

	/**
	 * The nullable result is passed through, so callers must handle a feature type with no
	 * resource.
	 */
	override fun getFeature(type: Int): Int? {
		return dataSource.getFeature(type)
	}

	override fun getHair(type: Int): Int {
		return dataSource.getHair(type)
	}

	override fun getBrows(type: Int): Int {
		return dataSource.getBrows(type)
	}

	override fun getNose(type: Int): Int {
		return dataSource.getNose(type)
	}

	override fun getEyes(type: Int): Int {
		return dataSource.getEyes(type)
	}

	/**
	 * maskType may be null and is forwarded as is. A null drawable from the source reaches the
	 * caller unchanged.
	 */
	override fun getMaskDrawable(type: Int, maskType: Int?): Drawable? {
		return dataSource.getMaskDrawable(type, maskType)
	}

	override fun getGetNeck(): Int {
		return getNeck
	}

	override fun getGetMaleNeck(): Int {
		return getMaleNeck
	}

	override fun getCollectionsNamesList(): List<Int> {
		return collectionsNamesList
	}

	override fun getWaterParams(): ToolParams {
		return waterParams
	}

	override fun getWaterColor(): Color {
		return waterColor
	}

	override fun getListOfBlushIcons(): List<Int> {
		return listOfBlushIcons
	}
}
