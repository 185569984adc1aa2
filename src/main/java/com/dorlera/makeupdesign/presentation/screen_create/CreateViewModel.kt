/*
 * Holds the state of a face being edited. It keeps a DomainTemplate copied in by
 * addTemplateParameters and a currentType index (0 face, 1 eyes, 2 brows, 3 nose, 4 mouth, 5
 * feature, 6 hair) that most lookups switch on. getUnitList sets currentType when a category is
 * opened. chooseUnitType then writes the picked position into the matching template field and
 * pulses chosenUnitType. Icon, name and line-image getters read resource lists from
 * localRepository by the same index, and unknown indexes fall back to brows.
 */
package com.dorlera.makeupdesign.presentation.screen_create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.LocalConstantProvider
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.face.IFaceRepository
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.domain.template.ITemplateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateViewModel(
    private val templateRepository: ITemplateRepository,
    private val localRepository: IDataRepository,
    private val localConstantProvider: LocalConstantProvider,
    private val faceRepository: IFaceRepository
) : ViewModel() {

    /**
     * Holds one icon per category, in order 0 to 6. It is lateinit, so reading it before
     * addTemplateParameters has returned true throws UninitializedPropertyAccessException.
     */
    lateinit var baseCategoriesIconsList: MutableList<Int>
    var template: DomainTemplate = DomainTemplate()
        private set
    var projectsCount = 0
    var maleProjectsCount = 0

    /**
     * Starts at 2 (brows), which is also the fallback branch in the getters below.
     */
    var currentType = 2

    /**
     * Carries a chosen position only for the moment of emission and holds null otherwise; see
     * updateType.
     */
    private val update = MutableLiveData<Int?>(null)
    val chosenUnitType: LiveData<Int?> = update

    var featureTypes: List<Int> = listOf()
        private set

    /**
     * Returns the icon of the item chosen in the current category, taken from the template field
     * that getCurrentChosen picks.
     */
    fun getNewCategoryDrawableResource(): Int {
        return when (currentType) {
            0 -> localRepository.getFaceIconsList()[getCurrentChosen()]
            1 -> localRepository.getEyesIconsList()[getCurrentChosen()]
            2 -> localRepository.getBrowsIconsList()[getCurrentChosen()]
            3 -> localRepository.getNoseIconsList()[getCurrentChosen()]
            4 -> localRepository.getMouthIconsList()[getCurrentChosen()]
            // The feature category always uses index 1, whatever featureType is chosen.
            5 -> localRepository.getFeatureIconsList()[1]
            6 -> localRepository.getHairIconsList()[getCurrentChosen()]
            else -> localRepository.getBrowsIconsList()[getCurrentChosen()]
        }
    }

    fun getCurrentChosen(): Int {
        return when (currentType) {
            0 -> template.faceType
            1 -> template.eyeType
            2 -> template.browsType
            3 -> template.noseType
            4 -> template.mouthType
            5 -> template.featureType
            6 -> template.hairType
            else -> template.browsType
        }
    }

    /**
     * Runs on the IO dispatcher and writes projectsCount from that thread, with no notification. A
     * read right after this call may still see the previous value, which starts at 0.
     */
    fun getProjectsCount_2() {
        viewModelScope.launch(Dispatchers.IO) {
            projectsCount = faceRepository.getFacesCountAsync()
        }
    }

    /**
     * Same pattern as getProjectsCount_2, filling maleProjectsCount.
     */
    fun getMaleProjectsCount_2() {
        viewModelScope.launch(Dispatchers.IO) {
            maleProjectsCount = faceRepository.getMaleFacesCountAsync()
        }
    }

    /**
     * The position indexes the name list of the current category. A position outside that list
     * throws IndexOutOfBoundsException.
     */
    fun getItemName(position: Int): Int {
        return when (currentType) {
            0 -> localRepository.getGetFaceNames()[position]
            1 -> localRepository.getGetEyesNames()[position]
            2 -> localRepository.getGetBrowsNames()[position]
            3 -> localRepository.getGetNoseNames()[position]
            4 -> localRepository.getGetMouthNames()[position]
            5 -> localRepository.getGetFeatureNames()[position]
            6 -> localRepository.getGetHairNames()[position]
            else -> localRepository.getGetBrowsNames()[position]
        }
    }

    fun getCategoryName(categoryType: Int): Int = localRepository.getcategoryName(categoryType)

    /**
     * Sets currentType as a side effect, even for positions above 6. In that case this returns an
     * empty list, while the other getters fall back to brows.
     */
    fun getUnitList(position: Int): List<Int> {
        currentType = position
        return when (position) {
            0 -> localRepository.getFaceIconsList()
            1 -> localRepository.getEyesIconsList()
            2 -> localRepository.getBrowsIconsList()
            3 -> localRepository.getNoseIconsList()
            4 -> localRepository.getMouthIconsList()
            5 -> localRepository.getFeatureIconsList()
            6 -> localRepository.getHairIconsList()
            else -> emptyList()
        }
    }

    /**
     * For an unknown currentType no template field changes, but the position is still emitted.
     */
    fun chooseUnitType(position: Int) {
        when (currentType) {
            0 -> template.faceType = position
            1 -> template.eyeType = position
            2 -> template.browsType = position
            3 -> template.noseType = position
            4 -> template.mouthType = position
            5 -> template.featureType = position
            6 -> template.hairType = position
        }
        updateType(position)
    }

    // Emits the chosen type once, then resets the value to null
    private fun updateType(type: Int) {
        // setValue needs the main thread and delivers to active observers at once. They see the
        // position, then null, so an observer attached later gets null instead of a replayed
        // choice.
        update.value = type
        update.value = null
    }

    fun getCurrentLineImage(type: Int): Int {
        return when (currentType) {
            0 -> localRepository.getFace(type)
            1 -> localRepository.getEyes(type)
            2 -> localRepository.getBrows(type)
            3 -> localRepository.getNose(type)
            4 -> localRepository.getMouth(type)
            // getFeature can return null, which maps to 0 here and in the other feature lookups.
            5 -> localRepository.getFeature(type) ?: 0
            6 -> localRepository.getHair(type)
            else -> localRepository.getBrows(type)
        }
    }

    /**
     * Unlike getCurrentLineImage, this ignores currentType and always reads the feature lines.
     */
    fun getFeatureLineImage(type: Int): Int {
        return localRepository.getFeature(type) ?: 0
    }

    /**
     * Returns false and leaves all state unchanged when the template is null.
     */
    fun addTemplateParameters(template: DomainTemplate?): Boolean {
        if (template == null) return false
        // A copy is kept, so the choose screen's template stays as it is. Its id is zeroed, and
        // later choices write into the copy.
        this.template = template.copy(featureTypes = template.featureTypes.toMutableList())
        this.template.id = 0

        // Built from the argument's fields, which equal the copy's at this point.
        baseCategoriesIconsList = mutableListOf(
            getIconResource(0, template.faceType),
            getIconResource(1, template.eyeType),
            getIconResource(2, template.browsType),
            getIconResource(3, template.noseType),
            getIconResource(4, template.mouthType),
            getIconResource(5, template.featureType),
            getIconResource(6, template.hairType)
        )

        return true
    }

    /**
     * Mirrors getNewCategoryDrawableResource, but for an explicit category and item instead of
     * currentType.
     */
    private fun getIconResource(category: Int, type: Int): Int {
        return when (category) {
            0 -> localRepository.getFaceIconsList()[type]
            1 -> localRepository.getEyesIconsList()[type]
            2 -> localRepository.getBrowsIconsList()[type]
            3 -> localRepository.getNoseIconsList()[type]
            4 -> localRepository.getMouthIconsList()[type]
            5 -> localRepository.getFeatureIconsList()[1]
            6 -> localRepository.getHairIconsList()[type]
            else -> localRepository.getBrowsIconsList()[type]

        }
    }

    /**
     * Here type is a category index, not an item index. It reads the template's chosen item for
     * that category.
     */
    fun getLineImage(type: Int): Int {
        return when (type) {
            0 -> localRepository.getFace(template.faceType)
            1 -> localRepository.getEyes(template.eyeType)
            2 -> localRepository.getBrows(template.browsType)
            3 -> localRepository.getNose(template.noseType)
            4 -> localRepository.getMouth(template.mouthType)
            5 -> localRepository.getFeature(template.featureType) ?: 0
            6 -> localRepository.getHair(template.hairType)
            // Index 7 is the body line. For example, faceType 10 gives line_body_m_1 and faceType
            // 3 gives line_body.
            7 -> {
                if (template.faceType == 10 || template.faceType == 11) {
                    R.drawable.line_body_m_1
                } else {
                    R.drawable.line_body
                }
            }
            else -> 0
        }
    }

    /**
     * Applies the same rule as index 7 of getLineImage, but to the faceType passed in instead of
     * the template's.
     */
    fun getNeckLineImage(faceType: Int): Int {
        return if (faceType == 10 || faceType == 11) {
            R.drawable.line_body_m_1
        } else {
            R.drawable.line_body
        }
    }

}
