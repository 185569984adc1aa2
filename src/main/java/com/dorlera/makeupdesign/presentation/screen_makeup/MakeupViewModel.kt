/*
 * Runs the makeup editing screen. It holds the face being edited in Compose state, records each
 * stroke in that face's action list with an undo/redo cursor, and stores faces through the face
 * repository. It maps brush, colour and face-type ids to drawable resources and tints brush stamps
 * with the ControlPanel colour. It uploads the drawing for AI generation and publishes the status
 * as LiveData, and it exports the canvas or the AI image as a shareable Uri. setUpCurrentFace must
 * run before any method that reads currentFace.value with !!, and saveCurrentFace writes the face
 * back before it is replaced or cleared.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dorlera.makeupdesign.BASE_PROMPT
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.SharedPreferences
import com.dorlera.makeupdesign.WorksGenerationErrors
import com.dorlera.makeupdesign.data.LocalConstantProvider
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.data.face.dp
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.IDataRepository
import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.domain.ai_work.usecase.AiWorksUseCase
import com.dorlera.makeupdesign.domain.face.Coords
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.DomainFill
import com.dorlera.makeupdesign.domain.face.DomainLine
import com.dorlera.makeupdesign.domain.face.IFaceRepository
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.miniature.createBitmapFromView
import com.dorlera.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.dorlera.makeupdesign.utils.addAfterPosition
import com.dorlera.makeupdesign.utils.getResized
import com.dorlera.makeupdesign.utils.logEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * faceRepository stores faces and supplies counts and ids. localRepository supplies line and icon
 * data. contextProvider supplies the Context for files and preferences. useCase sends generation
 * requests and keeps the generation count. billingContract is read only by canGenerate.
 */
class MakeupViewModel(
    private val faceRepository: IFaceRepository,
    private val localRepository: IDataRepository,
    val contextProvider: LocalConstantProvider,
    private val useCase: AiWorksUseCase,
    private var billingContract: BillingContract
) : ViewModel() {

    /**
     * Starts as null and is assigned only inside generateWork's coroutine, which runs on
     * viewModelScope's main dispatcher, so a plain value assignment is enough.
     */
    private val _generationStatus = MutableLiveData<WorksGenerationErrors?>(null)
    val generationStatus: LiveData<WorksGenerationErrors?> = _generationStatus

    /**
     * Index in currentFace's listOfActions of the last action shown. Index 0 holds the placeholder
     * line that saveNewProject seeds, so undo stops there and never hides it.
     */
    private var currentLinePosition = 0

    /**
     * Both flags are recomputed only in setCurrentLinePosition, so they follow every cursor move.
     */
    private val undoEnabling = MutableLiveData(false)
    val isUndoEnabled: LiveData<Boolean> = undoEnabling
    private val redoEnabling = MutableLiveData(false)
    val isRedoEnabled: LiveData<Boolean> = redoEnabling
    private val linesUpdate = MutableLiveData(false)
    val isLinesUpdated: LiveData<Boolean> = linesUpdate
    val countOfProjects: LiveData<Int> = faceRepository.facesCount.asLiveData()
    var isTabAi = false
    /**
     * Brush types whose stamp textures keep their own colours. Both paintBitmap methods skip the
     * SRC_IN tint for these types and apply only the alpha.
     */
    val listOfDrawableWithoutColor = listOf(91, 40, 50, 60, 70, 80)
    /**
     * Id of the face that was current when the latest generateWork started; it is null before any
     * generation or when no face was set.
     */
    var lastGenerateId: Long? = null

    fun getLastFace(): DomainFace? = getLastFaceAsync()

    /**
     * Starts the repository read in viewModelScope and blocks the calling thread with runBlocking
     * until it finishes, so the face is returned synchronously.
     */
    fun getLastFaceAsync(): DomainFace? {
        val job = viewModelScope.async { faceRepository.getLastFace() }
        return runBlocking { job.await() }
    }

    /**
     * Returns six flags, one for each blush slot, that are true where the current fill has a
     * colour in that slot. They are all false when there is no face or no fill.
     */
    fun getListOfChosenBlush(): List<Boolean>{
        return arrayOf(
            currentFace.value?.fill?.blush1color != null,
            currentFace.value?.fill?.blush2color != null,
            currentFace.value?.fill?.blush3color != null,
            currentFace.value?.fill?.blush4color != null,
            currentFace.value?.fill?.blush5color != null,
            currentFace.value?.fill?.blush6color != null
        ).toMutableList()
    }

    /**
     * Requires a current face. Example: with 5 actions and value 4, undo is enabled and redo is
     * disabled because 4 < 4 is false. With value 0, undo is disabled.
     */
    private fun setCurrentLinePosition(value: Int) {
        currentLinePosition = value
        undoEnabling.value = (value != 0)
        redoEnabling.value = (value < currentFace.value!!.listOfActions.size - 1)
    }
    /**
     * Hides the action at the cursor and then moves the cursor back. The line stays in the list,
     * so redo can show it again.
     */
    fun onUndoButtonClick() {
        if (currentLinePosition > 0) {
            currentFace.value!!.listOfActions[currentLinePosition].isDrawed = false
            setCurrentLinePosition(currentLinePosition-1)
            updateLines()
        }
    }

    /**
     * Moves forward first and then marks that action as drawn, the reverse of undo's order, so an
     * undo/redo pair touches the same element. Example: with the cursor at 2 of 4 actions, redo
     * moves to 3 and shows index 3.
     */
    fun onRedoButtonClick() {
        if (currentLinePosition < currentFace.value!!.listOfActions.size - 1) {
            setCurrentLinePosition(currentLinePosition + 1)
            currentFace.value!!.listOfActions[currentLinePosition].isDrawed = true
            updateLines()
        }
    }

    /**
     * MutableLiveData notifies only on assignment. On the main thread each assignment dispatches
     * synchronously to active observers, so every call delivers a true event and leaves the stored
     * value false, ready for the next pulse.
     */
    private fun updateLines() {
        //Без этого мы не получим live data
        linesUpdate.value = true
        linesUpdate.value = false
    }

    /**
     * Does nothing for a null template or one equal to a default DomainTemplate.
     * isSavingNewProject is set before the IO work starts, and isAddingNewProject only after the
     * face is stored.
     */
    fun saveNewProject(inputTemplate: DomainTemplate?) {
        if(inputTemplate != null && inputTemplate != DomainTemplate()) {
            isSavingNewProject = true
            viewModelScope.launch(Dispatchers.IO) {
                // The == true comparison lets a null result count as "already shown", which skips
                // the counter.
                if (SharedPreferences.isRateUsNotShowed() == true) {
                    SharedPreferences.addCount()
                }

                // Example: if the last stored id is 7, the new face gets id 8 and the folder
                // filesDir/draw_engine/8. Only the Uri of result.webp inside that folder is
                // recorded here; this method writes no file there.
                val id = faceRepository.getLastFaceId() + 1
                val dir = File(contextProvider.context.filesDir, "draw_engine")
                val wallpaperDirectory = File(dir, "$id")
                if (!wallpaperDirectory.exists()) {
                    wallpaperDirectory.mkdirs()
                }

                val miniature = Uri.fromFile(File(wallpaperDirectory, "result.webp"))
                val template = inputTemplate
                val currentFace = DomainFace()
                currentFace.id = id
                currentFace.lastUpdateDate = Calendar.getInstance().time
                currentFace.run {
                    browsType = template.browsType
                    eyeType = template.eyeType
                    faceType = template.faceType
                    featureType = template.featureType
                    hairType = template.hairType
                    mouthType = template.mouthType
                    noseType = template.noseType
                    // Seeds the action list with a single placeholder of width 0 and isDrawed
                    // null. This keeps the list non-empty for the cursor, and setUpCurrentFace's
                    // search for isDrawed == false skips the placeholder.
                    listOfActions = mutableListOf(
                        DomainLine(
                            width = 0,
                            isDrawed = null
                        )
                    )
                    this.miniature = miniature
                    featureTypes = template.featureTypes
                }
                // Counted before addNewFace, so the logged value does not include the face being
                // added.
                logEvent(
                    "New_project",
                    "Count",
                    faceRepository.getFacesCountAsync().toString()
                )
                faceRepository.addNewFace(currentFace)
                // Written from the IO coroutine and cleared by updateCurrentFace.
                isAddingNewProject = true

            }
        }
    }


    /**
     * Saves the previous face (which also clears currentFace) before the new one is installed. The
     * cursor goes just before the first hidden action. Example: isDrawed values [null, true, true,
     * false, false] give first index 3, so the position is 2. With no hidden action and 3 actions,
     * the position is 2.
     */
    fun setUpCurrentFace(face: DomainFace) {
        isFaceSetting = true
        saveCurrentFace()
        currentFace.value = face
        setUnlockedNewCollection()
        val position =
            currentFace.value!!.listOfActions.indexOfFirst { it.isDrawed == false }.takeIf{ it >= 0 }
                ?.minus(1)
                ?: currentFace.value!!.listOfActions.size - 1

        setCurrentLinePosition(position)
        // ControlPanel.fillColors is shared with other screens. A face with no fill resets it to
        // an empty DomainFill, so colours from an earlier face do not carry over.
        ControlPanel.fillColors = currentFace.value?.fill ?: DomainFill()
        updateLines()
    }
    /**
     * Handle of the running generation, kept so that a new generateWork call or stopGeneration can
     * cancel it.
     */
    private var generation: Job? = null

    /**
     * isFaceChanged is reset and the face id is recorded before the work starts. A new generation
     * stops the one before it, and it reads the image once drawingSaved has written it. If the
     * image cannot be decoded, GENERATION_ERROR is posted and nothing is sent.
     */
    fun generateWork(path: String, drawingSaved: Job? = null){
        isFaceChanged = false
        lastGenerateId = currentFace.value?.id
        generation?.cancel()
        generation = viewModelScope.launch {
            drawingSaved?.join()
            val itemsToGenerate = 4
            // Decoding happens after the join, so the file written by drawingSaved is complete
            // when it is read.
            val bitmap = decodeBitmapWithWhiteBackground(path)
                ?: run {
                    _generationStatus.value = WorksGenerationErrors.GENERATION_ERROR
                    return@launch
                }
            // The same bitmap is uploaded four times, and each response posts its own status; a
            // failed request ends the run. If a multipart body cannot be built, the loop ends
            // without posting a status.
            for(i in 0 until itemsToGenerate) {
                val multipart = giveMultipartBody(bitmap) ?: return@launch
                val result = useCase.generateWork(multipart, BASE_PROMPT)
                // A stopped generation posts nothing, whatever its request ended with.
                ensureActive()
                // result.second is matched against the enum ordinals. For example, the ordinal of
                // SUCCESS selects SUCCESS.
                val status = WorksGenerationErrors.values()
                    .find { status -> status.ordinal == result.second }
                _generationStatus.value = status!!
                if(status == WorksGenerationErrors.SUCCESS){
                    ControlPanel.setAiWorksList(result.first)
                    // The stored generation count rises only when the AI tab is active. The event
                    // then logs the count as it stands after that increment.
                    if(isTabAi) useCase.incrementGenerationsCount(contextProvider.context)
                    logEvent("Make_3D_effects", "Count", useCase.getGenerationsCount(contextProvider.context).toString())
                } else return@launch
            }
        }
    }

    fun stopGeneration() {
        generation?.cancel()
    }

    /**
     * Premium users can always generate. Others can generate only while the stored count is below
     * 1: a count of 0 gives true and 1 gives false.
     */
    fun canGenerate(): Boolean {
        return if(billingContract.isPremiumActivated()) true else (useCase.getGenerationsCount(contextProvider.context) < 1)
    }

    /**
     * Returns null when BitmapFactory cannot decode the path. Otherwise the source is drawn with
     * default source-over blending onto a same-size ARGB_8888 bitmap filled white, so transparent
     * pixels become white before the JPEG upload, which has no alpha.
     */
    fun decodeBitmapWithWhiteBackground(path: String): Bitmap? {
        val sourceBitmap = BitmapFactory.decodeFile(path) ?: return null

        val resultBitmap = Bitmap.createBitmap(sourceBitmap.width,
            sourceBitmap.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resultBitmap)
        canvas.drawColor(android.graphics.Color.rgb(255, 255, 255))
        canvas.drawBitmap(sourceBitmap, 0f, 0f, null)

        return resultBitmap
    }

    /**
     * True from setUpCurrentFace until faceSetted is called. The private setter limits writers to
     * this class.
     */
    var isFaceSetting = false
        private set


    fun faceSetted() {
        isFaceSetting = false
    }



    var isAddingNewProject = false

    /** True from a new project's start until the projects count shows it: a 0 before that was read before its row was stored. */
    var isSavingNewProject = false

    /**
     * Starts true. In this class only generateWork writes it, and it clears it.
     */
    var isFaceChanged = true

    /**
     * Compose state that is null until setUpCurrentFace runs and again after saveCurrentFace
     * without isUploading. Many methods dereference it with !!, so they must run while a face is
     * set.
     */
    var currentFace = mutableStateOf<DomainFace?>(null)

    /**
     * Returns null for an unchosen slot, otherwise the current tool colour, which may itself be
     * null.
     */
    fun getNewBlushColor(isChosen: Boolean): Color? {
        if (!isChosen) return null
        return ControlPanel.currentToolColor.value
    }

    /**
     * Builds a square of side width.dp and draws the base bitmap, passed through getResized with a
     * third of that side, at the top-left corner. Example: if width.dp is 90, a 30 by 30 stamp
     * sits at (0,0) in a 90 by 90 bitmap. A side of 0 or less returns null.
     */
    fun paintBitmap(baseBitmap: Bitmap, color: Color, width: Int, brushType: Int): Bitmap? {
        val alpha = color.alpha
        val rgb = color.color
        val paintBitmapWidth = width.dp
        val drawable = baseBitmap.getResized(paintBitmapWidth/3, paintBitmapWidth/3)
        if (paintBitmapWidth <= 0)return null
        val paintBitmap = Bitmap.createBitmap(
            paintBitmapWidth, paintBitmapWidth, Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(paintBitmap)
        val paint = Paint()
        val filterDrawable = PorterDuff.Mode.SRC_IN
        if (brushType !in listOfDrawableWithoutColor) {
            // SRC_IN keeps the stamp's alpha shape and replaces its colour with rgb.
            paint.colorFilter = PorterDuffColorFilter(rgb, filterDrawable)
        }
        paint.alpha = alpha
        canvas.drawBitmap(drawable, 0f, 0f, paint)

        return paintBitmap
    }

    /**
     * Every bitmap uses the same current tool state, and each stamp fills its square bitmap, whose
     * side is the current size, so the draw engine centres it under the finger. If the side is 0
     * or less, or the brush is not in SRC_IN_BRUSHES, the whole call returns null instead of a
     * partial list.
     */
    fun paintBitmap(listBitmap: List<@JvmSuppressWildcards Bitmap>): List<@JvmSuppressWildcards ImageBitmap>? {
        val listImageBitmap = ArrayList<ImageBitmap>()
        // map is used only for its side effects. Because map is inline, a return null inside the
        // lambda leaves paintBitmap itself.
        listBitmap.map { bms ->
            val brushType = ControlPanel.currentToolParams.value?.brushType
            val alpha = ControlPanel.currentToolColor.value?.alpha ?: 0
            val rgb = ControlPanel.currentToolColor.value?.color ?: Color(0, 0, 0, 0).color
            // currentSize must be set, or the !! throws.
            val paintBitmapWidth = ControlPanel.currentSize.value!!.dp
            val drawable = bms.getResized(paintBitmapWidth, paintBitmapWidth)
            if (paintBitmapWidth <= 0)return null
            val paintBitmap = Bitmap.createBitmap(
                paintBitmapWidth, paintBitmapWidth, Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(paintBitmap)
            val paint = Paint()
            // A null brush type is not in SRC_IN_BRUSHES either, so it also makes the call return
            // null.
            val filterDrawable = when (brushType) {
                in SRC_IN_BRUSHES -> PorterDuff.Mode.SRC_IN
                else -> return null
            }
            if (brushType !in listOfDrawableWithoutColor) {
                paint.colorFilter = PorterDuffColorFilter(rgb, filterDrawable)
            }
            paint.alpha = alpha
            canvas.drawBitmap(drawable, 0f, 0f, paint)

            listImageBitmap.add(paintBitmap.asImageBitmap())
        }
        return listImageBitmap
    }

    /**
     * For makeup brushes 40 to 80, drawableId chooses the texture. Glitter type 91 and any
     * unlisted type give null here, unlike in getCurrentDrawableResource.
     */
    fun getToolBitmapResource(brushType: Int, drawableId: Int): Int? = when (brushType) {
        0, 1 -> R.drawable.type_brush
        40 -> getConcealerDrawable(drawableId)
        50 -> getPowderDrawable(drawableId)
        60 -> getHighlighterDrawable(drawableId)
        70 -> getBronzerDrawable(drawableId)
        80 -> getEyelinerPencilDrawable(drawableId)
        2, 3,7,8 -> R.drawable.type_pencil
        12 -> R.drawable.type_watercolor
        13 -> R.drawable.type_pastel
        14 -> R.drawable.type_chalk
        15 -> R.drawable.type_marker
        16 -> R.drawable.type_felt_tip
        else -> null
    }

    /**
     * The red channel of the current colour serves as the texture index for makeup brushes.
     * Example: brush 50 with red 3 gives powder_c3. Glitter returns several frames. Returns null
     * when no tool params are set or the brush type is unlisted.
     */
    fun getCurrentDrawableResource(): List<Int>? {
        val brushType = (ControlPanel.currentToolParams.value as ToolParams?)?.brushType ?: return null
        val drawableId = (ControlPanel.currentToolColor.value as Color?)?.red ?: 0

        return when (brushType) {
            40 -> listOf(getConcealerDrawable(drawableId))
            50 -> listOf(getPowderDrawable(drawableId))
            60 -> listOf(getHighlighterDrawable(drawableId))
            70 -> listOf(getBronzerDrawable(drawableId))
            80 -> listOf(getEyelinerPencilDrawable(drawableId))
            91 -> getGlitterDrawable(drawableId)
            0, 1 -> listOf(R.drawable.type_brush)
            2, 3, 7, 8 -> listOf(R.drawable.type_pencil)
            12 -> listOf(R.drawable.type_watercolor)
            13 -> listOf(R.drawable.type_pastel)
            14 -> listOf(R.drawable.type_chalk)
            15 -> listOf(R.drawable.type_marker)
            16 -> listOf(R.drawable.type_felt_tip)
            else -> null
        }
    }

    /**
     * Returns true only on the first call for this preference file and then stores false. apply()
     * writes asynchronously, but the in-memory value updates at once.
     */
    fun isFirstRunWithAccessories(context: Context): Boolean {
        val prefs =
            PreferenceManager.getDefaultSharedPreferences(context)
        val isFirst = prefs.getBoolean("isOpenAccessories", true)
        if (isFirst) {
            val editor = prefs.edit()
            editor.putBoolean("isOpenAccessories", false)
            editor.apply()
        }
        return isFirst
    }

    /**
     * Ids 1 to 15 return five frames in the order listed, and ids 16 to 19 return a single frame.
     * Example: 5 gives the five nude_c2 frames. Any other id falls back to the single
     * glitter_base_c1_f1.
     */
    private fun getGlitterDrawable(glitterId: Int): List<Int> {
        return when (glitterId) {
            1 -> listOf(
                R.drawable.glitter_base_c1_f4,
                R.drawable.glitter_base_c1_f1,
                R.drawable.glitter_base_c1_f2,
                R.drawable.glitter_base_c1_f3,
                R.drawable.glitter_base_c1_f5
            )

            2 -> listOf(
                R.drawable.glitter_base_c2_f4,
                R.drawable.glitter_base_c2_f1,
                R.drawable.glitter_base_c2_f2,
                R.drawable.glitter_base_c2_f3,
                R.drawable.glitter_base_c2_f5
            )

            3 -> listOf(
                R.drawable.glitter_base_c3_f4,
                R.drawable.glitter_base_c3_f1,
                R.drawable.glitter_base_c3_f2,
                R.drawable.glitter_base_c3_f3,
                R.drawable.glitter_base_c3_f5
            )

            4 -> listOf(
                R.drawable.glitter_nude_c1_f1, R.drawable.glitter_nude_c1_f2,
                R.drawable.glitter_nude_c1_f3, R.drawable.glitter_nude_c1_f4,
                R.drawable.glitter_nude_c1_f5
            )

            5 -> listOf(
                R.drawable.glitter_nude_c2_f1, R.drawable.glitter_nude_c2_f2,
                R.drawable.glitter_nude_c2_f3, R.drawable.glitter_nude_c2_f4,
                R.drawable.glitter_nude_c2_f5
            )

            6 -> listOf(
                R.drawable.glitter_nude_c3_f1, R.drawable.glitter_nude_c3_f2,
                R.drawable.glitter_nude_c3_f3, R.drawable.glitter_nude_c3_f4,
                R.drawable.glitter_nude_c3_f5
            )

            7 -> listOf(
                R.drawable.glitter_teen_c2_f1, R.drawable.glitter_teen_c2_f2,
                R.drawable.glitter_teen_c2_f3, R.drawable.glitter_teen_c2_f4,
                R.drawable.glitter_teen_c2_f5
            )

            8 -> listOf(
                R.drawable.glitter_teen_c1_f1, R.drawable.glitter_teen_c1_f2,
                R.drawable.glitter_teen_c1_f3, R.drawable.glitter_teen_c1_f4,
                R.drawable.glitter_teen_c1_f5
            )

            9 -> listOf(
                R.drawable.glitter_teen_c3_f1, R.drawable.glitter_teen_c3_f2,
                R.drawable.glitter_teen_c3_f3, R.drawable.glitter_teen_c3_f4,
                R.drawable.glitter_teen_c3_f5
            )

            10 -> listOf(
                R.drawable.glitter_evening_c1_f1, R.drawable.glitter_evening_c1_f2,
                R.drawable.glitter_evening_c1_f3, R.drawable.glitter_evening_c1_f4,
                R.drawable.glitter_evening_c1_f5
            )

            11 -> listOf(
                R.drawable.glitter_evening_c2_f1, R.drawable.glitter_evening_c2_f2,
                R.drawable.glitter_evening_c2_f3, R.drawable.glitter_evening_c2_f4,
                R.drawable.glitter_evening_c2_f5
            )

            12 -> listOf(
                R.drawable.glitter_evening_c3_f1, R.drawable.glitter_evening_c3_f2,
                R.drawable.glitter_evening_c3_f3, R.drawable.glitter_evening_c3_f4,
                R.drawable.glitter_evening_c3_f5
            )

            13 -> listOf(
                R.drawable.glitter_spring_c1_f1, R.drawable.glitter_spring_c1_f2,
                R.drawable.glitter_spring_c1_f3, R.drawable.glitter_spring_c1_f4,
                R.drawable.glitter_spring_c1_f5
            )

            14 -> listOf(
                R.drawable.glitter_spring_c2_f1, R.drawable.glitter_spring_c2_f2,
                R.drawable.glitter_spring_c2_f3, R.drawable.glitter_spring_c2_f4,
                R.drawable.glitter_spring_c2_f5
            )

            15 -> listOf(
                R.drawable.glitter_spring_c3_f1, R.drawable.glitter_spring_c3_f2,
                R.drawable.glitter_spring_c3_f3, R.drawable.glitter_spring_c3_f4,
                R.drawable.glitter_spring_c3_f5
            )

            16 -> listOf(R.drawable.glitter_holiday_c1_f1)
            17 -> listOf(R.drawable.glitter_holiday_c2_f1)
            18 -> listOf(R.drawable.glitter_holiday_c3_f1)
            19 -> listOf(R.drawable.glitter_holiday_c4_f1)

            else -> listOf(R.drawable.glitter_base_c1_f1)
        }
    }

    /**
     * Builds the stroke from the current ControlPanel colour, params (a default ToolParams when
     * none is set), size (which must be set) and water flag, marked as drawn. It inserts the
     * stroke after the cursor and then moves the cursor to the last index, which disables redo.
     */
    fun updateLinesList(list: List<Coords>) {
        val line = DomainLine(
            Color(
                ControlPanel.currentToolColor.value?.alpha,
                ControlPanel.currentToolColor.value?.red,
                ControlPanel.currentToolColor.value?.green,
                ControlPanel.currentToolColor.value?.blue
            ), ControlPanel.currentToolParams.value ?: ToolParams(), ControlPanel.currentSize.value!!, true, ControlPanel.isWaterChecked.value
        ).apply {
            coords = list
        }
        (currentFace.value!!.listOfActions as MutableList).addAfterPosition(currentLinePosition, line)
        setCurrentLinePosition(currentFace.value!!.listOfActions.size - 1)
        updateLines()
    }

    /**
     * Blocks the caller until updateFace finishes. It clears currentFace unless isUploading is
     * true. It returns false and does nothing when no face is set.
     */
    fun saveCurrentFace(isUploading: Boolean = false): Boolean {
        return if (currentFace.value != null) {
            val currentFaceUpdateResult
                    = viewModelScope.async { faceRepository.updateFace(currentFace.value)}
            runBlocking { currentFaceUpdateResult.await() }
            if (!isUploading) currentFace.value = null
            true
        }
        else { false }
    }


    /**
     * Replaceable hook that onDestroyView calls; it defaults to MakeupScreenExitCallback.
     */
    var onMakeupScreenExit: () -> Unit = MakeupScreenExitCallback

    /**
     * Saves first, while the face is still set, then runs the exit hook, and then clears the
     * shared ControlPanel state so the next screen starts without this project's lines.
     */
    fun onDestroyView() {
        saveCurrentFace()
        onMakeupScreenExit()
        ControlPanel.setCurrentProject(null)
        ControlPanel.newLinesList = null
        ControlPanel.waterPath = null
    }

    /**
     * Needs a stored face, for example one just added by saveNewProject, or the !! throws.
     */
    fun updateCurrentFace(){
        isAddingNewProject = false
        ControlPanel.setCurrentProject(getLastFace()!!)
    }

    val listOfBlushIcons = localRepository.getListOfBlushIcons()

    val waterParams get() = ControlPanel.currentSize.value!!.toInt()

    val projectsCount: LiveData<Int> = faceRepository.facesCount.asLiveData()

    /**
     * Type codes match those of getMaskDrawable. Type 11 is white, type 13 takes the lashes colour
     * for the fill's lashes type, and the face colour is made fully opaque. Returns null when
     * there is no fill, the type is unlisted (12 included) or the colour is unset.
     */
    fun getMaskColor(type: Int): Int? {
        val fill = currentFace.value!!.fill ?: return null
        val color = when (type) {
            0 -> fill.faceColor
            1 -> fill.mouthColor
            2 -> fill.browsColor
            3 -> fill.blush1color
            4 -> fill.blush2color
            5 -> fill.blush3color
            6 -> fill.blush4color
            7 -> fill.blush5color
            8 -> fill.blush6color
            9, 10 -> fill.hairColor
            11 -> Color(255, 255, 255, 255)
            13 -> getLashesColor(currentFace.value?.fill?.lashesType)
            else -> null
        }
        if(type == 0 && color != null) color.alpha = 255
        return color?.fullColor
    }

    /**
     * Within each group of six types, type n and type n+3 share one colour, for example 1 and 4.
     * Any other type, null included, gives null.
     */
    private fun getLashesColor(lashesType: Int?) : Color? = when(lashesType) {
        1, 4 -> Color(null, null, null, null, "ff", "00", "00", "00")
        2, 5 -> Color(null, null, null, null, "ff", "39", "3c", "40")
        3, 6 -> Color(null, null, null, null, "ff", "5a", "35", "2f")
        7, 10 -> Color(null, null, null, null, "ff", "8c", "57", "4d")
        8, 11 -> Color(null, null, null, null, "ff", "c4", "84", "79")
        9, 12 -> Color(null, null, null, null, "ff", "a0", "58", "71")
        13, 16 -> Color(null, null, null, null, "ff", "78", "5a", "a0")
        14, 17 -> Color(null, null, null, null, "ff", "2e", "58", "b3")
        15, 18 -> Color(null, null, null, null, "ff", "e4", "3b", "8f")
        19, 22 -> Color(null, null, null, null, "ff", "8c", "05", "19")
        20, 23 -> Color(null, null, null, null, "ff", "16", "22", "42")
        21, 24 -> Color(null, null, null, null, "ff", "30", "10", "59")
        25, 28 -> Color(null, null, null, null, "ff", "a3", "b7", "42")
        26, 29 -> Color(null, null, null, null, "ff", "ff", "ff", "ff")
        27, 30 -> Color(null, null, null, null, "ff", "4c", "b1", "95")
        31, 34 -> Color(null, null, null, null, "ff", "ff", "a6", "00")
        32, 35 -> Color(null, null, null, null, "ff", "62", "b9", "1a")
        33, 36 -> Color(null, null, null, null, "ff", "81", "e0", "e9")
        else -> null
    }

    /**
     * The current face's area that a foundation fill colours: its face mask, or its front and
     * back hair masks for the hair dye (tool 30).
     */
    val bodyArray: IntArray
        get() = (if (ControlPanel.currentTool?.toolId == 30) listOf(9, 10) else listOf(0))
            .mapNotNull { getMaskDrawable(it) }.toIntArray()

    /**
     * Works in two steps: it reads the face's type index for the requested part, then maps that
     * index to a mask drawable. Blush types 3 to 8 map to fixed masks. Types 12 and 13 delegate to
     * LensesUtils and LashesUtils, using 0 for missing values. Example: hairType 8 gives
     * mask_front_w_hair_10 for type 9 but null for type 10, so bodyArray then holds one mask.
     */
    fun getMaskDrawable(type: Int): Int? {
        val resMaskDrawable = when(type){
            0 -> currentFace.value?.faceType
            1 -> currentFace.value?.mouthType
            2 -> currentFace.value?.browsType
            9, 10 -> currentFace.value?.hairType
            11, 13 -> currentFace.value?.eyeType
            else -> null
        }
        return when(type){
            0 -> when(resMaskDrawable){
                0 -> R.drawable.mask_face_01
                1 -> R.drawable.mask_face_02
                2 -> R.drawable.mask_face_03
                3 -> R.drawable.mask_face_04
                4 -> R.drawable.mask_face_05
                5 -> R.drawable.mask_face_06
                6 -> R.drawable.mask_face_07
                7 -> R.drawable.mask_face_08
                8 -> R.drawable.mask_face_09
                9 -> R.drawable.mask_face_10
                10 -> R.drawable.mask_m_face_01
                11 -> R.drawable.mask_m_face_02
                12 -> R.drawable.mask_face_11_asian
                13 -> R.drawable.mask_face_12_afro
                14 -> R.drawable.mask_face_13_indian
                15 -> R.drawable.mask_face_14_latina
                else -> null
            }
            1 -> when(resMaskDrawable){
                0 -> R.drawable.mask_mouth_01
                1 -> R.drawable.mask_mouth_02
                2 -> R.drawable.mask_mouth_03
                3 -> R.drawable.mask_mouth_04
                4 -> R.drawable.mask_mouth_05
                5 -> R.drawable.mask_mouth_06
                6 -> R.drawable.mask_mouth_07
                7 -> R.drawable.mask_mouth_08
                8 -> R.drawable.mask_mouth_09
                9 -> R.drawable.mask_m_mouth_01
                10 -> R.drawable.mask_m_mouth_02
                11 -> R.drawable.mask_mouth_10_asian
                12 -> R.drawable.mask_mouth_11_afro
                13 -> R.drawable.mask_mouth_12_indian
                14 -> R.drawable.mask_mouth_13_latina
                else -> null
            }
            2 -> when(resMaskDrawable){
                0 -> R.drawable.mask_eyebrow_01
                1 -> R.drawable.mask_eyebrow_02
                2 -> R.drawable.mask_eyebrow_03
                3 -> R.drawable.mask_eyebrow_04
                4 -> R.drawable.mask_eyebrow_05
                5 -> R.drawable.mask_eyebrow_06
                6 -> R.drawable.mask_eyebrow_07
                7 -> R.drawable.mask_eyebrow_08
                8 -> R.drawable.mask_eyebrow_10
                9 -> R.drawable.mask_m_eyebrow_01
                10 -> R.drawable.mask_m_eyebrow_02
                else -> null
            }
            3 -> R.drawable.mask_rumyana_01
            4 -> R.drawable.mask_rumyana_02
            5 -> R.drawable.mask_rumyana_03
            6 -> R.drawable.mask_rumyana_04
            7 -> R.drawable.mask_rumyana_05
            8 -> R.drawable.mask_rumyana_06
            9 -> when(resMaskDrawable){
                0 -> R.drawable.mask_front_w_hair_01
                1 -> R.drawable.mask_front_w_hair_02
                2 -> R.drawable.mask_front_w_hair_03
                3 -> R.drawable.mask_front_w_hair_04
                4 -> R.drawable.mask_front_w_hair_05
                5 -> R.drawable.mask_front_w_hair_07
                6 -> R.drawable.mask_front_w_hair_08
                7 -> R.drawable.mask_front_w_hair_09
                8 -> R.drawable.mask_front_w_hair_10
                9 -> R.drawable.mask_front_m_hair_01
                10 -> R.drawable.mask_m_hair_02
                11 -> R.drawable.mask_front_w_hair_11_asian
                12 -> R.drawable.mask_front_w_hair_12_afro
                13 -> R.drawable.mask_front_w_hair_13_indian
                14 -> R.drawable.mask_front_w_hair_14_latina
                else -> null
            }
            10 -> when(resMaskDrawable){
                0 -> R.drawable.mask_back_w_hair_01
                1 -> R.drawable.mask_back_w_hair_02
                2 -> R.drawable.mask_back_w_hair_03
                3 -> R.drawable.mask_back_w_hair_04
                4 -> R.drawable.mask_back_w_hair_05
                5 -> R.drawable.mask_back_w_hair_07
                6 -> R.drawable.mask_back_w_hair_08
                7 -> R.drawable.mask_back_w_hair_09
                9 -> R.drawable.mask_back_m_hair_01
                11 -> R.drawable.mask_back_w_hair_10_asian
                12 -> R.drawable.mask_back_w_hair_11_afro
                13 -> R.drawable.mask_back_w_hair_12_indian
                14 -> R.drawable.mask_back_w_hair_13_latina
                else -> null
            }
            11 -> when(resMaskDrawable){
                0 -> R.drawable.mask_eyes_01
                1 -> R.drawable.mask_eyes_02
                2 -> R.drawable.mask_eyes_03
                3 -> R.drawable.mask_eyes_04
                4 -> R.drawable.mask_eyes_05
                5 -> R.drawable.mask_eyes_06
                6 -> R.drawable.mask_eyes_07
                7 -> R.drawable.mask_eyes_08
                8 -> R.drawable.mask_eyes_09
                9 -> R.drawable.mask_m_eyes_1
                10 -> R.drawable.mask_m_eyes_2
                11 -> R.drawable.mask_eyes_10_asian
                12 -> R.drawable.mask_eyes_11_afro
                13 -> R.drawable.mask_eyes_12_indian
                14 -> R.drawable.mask_eyes_13_latina
                else -> null
            }
            12 -> LensesUtils.getLensesMask(
                currentFace.value?.eyeType ?: 0,
                currentFace.value?.fill?.lensesType ?: 0)

            13 -> LashesUtils.getLashesMask(
                currentFace.value?.eyeType ?: 0,
                currentFace.value?.fill?.lashesType ?: 0)
            else -> null
        }
    }

    /**
     * Has no effect when no face is set.
     */
    fun updateFill(fillColors: DomainFill){
        currentFace.value?.fill = fillColors
    }

    /**
     * On the AI tab with an AI image, the Uri is produced synchronously. Otherwise the view is
     * rendered by createBitmapFromView, which receives a BitmapUriCallback wrapping result and
     * this ViewModel.
     */
    fun exportCurrentBitmapUri(view: View, result: (Uri) -> Unit) {
        if(isTabAi && ControlPanel.currentAiWork.value != null) {
            result(BitmapToUri(ControlPanel.currentAiWork.value!!))
        } else {
            createBitmapFromView(view, contextProvider.context, BitmapUriCallback(result, this))
        }
    }

    /**
     * Overwrites cache/images/image.png on every call. PNG is lossless, so the quality argument
     * has no effect. The FileProvider authority is the package name plus ".provider". An
     * IOException yields Uri.EMPTY.
     */
    fun BitmapToUri(bitmap: Bitmap): Uri {
        return try {
            val cachePath = File(contextProvider.context.cacheDir, "images")
            cachePath.mkdirs()
            val file = File(cachePath, "image.png")
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            FileProvider.getUriForFile(contextProvider.context, "${contextProvider.context.packageName}.provider", file)

        } catch (e: IOException) {
            e.printStackTrace()
            Uri.EMPTY
        }
    }

    /**
     * Overwrites cache/image.jpg on each call, so every pass of generateWork's loop rewrites it,
     * and sends the file under the form field "sketch". Any exception gives null.
     */
    fun giveMultipartBody(bitmapFace: Bitmap): MultipartBody.Part? =
        try {
            val file = File(contextProvider.context.cacheDir, "image.jpg")
            val fos = FileOutputStream(file)
            bitmapFace.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("sketch", file.name, requestBody)
        } catch (e: Exception) { null }

    /**
     * With no stored project id, every project counts as unlocked. Otherwise the result is true
     * only when the id string matches. Example: stored "8" with a current face of id 8 gives true.
     * With no current face, the last stored face is compared, or 0 when there is none.
     */
    fun isUnlockedNewCollection() : Boolean{
        val prefs = PreferenceManager.getDefaultSharedPreferences(contextProvider.context)
        val unlockedProject = prefs.getString("unlocked_project", "")
        return if(unlockedProject == "") true else
            if(currentFace.value == null) (getLastFace()?.id ?: 0).toString() == unlockedProject
            else unlockedProject == (currentFace.value?.id ?: 0).toString()
    }

    /**
     * Records an id only while none is stored, so the first face installed by setUpCurrentFace
     * keeps the mark and later calls do nothing.
     */
    fun setUnlockedNewCollection() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(contextProvider.context)
        if(prefs.getString("unlocked_project", "") == "") {
            val editor = prefs.edit()
            editor.putString("unlocked_project", (currentFace.value?.id ?: 0).toString())
            editor.apply()
        }
    }

    val accessoriesPopupOpen = mutableStateOf(false)

    fun getNeck() = localRepository.getGetNeck()
    fun getMaleNeck() = localRepository.getGetMaleNeck()
    fun getFeatureType() = currentFace.value?.featureTypes ?: listOf()
    fun getFeatureLine1() = localRepository.getFeature(1) ?: 0
    fun getFeatureLine2() = localRepository.getFeature(2) ?: 0
    fun getFeatureLine3() = localRepository.getFeature(3) ?: 0
    /**
     * These getters read the current face's type indexes and need a face to be set.
     */
    fun getFaceLine() = localRepository.getFace(currentFace.value!!.faceType)
    fun getHairLine() = localRepository.getHair(currentFace.value!!.hairType)
    fun getBrowsLine() = localRepository.getBrows(currentFace.value!!.browsType)
    fun getMouthLine() = localRepository.getMouth(currentFace.value!!.mouthType)
    fun getNoseLine() = localRepository.getNose(currentFace.value!!.noseType)

    fun getEyesLine() = localRepository.getEyes(currentFace.value!!.eyeType)


    /**
     * Ids 16 to 18 reuse the spring textures, and any other id falls back to bronser_base_c1.
     */
    private fun getBronzerDrawable(brush_params_id: Int): Int {
        return when (brush_params_id) {
            1 -> R.drawable.bronser_base_c1
            2 -> R.drawable.bronser_base_c2
            3 -> R.drawable.bronser_base_c3
            4 -> R.drawable.bronser_nude_c1
            5 -> R.drawable.bronser_nude_c2
            6 -> R.drawable.bronser_nude_c3
            7 -> R.drawable.bronser_teen_c1
            8 -> R.drawable.bronser_teen_c2
            9 -> R.drawable.bronser_teen_c3
            10 -> R.drawable.bronser_evening_c1
            11 -> R.drawable.bronser_evening_c2
            12 -> R.drawable.bronser_evening_c3
            13 -> R.drawable.bronser_spring_c1
            14 -> R.drawable.bronser_spring_c2
            15 -> R.drawable.bronser_spring_c3
            16 -> R.drawable.bronser_spring_c1
            17 -> R.drawable.bronser_spring_c2
            18 -> R.drawable.bronser_spring_c3
            else -> R.drawable.bronser_base_c1
        }
    }

    /**
     * Only ids 1 to 9 have their own texture; every other id gives concealer_c1.
     */
    private fun getConcealerDrawable(brush_params_id: Int): Int {
        return when (brush_params_id) {
            1 -> R.drawable.concealer_c1
            2 -> R.drawable.concealer_c2
            3 -> R.drawable.concealer_c3
            4 -> R.drawable.concealer_c4
            5 -> R.drawable.concealer_c5
            6 -> R.drawable.concealer_c6
            7 -> R.drawable.concealer_c7
            8 -> R.drawable.concealer_c8
            9 -> R.drawable.concealer_c9
            else -> R.drawable.concealer_c1
        }
    }

    /**
     * Ids 16 to 18 reuse nude and evening textures, and unknown ids give eye_pencil_base_c1.
     */
    private fun getEyelinerPencilDrawable(brush_params_id: Int): Int {
        return when (brush_params_id) {
            1 -> R.drawable.eye_pencil_base_c1
            2 -> R.drawable.eye_pencil_base_c2
            3 -> R.drawable.eye_pencil_base_c3
            4 -> R.drawable.eye_pencil_nude_c1
            5 -> R.drawable.eye_pencil_nude_c2
            6 -> R.drawable.eye_pencil_nude_c3
            7 -> R.drawable.eye_pencil_teen_c1
            8 -> R.drawable.eye_pencil_teen_c2
            9 -> R.drawable.eye_pencil_teen_c3
            10 -> R.drawable.eye_pencil_evening_c1
            11 -> R.drawable.eye_pencil_evening_c2
            12 -> R.drawable.eye_pencil_evening_c3
            13 -> R.drawable.eye_pencil_spring_c1
            14 -> R.drawable.eye_pencil_spring_c2
            15 -> R.drawable.eye_pencil_spring_c3
            16 -> R.drawable.eye_pencil_nude_c2
            17 -> R.drawable.eye_pencil_evening_c2
            18 -> R.drawable.eye_pencil_nude_c3
            else -> R.drawable.eye_pencil_base_c1
        }
    }

    /**
     * Ids 16 to 18 reuse the evening textures in reverse order, and unknown ids give
     * haylayter_base_c1.
     */
    private fun getHighlighterDrawable(brush_params_id: Int): Int {
        return when (brush_params_id) {
            1 -> R.drawable.haylayter_base_c1
            2 -> R.drawable.haylayter_base_c2
            3 -> R.drawable.haylayter_base_c3
            4 -> R.drawable.haylayter_nude_c1
            5 -> R.drawable.haylayter_nude_c2
            6 -> R.drawable.haylayter_nude_c3
            7 -> R.drawable.haylayter_teen_c1
            8 -> R.drawable.haylayter_teen_c2
            9 -> R.drawable.haylayter_teen_c3
            10 -> R.drawable.haylayter_evening_c1
            11 -> R.drawable.haylayter_evening_c2
            12 -> R.drawable.haylayter_evening_c3
            13 -> R.drawable.haylayter_spring_c1
            14 -> R.drawable.haylayter_spring_c2
            15 -> R.drawable.haylayter_spring_c3
            16 -> R.drawable.haylayter_evening_c3
            17 -> R.drawable.haylayter_evening_c2
            18 -> R.drawable.haylayter_evening_c1
            else -> R.drawable.haylayter_base_c1
        }
    }

    /**
     * Only ids 1 to 9 have their own texture; every other id gives powder_c1.
     */
    private fun getPowderDrawable(brush_params_id: Int): Int {
        return when (brush_params_id) {
            1 -> R.drawable.powder_c1
            2 -> R.drawable.powder_c2
            3 -> R.drawable.powder_c3
            4 -> R.drawable.powder_c4
            5 -> R.drawable.powder_c5
            6 -> R.drawable.powder_c6
            7 -> R.drawable.powder_c7
            8 -> R.drawable.powder_c8
            9 -> R.drawable.powder_c9
            else -> R.drawable.powder_c1
        }
    }

    /**
     * Any brush type outside this set makes the list version of paintBitmap return null. Types
     * that are also in listOfDrawableWithoutColor pass this check but are drawn without the tint.
     */
    companion object {
        // Кисти, для которых нужно применять SRC_IN
        private val SRC_IN_BRUSHES = setOf(
            0, 1,
            91,
            40,
            50,
            60,
            70,
            80,
            2, 3,7,8,
            12,
            13,
            14,
            15,
            16
        )
    }
}
