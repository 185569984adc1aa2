/*
 * Holds UI state shared across screens in one process-wide object. One-shot events travel through
 * a SharedFlow. Current values sit in StateFlows, in LiveData or in plain vars. StateFlows notify
 * only when a value differs from the last; the LiveData setters use `setValue` and so must run on
 * the main thread. `fillButtonClicked` combines `currentTool`, `currentToolColor` and
 * `fillColors`, so the tool and colour must be set first. Nothing here resets on its own;
 * `clearAiList` and `clearFillColors` clear their parts.
 */
package com.dorlera.makeupdesign.domain

import android.graphics.Bitmap
import android.graphics.Path
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.domain.face.Coords
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.DomainFill
import com.dorlera.makeupdesign.domain.tool.ToolEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Содержит данные, которые требуются для передачи информации нескольким экранам
 * или не относящимся к одному фрагменту
 */

object ControlPanel {

    //Состояние нажатия кнопки создания
    private val _isCreateButtonPressed = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * With replay 0, a click emitted while no collector is subscribed is dropped.
     */
    val isCreateButtonPressed: SharedFlow<Boolean> = _isCreateButtonPressed
    /**
     * Starts at 5 and changes only through `onThemeChanged`.
     */
    var chosenTheme: Int = 5
        private set

    /**
     * Each click is one event; the buffer keeps it for a collector that is paused when it happens.
     */
    fun onCreateButtonClick() {
        _isCreateButtonPressed.tryEmit(true)
    }

    fun onThemeChanged(newTheme: Int) {
        chosenTheme = newTheme
    }

    //Текущее выбранное изображение ИИ-работы
    private val _currentAiWork = MutableStateFlow<Bitmap?>(null)
    val currentAiWork: StateFlow<Bitmap?> = _currentAiWork

    fun setCurrentAiWork(clickedAiWork: Bitmap?) {
        _currentAiWork.value = clickedAiWork
    }

    //Последнее полученное изображение ИИ-работы
    private val _aiWorksList = MutableStateFlow<Bitmap?>(null)
    val aiWorksList: StateFlow<Bitmap?> = _aiWorksList

    fun setAiWorksList(aiBitmap: Bitmap?) {
        _aiWorksList.value = aiBitmap
    }

    /**
     * `generateList` gets a fresh list, so any reference to the old one keeps its bitmaps.
     */
    fun clearAiList() {
        _aiWorksList.value = null
        _currentAiWork.value = null
        generateList = mutableListOf()
    }

    /**
     * This object only stores these three values and never reads them.
     */
    var chosenCategoryPosition = -1
    var choosePagerLastPosition = 0
    var generateList = mutableListOf<Bitmap>()

    //Выбранный DomainFace
    private val _currentProject = MutableStateFlow<DomainFace?>(null)
    val currentProject: StateFlow<DomainFace?> = _currentProject

    fun setCurrentProject(clickedProject: DomainFace?) {
        _currentProject.value = clickedProject
    }

    //Параметры текущего инструмента
    private val _currentToolParams = MutableStateFlow<ToolParams?>(null)
    val currentToolParams: StateFlow<ToolParams?> = _currentToolParams

    /**
     * Writing a params object equal to the current one does not notify collectors.
     */
    var toolParams: ToolParams?
        get() = _currentToolParams.value
        set(newParams) {
            _currentToolParams.value = newParams
        }

    //Цвет текущего инструмента
    private val _currentToolColor = MutableLiveData<Color>()
    val currentToolColor: LiveData<Color> = _currentToolColor

    /**
     * The setter calls `setValue`, so it must run on the main thread. The value is readable right
     * after it is set.
     */
    var toolColor: Color?
        get() = _currentToolColor.value
        set(currentColor) {
            _currentToolColor.value = currentColor
        }

    //Переключатель для выбора инструмента рисования
    private val _isWaterChecked = MutableStateFlow(false)
    val isWaterChecked: StateFlow<Boolean> = _isWaterChecked

    /**
     * Assigning the value it already holds does not re-emit.
     */
    var water: Boolean
        get() = _isWaterChecked.value
        set(isChecked) {
            _isWaterChecked.value = isChecked
        }

    //Текущий размер выбранного инструмента
    private val _currentSize = MutableStateFlow(40)
    /**
     * Starts at 40 until `setCurrentSize` is called.
     */
    val currentSize: StateFlow<Int> = _currentSize
    fun setCurrentSize(value: Int) {
        _currentSize.value = value
    }

    //Список всех линий
    private val _linesList = MutableStateFlow<List<Coords>?>(null)
    val linesList: StateFlow<List<Coords>?> = _linesList
    /**
     * Collectors fire only when the assigned list differs by equality. Reassigning an equal list
     * is ignored.
     */
    var newLinesList: List<Coords>?
        get() = _linesList.value
        set(newList) {
            _linesList.value = newList
        }

    //Текущий водный контур
    private val _currentWaterPath = MutableLiveData<Path?>(null)
    /**
     * Observers hear only of assignments. Changes made inside the held Path are not announced.
     */
    val currentWaterPath: LiveData<Path?> = _currentWaterPath

    /**
     * Main thread only, as with toolColor.
     */
    var waterPath: Path?
        get() = _currentWaterPath.value
        set(path) {
            _currentWaterPath.value = path
        }

    //Флаг рисования активен/неактивен
    var isDrawingActivated = false

    //флаг окна заливки
    var isFill = false

    //Цвета для заливки
    var fillColors = DomainFill()

    //Кнопка заливки
    private val _isFillButtonChecked = MutableStateFlow<Boolean?>(false)
    val isFillButtonChecked: StateFlow<Boolean?> = _isFillButtonChecked
    /**
     * Does nothing unless `currentTool` is set and its `toolId` is one of the listed cases.
     * Otherwise even the checked state stays as it was. A null `checked` leaves the colours alone
     * but still stores null as the state.
     */
    fun fillButtonClicked(checked: Boolean?) {
        when (currentTool?.toolId) {
            1 -> {
                if (checked == true) {
                    // Uses the colour last set through toolColor; null if none was set yet.
                    fillColors.faceColor = currentToolColor.value
                } else if (checked == false) {
                    fillColors.faceColor = null
                }
                _isFillButtonChecked.value = checked
            }

            // For this tool only the checked state changes; `fillColors` is untouched.
            3 -> {
                _isFillButtonChecked.value = checked
            }

            6 -> {
                if (checked == true) {
                    fillColors.mouthColor = currentToolColor.value
                } else if (checked == false) {
                    fillColors.mouthColor = null
                }
                _isFillButtonChecked.value = checked
            }

            8 -> {
                if (checked == true) {
                    fillColors.browsColor = currentToolColor.value
                } else if (checked == false) {
                    fillColors.browsColor = null
                }
                _isFillButtonChecked.value = checked
            }

            30 -> {
                if (checked == true) {
                    fillColors.hairColor = currentToolColor.value
                } else if (checked == false) {
                    fillColors.hairColor = null
                }
                _isFillButtonChecked.value = checked
            }

            93 -> {
                if (checked == true) {
                    // Stores the colour's red value as a type. A colour with red 2 sets
                    // `lensesType` to 2; no colour gives 0.
                    fillColors.lensesType = currentToolColor.value?.red ?: 0
                } else if (checked == false) {
                    fillColors.lensesType = 0
                }
                _isFillButtonChecked.value = checked
            }

            90 -> {
                if (checked == true) {
                    // Same rule as the lenses case: the red value, or 0 when no colour was set.
                    fillColors.lashesType = currentToolColor.value?.red ?: 0
                } else if (checked == false) {
                    fillColors.lashesType = 0
                }
                _isFillButtonChecked.value = checked
            }
        }
    }

    /**
     * Only the six blush slots are cleared. The face, mouth, brow, hair, lens and lash values set
     * by `fillButtonClicked` remain.
     */
    fun clearFillColors() {
        fillColors.apply {
            blush1color = null
            blush2color = null
            blush3color = null
            blush4color = null
            blush5color = null
            blush6color = null
        }
    }

    //Выборанный в данный момент инструмент
    var currentTool: ToolEntity? = null

    //Флаг отрисовки текущего лица
    var isDrawCurrentFace = false

    var isAfterOffer = false

    //Контроль обновления миниатюры
    private val _isNeedToUpdateMiniature = MutableLiveData<Boolean>()
    /**
     * It is a var, so reassigning it detaches observers from _isNeedToUpdateMiniature.
     */
    var isNeedToUpdateMiniature: LiveData<Boolean> = _isNeedToUpdateMiniature

    // Called once a save has rewritten the current project's miniature file.
    fun onMiniatureSaved() = _isNeedToUpdateMiniature.postValue(true)
}
