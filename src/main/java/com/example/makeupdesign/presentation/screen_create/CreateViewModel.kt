/*
 * Keeps the state for building a face from seven numbered categories (0 face, 1 eyes, 2 brows, 3
 * nose, 4 mouth, 5 feature, 6 hair) stored in a DomainTemplate, and maps category and index pairs
 * to icon, name and line-drawing resources from the local repository. Callers pick a category with
 * getUnitList, which sets currentType. chooseUnitType then writes the picked index into the
 * matching template field and emits it through chosenUnitType. addTemplateParameters replaces the
 * template and fills baseCategoriesIconsList, so it must succeed before that list is read. Two
 * coroutine methods refresh stored face counts on the IO dispatcher.
 */
package com.example.makeupdesign.presentation.screen_create

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorlera.makeupdesign.R
import com.example.makeupdesign.data.LocalConstantProvider
import com.example.makeupdesign.domain.IDataRepository
import com.example.makeupdesign.domain.face.IFaceRepository
import com.example.makeupdesign.domain.template.DomainTemplate
import com.example.makeupdesign.domain.template.ITemplateRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateViewModel(
    private val templateRepository: ITemplateRepository,
    private val localRepository: IDataRepository,
    private val localConstantProvider: LocalConstantProvider,
    private val faceRepository: IFaceRepository
) : ViewModel() {

    /**
     * Holds one icon per category in order 0 to 6. Reading it before addTemplateParameters returns
     * true throws UninitializedPropertyAccessException.
     */
    lateinit var baseCategoriesIconsList: List<@DrawableRes Int>

    var featureTypes = emptyList<Int>()
        private set
    var maleProjectsCount = 0
    var projectsCount = 0
    /**
     * Starts at 2 (brows). Most lookups below also fall back to brows when this holds a value
     * outside 0 to 6.
     */
    var currentType = 2

    var template = DomainTemplate()
        private set
    /**
     * Starts as null and stays private, so only updateType can change what chosenUnitType
     * observers receive.
     */
    private val update = MutableLiveData<Int?>(null)
    val chosenUnitType: LiveData<Int?> = update

    /**
     * The index comes from the template field of the active category through getCurrentChosen. For
     * example, currentType 1 with eyeType 3 gives eyesIconsList[3]. An index past the list end
     * throws.
     */
    fun getNewCategoryDrawableResource(): Int {
        return when (currentType) {
            0 -> localRepository.faceIconsList[getCurrentChosen()]
            1 -> localRepository.eyesIconsList[getCurrentChosen()]
            2 -> localRepository.browsIconsList[getCurrentChosen()]
            3 -> localRepository.noseIconsList[getCurrentChosen()]
            4 -> localRepository.mouthIconsList[getCurrentChosen()]
            // The feature category always shows the same icon
            5 -> localRepository.featureIconsList[1]
            6 -> localRepository.hairIconsList[getCurrentChosen()]
            else -> localRepository.browsIconsList[getCurrentChosen()]
        }
    }

    fun getCurrentChosen() = when (currentType) {
        0 -> template.faceType
        1 -> template.eyeType
        2 -> template.browsType
        3 -> template.noseType
        4 -> template.mouthType
        5 -> template.featureType
        6 -> template.hairType
        else -> template.browsType
    }

    /**
     * The count is written later on an IO thread, so projectsCount still holds its old value right
     * after this returns.
     */
    fun getProjectsCount_2() {
        viewModelScope.launch(Dispatchers.IO) {
            val projectsCount2 = faceRepository.getFacesCountAsync()
            projectsCount = projectsCount2
        }
    }

    fun getMaleProjectsCount_2() {
        viewModelScope.launch(Dispatchers.IO) {
            val projectsCount2 = faceRepository.getMaleFacesCountAsync()
            maleProjectsCount = projectsCount2
        }
    }

    /**
     * position indexes the name list of the active category, not the stored template choice.
     */
    fun getItemName(position: Int): @StringRes Int {
        return when (currentType) {
            0 -> localRepository.getFaceNames[position]
            1 -> localRepository.getEyesNames[position]
            2 -> localRepository.getBrowsNames[position]
            3 -> localRepository.getNoseNames[position]
            4 -> localRepository.getMouthNames[position]
            5 -> localRepository.getFeatureNames[position]
            6 -> localRepository.getHairNames[position]
            else -> localRepository.getBrowsNames[position]
        }
    }

    fun getCategoryName(categoryType: Int) = localRepository.getcategoryName(categoryType)

    /**
     * Sets currentType even for an unknown position. In that case the result is an empty list,
     * while the later lookups fall back to brows.
     */
    fun getUnitList(position: Int): List<@DrawableRes Int> {
        currentType = position
        return when (position) {
            0 -> localRepository.faceIconsList
            1 -> localRepository.eyesIconsList
            2 -> localRepository.browsIconsList
            3 -> localRepository.noseIconsList
            4 -> localRepository.mouthIconsList
            5 -> localRepository.featureIconsList
            6 -> localRepository.hairIconsList
            else -> listOf()
        }
    }

    /**
     * If currentType is outside 0 to 6, no template field changes, but the position is still
     * emitted.
     */
    fun chooseUnitType(position: Int) {
        when (currentType) {
            0 -> template.faceType = position
            1 -> template.eyeType = position
            2 -> template.browsType = position
            3 -> template.noseType = position
            4 -> template.mouthType = position
            5 -> {
                template.featureType = position
            }
            6 -> template.hairType = position
        }
        // updateType sets LiveData.value, which is only allowed on the main thread, so this method
        // must be called there.
        updateType(position)
    }

    // Emits the chosen type once, then resets so observers see it as a one-shot event
    private fun updateType(type: Int) {
        update.value = type
        update.value = null
    }

    /**
     * type is a candidate index for the active category, unlike getLineImage, which reads the
     * indices stored in the template. A null feature drawing maps to 0.
     */
    fun getCurrentLineImage(type: Int) = when (currentType) {
        0 -> localRepository.getFace(type)
        1 -> localRepository.getEyes(type)
        2 -> localRepository.getBrows(type)
        3 -> localRepository.getNose(type)
        4 -> localRepository.getMouth(type)
        5 -> localRepository.getFeature(type) ?: 0
        6 -> localRepository.getHair(type)
        else -> localRepository.getBrows(type)
    }

    fun getFeatureLineImage(type: Int) = localRepository.getFeature(type) ?: 0

    /**
     * A null input returns false and leaves the previous template and icon list unchanged.
     */
    fun addTemplateParameters(template: DomainTemplate?): Boolean {
        if (template == null) return false
        this.template = template
        // The argument is kept by reference, so this id reset also changes the caller's object.
        template.id = 0

        val faceIcon = getIconResource(0, template.faceType)
        val eyesIcon = getIconResource(1, template.eyeType)
        val browIcon = getIconResource(2, template.browsType)
        val noseIcon = getIconResource(3, template.noseType)
        val mouthIcon = getIconResource(4, template.mouthType)
        val featureIcon = getIconResource(5, template.featureType)
        val hairIcon = getIconResource(6, template.hairType)

        baseCategoriesIconsList = mutableListOf(
            faceIcon, eyesIcon, browIcon, noseIcon, mouthIcon, featureIcon, hairIcon
        )
        return true
    }


    /**
     * Category 5 ignores type and always returns featureIconsList[1], matching
     * getNewCategoryDrawableResource.
     */
    private fun getIconResource(category: Int, type: Int) = when (category) {
        0 -> localRepository.faceIconsList[type]
        1 -> localRepository.eyesIconsList[type]
        2 -> localRepository.browsIconsList[type]
        3 -> localRepository.noseIconsList[type]
        4 -> localRepository.mouthIconsList[type]
        5 -> localRepository.featureIconsList[1]
        6 -> localRepository.hairIconsList[type]
        else -> localRepository.browsIconsList[type]
    }

    /**
     * Type 7 is the body line. Face types 10 and 11 choose line_body_m_1 and all others choose
     * line_body. Unknown types give 0.
     */
    fun getLineImage(type: Int) = when (type) {
        7 -> if (template.faceType == 10 || template.faceType == 11) R.drawable.line_body_m_1 else R.drawable.line_body
        0 -> localRepository.getFace(template.faceType)
        1 -> localRepository.getEyes(template.eyeType)
        2 -> localRepository.getBrows(template.browsType)
        3 -> localRepository.getNose(template.noseType)
        4 -> localRepository.getMouth(template.mouthType)
        5 -> localRepository.getFeature(template.featureType) ?: 0
        6 -> localRepository.getHair(template.hairType)
        else -> 0
    }

    /**
     * This is the same body-line rule as type 7 in getLineImage, but it takes the face type as an
     * argument instead of reading it from the template.
     */
    fun getNeckLineImage(faceType: Int)= if (faceType == 10 || faceType == 11) R.drawable.line_body_m_1 else R.drawable.line_body
}
