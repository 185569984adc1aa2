/*
 * Holds shared UI state in one process-wide object. One-shot create-button presses go out through
 * a SharedFlow. Current selections such as AI bitmaps, project, tool params, size, lines and the
 * water toggle go out through StateFlows, while tool color and water path use LiveData. Plain vars
 * such as currentTool and isFill notify no one. fillButtonClicked reads currentTool and
 * currentToolColor, so both must be set before a fill toggle has any effect, and it writes into
 * the shared fillColors object.
 */
package com.example.makeupdesign.domain

import android.graphics.Bitmap
import android.graphics.Path
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.domain.face.Coords
import com.example.makeupdesign.domain.face.DomainFace
import com.example.makeupdesign.domain.face.DomainFill
import com.example.makeupdesign.domain.tool.ToolEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

object ControlPanel{

    /**
     * No replay is kept, so a collector that subscribes after a press never sees it. If the single
     * buffer slot is still full from an earlier press, tryEmit returns false and the new press is
     * dropped.
     */
    private val _isCreateButtonPressed = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val isCreateButtonPressed: SharedFlow<Boolean> = _isCreateButtonPressed

    /**
     * Emits each press as one event; the buffer keeps it for a collector that is paused.
     */
    fun onCreateButtonClick(){
        _isCreateButtonPressed.tryEmit(true)
    }

    /**
     * Starts at 5, and because the setter is private it changes only through onThemeChanged.
     */
    var chosenTheme =  5
        private set

    fun onThemeChanged(newTheme: Int){
        chosenTheme = newTheme
    }

    var chosenCategoryPosition = -1
    var choosePagerLastPosition = 0

    private var _currentAiWork = MutableStateFlow<Bitmap?>(null)
    val currentAiWork: StateFlow<Bitmap?> = _currentAiWork

    fun setCurrentAiWork(clickedAiWork: Bitmap?) {
        _currentAiWork.value = clickedAiWork
    }

    private var _aiWorksList = MutableStateFlow<Bitmap?>(null)
    val aiWorksList: StateFlow<Bitmap?> = _aiWorksList

    fun setAiWorksList(aiBitmap: Bitmap?){
        _aiWorksList.value = aiBitmap
    }

    /**
     * Resets both AI bitmap flows to null and swaps generateList for a new empty list instead of
     * clearing it, so a reference to the old list taken earlier keeps its contents.
     */
    fun clearAiList(){
        _aiWorksList.value = null
        _currentAiWork.value = null
        generateList = mutableListOf()
    }

    var generateList: List<Bitmap> = mutableListOf()

    private var _currentProject = MutableStateFlow<DomainFace?>(null)
    val currentProject: StateFlow<DomainFace?> = _currentProject

    fun setCurrentProject(clickedProject: DomainFace?) {
        _currentProject.value = clickedProject
    }

    var isAfterOffer: Boolean = false

    //есть ли вариант использования режима рисования на текущем лице
    var isDrawCurrentFace: Boolean = false

    private var _currentToolParams = MutableStateFlow<ToolParams?>(null)
    val currentToolParams: StateFlow<ToolParams?> = _currentToolParams

    fun setToolParams(newParams: ToolParams?){
        _currentToolParams.value = newParams
    }

    /**
     * Created without an initial value, so currentToolColor.value stays null until setToolColor
     * runs, and fillButtonClicked then stores a null color or type 0. setToolColor uses setValue,
     * which must be called on the main thread.
     */
    private var _currentToolColor = MutableLiveData<Color>()
    val currentToolColor: LiveData<Color> = _currentToolColor

    fun setToolColor(currentColor: Color){
        _currentToolColor.value = currentColor
    }

    var currentTool: ToolEntity? = null

    /**
     * StateFlow ignores a set that equals the current value, so calling setWater(true) twice
     * notifies collectors only once.
     */
    private var _isWaterChecked = MutableStateFlow<Boolean>(false)
    val isWaterChecked: StateFlow<Boolean> = _isWaterChecked

    fun setWater(isChecked: Boolean){
        _isWaterChecked.value = isChecked
    }

    var isDrawingActivated = false

    var isFill = false

    private var _currentSize = MutableStateFlow<Int>(40)
    fun setCurrentSize(value: Int){ _currentSize.value = value }
    fun getCurrentSize(): StateFlow<Int> = _currentSize

    private val _linesList = MutableStateFlow<List<Coords>?>(null)
    val linesList: StateFlow<List<Coords>?> = _linesList
    fun setNewLinesList(newList: List<com.example.makeupdesign.domain.face.Coords>?){ _linesList.value =  newList }

    private val currentWaterPath = MutableLiveData<Path?>(null)
    fun getCurrentWaterPath(): LiveData<Path?> = currentWaterPath
    fun setWaterPath(path: Path?){ currentWaterPath.value = path }

    var fillColors: DomainFill = DomainFill()

    private var _isFillButtonChecked = MutableStateFlow<Boolean?>(false)
    val isFillButtonChecked: StateFlow<Boolean?> = _isFillButtonChecked

    /**
     * Branches on currentTool's toolId. A null tool, or an id other than 1, 3, 6, 8, 30, 90 or 93,
     * changes nothing, not even the flag. A null checked leaves fillColors as it is but is still
     * stored in the flag. For example, tool 6 with checked true copies the current color into the
     * mouth fill.
     */
    fun fillButtonClicked(checked: Boolean?){
        when(currentTool?.toolId){
            1 -> {
                if (checked == true){
                    fillColors.setFaceColor(currentToolColor.value)
                }else if (checked == false){
                    fillColors.setFaceColor(null)
                }
                _isFillButtonChecked.value = checked
            }
            3 -> {
                _isFillButtonChecked.value = checked
            }
            6 -> {
                if (checked == true){
                    fillColors.setMouthColor(currentToolColor.value)
                }else if (checked == false){
                    fillColors.setMouthColor(null)
                }
                _isFillButtonChecked.value = checked
            }
            8 -> {
                if (checked == true){
                    fillColors.setBrowsColor(currentToolColor.value)
                }else if (checked == false){
                    fillColors.setBrowsColor(null)
                }
                _isFillButtonChecked.value = checked
            }
            30 -> {
                if (checked == true){
                    fillColors.setHairColor(currentToolColor.value)
                }else if (checked == false){
                    fillColors.setHairColor(null)
                }
                _isFillButtonChecked.value = checked
            }
            90 -> {
                // Tools 90 and 93 store the color's red component as a type number, with 0 when no
                // color is set. Unchecking also writes 0.
                if (checked == true){
                    fillColors.setLashesType(currentToolColor.value?.red ?: 0)
                }else if (checked == false){
                    fillColors.setLashesType(0)
                }
                _isFillButtonChecked.value = checked
            }
            93 -> {
                if (checked == true){
                    fillColors.setLensesType(currentToolColor.value?.red ?: 0)
                }else if (checked == false){
                    fillColors.setLensesType(0)
                }
                _isFillButtonChecked.value = checked
            }
        }
    }
    /**
     * Resets only the six blush colors. The face, mouth, brows, hair, lashes and lenses values set
     * by fillButtonClicked stay as they are.
     */
    fun clearFillColors(){
        fillColors.setBlush1color(null)
        fillColors.setBlush2color(null)
        fillColors.setBlush3color(null)
        fillColors.setBlush4color(null)
        fillColors.setBlush5color(null)
        fillColors.setBlush6color(null)
    }

    private var _isNeedToUpdateMiniature = MutableLiveData<Boolean>()
    var isNeedToUpdateMiniature: LiveData<Boolean> = _isNeedToUpdateMiniature

}
