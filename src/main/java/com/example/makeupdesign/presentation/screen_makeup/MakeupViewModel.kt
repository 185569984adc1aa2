/*
 * Holds the state of the makeup editing screen: the face being edited, a position in that face's
 * list of drawn lines for undo and redo, and the status of AI image generation. Strokes arrive
 * through updateLinesList, which inserts a line and moves the position to the end of the list.
 * Undo and redo move the position and toggle each line's isDrawed flag. Every such change pulses
 * isLinesUpdated, and setUpCurrentFace must run first because the line, mask and undo members use
 * !! on currentFace.value. Brush, shade and face-part numbers are mapped to drawable resources,
 * reading the shared ControlPanel state, and faces are written through faceRepository with calls
 * that block the caller until done.
 */
package com.example.makeupdesign.presentation.screen_makeup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.dorlera.makeupdesign.R
import com.example.makeupdesign.BASE_PROMPT
import com.example.makeupdesign.SharedPreferences
import com.example.makeupdesign.WorksGenerationErrors
import com.example.makeupdesign.data.LocalConstantProvider
import com.example.makeupdesign.data.face.Color
import com.example.makeupdesign.data.face.getDp
import com.example.makeupdesign.domain.ControlPanel
import com.example.makeupdesign.domain.IDataRepository
import com.example.makeupdesign.domain.ToolParams
import com.example.makeupdesign.domain.ai_work.usecase.AiWorksUseCase
import com.example.makeupdesign.domain.face.Coords
import com.example.makeupdesign.domain.face.DomainFace
import com.example.makeupdesign.domain.face.DomainFill
import com.example.makeupdesign.domain.face.DomainLine
import com.example.makeupdesign.domain.face.IFaceRepository
import com.example.makeupdesign.domain.template.DomainTemplate
import com.example.makeupdesign.miniature.createBitmapFromView
import com.example.makeupdesign.presentation.offers.billing_utils.billing_contract.BillingContract
import com.example.makeupdesign.utils.addAfterPosition
import com.example.makeupdesign.utils.getResized
import com.example.makeupdesign.utils.logEvent

import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Built from the face and local data repositories, a context provider, the AI works use case and a
 * billing contract; billingContract is private and only read here, in canGenerate.
 */
class MakeupViewModel(
    private val faceRepository: IFaceRepository,
    private val localRepository: IDataRepository,
    val contextProvider: LocalConstantProvider,
    private val useCase: AiWorksUseCase,
    private var billingContract: BillingContract
) : ViewModel() {

    /**
     * Outcome of the latest generation request. It is null until generateWork posts a status, and
     * each pass of that method's loop overwrites it.
     */
    private val _generationStatus = MutableLiveData<WorksGenerationErrors?>(null)
    val generationStatus: LiveData<WorksGenerationErrors?> get() = _generationStatus

    /**
     * Id of the face that was current at the last generateWork call, or null if no face was set
     * then.
     */
    var lastGenerateId: Long? = null

    /**
     * Each asLiveData call builds its own LiveData, so this and projectsCount collect the same
     * flow independently.
     */
    val countOfProjects = faceRepository.getFacesCount().asLiveData()
    val listOfBlushIcons = localRepository.getListOfBlushIcons()

    /**
     * Index into the current face's listOfActions of the last line counted as drawn. Index 0 holds
     * the placeholder line that saveNewProject creates, so undo never goes below it.
     */
    private var currentLinePosition = 0
    /**
     * Undo is enabled whenever the position is not 0.
     */
    private val undoEnabling = MutableLiveData(false)
    val isUndoEnabled: LiveData<Boolean> = undoEnabling

    /**
     * Redo is enabled while the position is below the last index of listOfActions.
     */
    private val redoEnabling = MutableLiveData(false)
    val isRedoEnabled: LiveData<Boolean> = redoEnabling

    /**
     * Run by onDestroyView after the face has been saved; by default it does nothing.
     */
    var onMakeupScreenExit: () -> Unit = {}

    /**
     * updateLines sets this true and straight back to false, so it rests at false and only the
     * brief true value marks a change.
     */
    private val linesUpdate = MutableLiveData(false)
    val isLinesUpdated: LiveData<Boolean> = linesUpdate

    /**
     * Set at the end of the IO coroutine in saveNewProject. updateCurrentFace clears it and loads
     * the newest stored face.
     */
    var isAddingNewProject = false


    val projectsCount = faceRepository.getFacesCount().asLiveData()

    /**
     * Compose state telling whether the accessories popup is open.
     */
    val accessoriesPopupOpen = mutableStateOf(false)

    /**
     * True from setUpCurrentFace until faceSetted is called; only this class can write it.
     */
    var isFaceSetting = false
        private set

    /**
     * Starts true. generateWork clears it, and because it is a public var, callers can set it
     * again.
     */
    var isFaceChanged = true

    /**
     * Compose state holding the face being edited. setUpCurrentFace fills it and saveCurrentFace
     * clears it unless uploading. Members that use !! on its value throw while it is null.
     */
    var currentFace = mutableStateOf<DomainFace?>(null)

    /**
     * Premium users can always generate. Others can generate only while the stored generation
     * count is below 1: a count of 0 allows a request, and 1 or more blocks it.
     */
    fun canGenerate(): Boolean = if (billingContract.isPremiumActivated()) {
        true
    } else useCase.getGenerationsCount(contextProvider.context) < 1

    /**
     * When true, each successful generation increments the stored count, and
     * exportCurrentBitmapUri shares the current AI work instead of the face miniature.
     */
    var isTabAi = false

    /**
     * Six flags, one per blush slot, each true where the current fill has that blush colour. All
     * six are false when no face or fill is set, and the list is rebuilt on every read.
     */
    val listOfChosenBlush: List<Boolean>
        get() {
            val face = currentFace.value
            return mutableListOf(
                face?.fill?.blush1color != null,
                face?.fill?.blush2color != null,
                face?.fill?.blush3color != null,
                face?.fill?.blush4color != null,
                face?.fill?.blush5color != null,
                face?.fill?.blush6color != null,
            )
        }

    /**
     * Current ControlPanel size converted to Int on each read.
     */
    val waterParams: Int
        get() = ControlPanel.currentSize.value.toInt()

    /**
     * Puts the sketch at path onto a white background and sends it to the AI use case four times
     * in a loop, inside one viewModelScope coroutine. Each pass builds a new multipart body and
     * posts the status that matches the returned code. A successful pass stores the returned works
     * in ControlPanel.aiWorksList, bumps the generation count when isTabAi is set, and logs the
     * count; the loop runs all four passes whatever the outcome.
     */
    fun generateWork(path: String) {
        // Marks the face as unchanged since this request.
        isFaceChanged = false
        lastGenerateId = currentFace.value?.id

        viewModelScope.launch {
            // A missing or undecodable file posts GENERATION_ERROR and ends the coroutine before
            // any request is sent.
            val bitmap = decodeBitmapWithWhiteBackground(path) ?: run {
                _generationStatus.value = WorksGenerationErrors.GENERATION_ERROR
                return@launch
            }
            for (i in 0..3) {
                // If the body cannot be built, the coroutine ends without posting any further
                // status.
                val multipartBody = giveMultipartBody(bitmap) ?: return@launch
                val response = useCase.generateWork(
                    multipartBody,
                    BASE_PROMPT,
                )
                // response.second is matched against enum ordinals, so a code of 0 maps to the
                // first declared value. A code with no matching ordinal throws on !!.
                val statusCode = WorksGenerationErrors.values().firstOrNull { it.ordinal == response.second }!!
                _generationStatus.value = statusCode
                if (statusCode == WorksGenerationErrors.SUCCESS) {
                    ControlPanel.aiWorksList = response.first
                    // The count is only incremented from the AI tab, so canGenerate limits
                    // generations started there.
                    if (isTabAi) useCase.incrementGenerationsCount(contextProvider.context)
                    logEvent("Make_3D_effects", "Count", useCase.getGenerationsCount(contextProvider.context).toString())

                }
            }
        }
    }

    /**
     * Draws the decoded image over an opaque white ARGB_8888 bitmap of the same size, so
     * transparent areas come out white. This matters because the JPEG that giveMultipartBody
     * writes has no alpha channel. Returns null when the file cannot be decoded.
     */
    fun decodeBitmapWithWhiteBackground(path: String): Bitmap? {
        // Load the original bitmap
        val originalBitmap = BitmapFactory.decodeFile(path) ?: return null

        // Create a new bitmap with same dimensions
        val newBitmap = Bitmap.createBitmap(
            originalBitmap.width,
            originalBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(newBitmap).apply {
            // Fill with white color first
            drawColor(AndroidColor.rgb(255, 255, 255))
            // Draw the original bitmap on top
            drawBitmap(originalBitmap, 0f, 0f, null)
        }

        return newBitmap
    }

    /**
     * Delegates to getLastFaceAsync, which blocks until the face is loaded.
     */
    fun getLastFace(): DomainFace? = getLastFaceAsync()

    /**
     * Starts the repository load in viewModelScope, then blocks the calling thread with
     * runBlocking until the load completes. Returns whatever the repository yields, which may be
     * null.
     */
    fun getLastFaceAsync(): DomainFace? {
        val job = viewModelScope.async {
            faceRepository.getLastFace()
        }
        // Blocks the caller until the last face is loaded
        return runBlocking { job.await() }
    }

    /**
     * Moves the position and recomputes both button states from it. With 5 actions, position 4
     * enables undo and disables redo, and position 0 disables undo and enables redo. A current
     * face is required.
     */
    private fun setCurrentLinePosition(value: Int) {
        currentLinePosition = value
        undoEnabling.value = value != 0
        redoEnabling.value = value < currentFace.value!!.listOfActions.size - 1
    }

    /**
     * Hides the line at the current position and then steps back one, so the placeholder at index
     * 0 is never hidden.
     */
    fun onUndoButtonClick() {
        if (currentLinePosition > 0) {
            currentFace.value!!.listOfActions[currentLinePosition].isDrawed = false
            setCurrentLinePosition(currentLinePosition - 1)
            updateLines()
        }
    }

    /**
     * Steps forward first and then shows the line at the new position, the reverse order of undo.
     */
    fun onRedoButtonClick() {
        if (currentLinePosition < currentFace.value!!.listOfActions.size - 1) {
            setCurrentLinePosition(currentLinePosition + 1)
            currentFace.value!!.listOfActions[currentLinePosition].isDrawed = true
            updateLines()
        }
    }

    /**
     * Pulses the flag: it is set true and at once back to false, so the stored value stays false.
     */
    private fun updateLines() {
        linesUpdate.value = true
        linesUpdate.value = false
    }

    /**
     * Builds a face from a template on the IO dispatcher and stores it; an empty template saves
     * nothing. The new id is the last stored id plus one, and the miniature Uri points at
     * draw_engine/<id>/result.webp under filesDir. The action list starts with a single
     * placeholder line, which gives the undo position a floor at index 0.
     */
    fun saveNewProject(inputTemplate: DomainTemplate?) {

        // A template equal to a default DomainTemplate counts as empty.
        if (inputTemplate == null || inputTemplate == DomainTemplate()) return

        viewModelScope.launch(Dispatchers.IO) {
            // The counter advances only while the rate-us flag is exactly true.
            if (SharedPreferences.isRateUsNotShowed == true) SharedPreferences.addCount()
            val face = DomainFace()
            // A last stored id of 7 gives 8, which also names the face's folder.
            val id = faceRepository.getLastFaceId() + 1

            val fileFolder = File(contextProvider.context.filesDir, "draw_engine")
            val fileFolderFinally = File(fileFolder, id.toString())
            // mkdirs also creates draw_engine if it does not exist yet.
            if (!fileFolderFinally.exists()) {
                fileFolderFinally.mkdirs()
            }
            val fileFinally = File(fileFolderFinally, "result.webp")
            // The Uri points at a file that may not exist yet; exportCurrentBitmapUri checks for
            // it before sharing.
            val miniature = Uri.fromFile(fileFinally)
            face.apply {
                this.id = id
                lastUpdateDate = Calendar.getInstance().time
                browsType = inputTemplate.browsType
                eyeType = inputTemplate.eyeType
                faceType = inputTemplate.faceType
                featureType = inputTemplate.featureType
                hairType = inputTemplate.hairType
                mouthType = inputTemplate.mouthType
                noseType = inputTemplate.noseType
                // Placeholder with size 0 and isDrawed null. Because its flag is neither true nor
                // false, setUpCurrentFace never picks it as the first undrawn line.
                listOfActions = mutableListOf(DomainLine(size = 0, isDrawed = null))
                this.miniature = miniature
                featureTypes = inputTemplate.featureTypes
            }
            // The count is read before addNewFace, so the logged value does not include the new
            // face.
            val count = faceRepository.getFacesCountAsync()

            logEvent(
                "New_project",
                "Count",
                count.toString()
            )

            faceRepository.addNewFace(
                face
            )
            // Set only after addNewFace has returned.
            isAddingNewProject = true
        }


    }

    /**
     * Saves the previous face first, which clears currentFace, then installs the new face and
     * records it as the unlocked project if none is recorded yet. The position becomes one before
     * the first line with isDrawed == false, or the last index when no line is false. For example,
     * flags [null,true,true,false,false] give position 2, and [null,true] give position 1. The
     * face's fill is then copied into ControlPanel.fillColors, or a default DomainFill is used
     * when the face has none.
     */
    fun setUpCurrentFace(face: DomainFace) {
        isFaceSetting = true
        saveCurrentFace()
        currentFace.value = face
        setUnlockedNewCollection()
        var id = face.listOfActions.indexOfFirst { actionLine ->
            actionLine.isDrawed == false
        }
        if (id < 0) id = currentFace.value!!.listOfActions.size - 1 else id -= 1
        setCurrentLinePosition(id)
        val fillColor = currentFace.value?.fill ?: DomainFill()
        ControlPanel.fillColors = fillColor
        updateLines()
    }

    /**
     * Ends the setup phase that setUpCurrentFace started.
     */
    fun faceSetted() {
        isFaceSetting = false
    }

    /**
     * A chosen blush slot takes the current tool colour; an unchosen one gets null, which clears
     * it.
     */
    fun getNewBlushColor(isChosen: Boolean): Color? {
        return if (isChosen) {
            ControlPanel.currentToolColor.value
        } else {
            null
        }
    }

    /**
     * Builds a square brush preview. The base image is resized to a third of dpWidth and drawn at
     * the top-left of a dpWidth by dpWidth bitmap, so a dpWidth of 90 gives a 30 by 30 image in a
     * 90 by 90 canvas. Returns null when dpWidth is not positive. The colour's alpha is applied
     * through the paint.
     */
    fun paintBitmap(baseBitmap: Bitmap, color: Color, width: Int, brushType: Int): Bitmap? {
        val alpha = color.alpha
        val color = color.color
        val dpWidth = getDp(width)
        val resized = getResized(baseBitmap, dpWidth / 3, dpWidth / 3)
        if (dpWidth <= 0) return null
        val dest = Bitmap.createBitmap(dpWidth, dpWidth, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dest)
        val paint = Paint()
        // Tint mode for the brush image
        val mode = PorterDuff.Mode.SRC_IN
        // SRC_IN keeps the image's shape and replaces its pixels with the tint. Brush types in
        // listOfDrawableWithoutColor keep their own colours.
        if (!listOfDrawableWithoutColor.contains(brushType)) paint.colorFilter = PorterDuffColorFilter(color, mode)
        paint.alpha = alpha
        canvas.drawBitmap(resized, 0f, 0f, paint)
        return dest
    }

    /**
     * Does the same drawing as the single-bitmap overload, but reads brush type, colour, alpha and
     * size from ControlPanel for each bitmap. A non-positive size, or a brush type outside the
     * allowed set, makes the whole call return null rather than a partial list.
     */
    fun paintBitmap(listBitmap: List<Bitmap>) : List<ImageBitmap>? {
        val listBM = mutableListOf<ImageBitmap>()
        listBitmap.map {
            val localBrushType = ControlPanel.currentToolParams.value?.brushType
            // Without a tool colour, alpha is 0, so the drawn image is fully transparent.
            val alpha = ControlPanel.currentToolColor.value?.alpha ?: 0
            val color = (ControlPanel.currentToolColor.value ?: Color(0, 0, 0, 0)).color
            val dpWidth = getDp(ControlPanel.currentSize.value!!)

            val resized = getResized(it, dpWidth / 3, dpWidth / 3)

            if (dpWidth <= 0) return null
            val dest = Bitmap.createBitmap(dpWidth, dpWidth, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(dest)
            val paint = Paint()

            when (localBrushType){
                // This set matches the types that getCurrentDrawableResource maps. A null brush
                // type is not in it either, so it also returns null.
                !in listOf(0, 1, 91, 40, 50, 60, 70, 80, 2, 3, 7, 8, 12, 13, 14, 15, 16) -> {
                    return null
                }
            }
            // Tint mode for the brush image
            val mode = PorterDuff.Mode.SRC_IN
            if (localBrushType !in listOfDrawableWithoutColor) paint.colorFilter = PorterDuffColorFilter(color, mode)
            paint.alpha = alpha
            canvas.drawBitmap(resized, 0f, 0f, paint)
            // map is used only for its side effect; the results are collected in listBM.
            return@map listBM.add(dest.asImageBitmap())
        }

        return listBM
    }

    /**
     * Brush types drawn without a colour filter: 91 and the cosmetic types 40 to 80, whose
     * drawables are chosen per shade id in getCurrentDrawableResource.
     */
    val listOfDrawableWithoutColor = listOf(
        91,
        40,
        50,
        60,
        70,
        80,
    )

    /**
     * Maps a brush type to one drawable. Line tools ignore drawableId, while types 40 to 80 use it
     * to pick a shade and fall back to the first shade for unknown ids. Type 91 and unknown types
     * give null.
     */
    fun getToolBitmapResource(brushType: Int, drawableId: Int): Int? {
        return when (brushType) {
            0, 1 -> R.drawable.type_brush
            2, 3, 7, 8 -> R.drawable.type_pencil
            12 -> R.drawable.type_watercolor
            13 -> R.drawable.type_pastel
            14 -> R.drawable.type_chalk
            15 -> R.drawable.type_marker
            16 -> R.drawable.type_felt_tip
            40 -> getConcealerDrawable(drawableId)
            50 -> getPowderDrawable(drawableId)
            60 -> getHighlighterDrawable(drawableId)
            70 -> getBronzerDrawable(drawableId)
            80 -> getEyelinerPencilDrawable(drawableId)
            else -> null
        }
    }

    /**
     * Works like getToolBitmapResource, but takes the brush type from ControlPanel and uses the
     * tool colour's red component as the shade id. Type 91 returns several drawables and every
     * other type returns one. Returns null when no tool is set or the type is unknown.
     */
    fun getCurrentDrawableResource(): List<Int>? {

        val localBrushType = ControlPanel.currentToolParams.value?.brushType ?: return null
        // For cosmetic tools, red is the shade id, so red 3 picks the third concealer. Without a
        // colour it is 0, which every shade lookup maps to its fallback.
        val color = ControlPanel.currentToolColor.value?.red ?: 0
        //  Lines
        return when (localBrushType) {
            0, 1 -> listOf(R.drawable.type_brush)
            2, 3, 7, 8 -> listOf(R.drawable.type_pencil)
            12 -> listOf(R.drawable.type_watercolor)
            13 -> listOf(R.drawable.type_pastel)
            14 -> listOf(R.drawable.type_chalk)
            15 -> listOf(R.drawable.type_marker)
            16 -> listOf(R.drawable.type_felt_tip)
            //  Shadows / Cosmetics
            40 -> listOf(getConcealerDrawable(color))
            50 -> listOf(getPowderDrawable(color))
            60 -> listOf(getHighlighterDrawable(color))
            70 -> listOf(getBronzerDrawable(color))
            80 -> listOf(getEyelinerPencilDrawable(color))
            // Glitters
            91 -> getGlitterDrawable(color)
            else -> null
        }
    }

    /**
     * Returns true only on the first call for the default preferences: the key defaults to true
     * and that first call stores false, so later calls return false. apply writes the change
     * asynchronously.
     */
    fun isFirstRunWithAccessories(context: Context): Boolean {
        var isFirst = false
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val key = "isOpenAccessories"
        if (prefs.getBoolean(key, true)) {
            isFirst = true
            val editor = prefs.edit()
            editor.putBoolean(key, false)
            editor.apply()
        }
        return isFirst
    }

    // Concealer
    private fun getConcealerDrawable(concealerId: Int): Int {
        // Ids 1 to 9 map to their own shade; any other id, including 0, falls back to the first
        // shade.
        return when (concealerId) {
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

    // Powder
    private fun getPowderDrawable(powderId: Int): Int {
        // Same scheme as the concealer lookup: ids 1 to 9, with the first shade as fallback.
        return when (powderId) {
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

    // Highlighter
    private fun getHighlighterDrawable(highlighterId: Int): Int {
        // Ids 16 to 18 reuse the evening shades in reverse order. Ids outside 1 to 18 fall back to
        // the first base shade.
        return when (highlighterId) {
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

    // Bronzer
    private fun getBronzerDrawable(highlighterId: Int): Int {
        // Ids 16 to 18 repeat the spring shades of 13 to 15. Other ids outside 1 to 18 give the
        // first base shade.
        return when (highlighterId) {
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
     * Uses the same 1 to 18 id scheme as the highlighter and bronzer lookups. Ids 16 to 18 reuse
     * nude and evening shades, and any other id gives the first base shade.
     */
    private fun getEyelinerPencilDrawable(eyePencilId: Int): Int {
        return when (eyePencilId) {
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
     * Ids 1 to 15 give five drawables each, ids 16 to 19 give one, and any other id gives the
     * single first base drawable. For ids 1 to 3 the f4 drawable comes first, and ids 7 and 8 map
     * to teen c2 and teen c1 respectively.
     */
    private fun getGlitterDrawable(glitterId: Int): List<Int> {
        return when (glitterId) {
            1 -> listOf(
                R.drawable.glitter_base_c1_f4,
                R.drawable.glitter_base_c1_f1,
                R.drawable.glitter_base_c1_f2,
                R.drawable.glitter_base_c1_f3,
                R.drawable.glitter_base_c1_f5,
            )

            2 -> listOf(
                R.drawable.glitter_base_c2_f4,
                R.drawable.glitter_base_c2_f1,
                R.drawable.glitter_base_c2_f2,
                R.drawable.glitter_base_c2_f3,
                R.drawable.glitter_base_c2_f5,
            )

            3 -> listOf(
                R.drawable.glitter_base_c3_f4,
                R.drawable.glitter_base_c3_f1,
                R.drawable.glitter_base_c3_f2,
                R.drawable.glitter_base_c3_f3,
                R.drawable.glitter_base_c3_f5,
            )

            4 -> listOf(
                R.drawable.glitter_nude_c1_f1,
                R.drawable.glitter_nude_c1_f2,
                R.drawable.glitter_nude_c1_f3,
                R.drawable.glitter_nude_c1_f4,
                R.drawable.glitter_nude_c1_f5,
            )

            5 -> listOf(
                R.drawable.glitter_nude_c2_f1,
                R.drawable.glitter_nude_c2_f2,
                R.drawable.glitter_nude_c2_f3,
                R.drawable.glitter_nude_c2_f4,
                R.drawable.glitter_nude_c2_f5,
            )

            6 -> listOf(
                R.drawable.glitter_nude_c3_f1,
                R.drawable.glitter_nude_c3_f2,
                R.drawable.glitter_nude_c3_f3,
                R.drawable.glitter_nude_c3_f4,
                R.drawable.glitter_nude_c3_f5,
            )

            7 -> listOf(
                R.drawable.glitter_teen_c2_f1,
                R.drawable.glitter_teen_c2_f2,
                R.drawable.glitter_teen_c2_f3,
                R.drawable.glitter_teen_c2_f4,
                R.drawable.glitter_teen_c2_f5,
            )

            8 -> listOf(
                R.drawable.glitter_teen_c1_f1,
                R.drawable.glitter_teen_c1_f2,
                R.drawable.glitter_teen_c1_f3,
                R.drawable.glitter_teen_c1_f4,
                R.drawable.glitter_teen_c1_f5,
            )

            9 -> listOf(
                R.drawable.glitter_teen_c3_f1,
                R.drawable.glitter_teen_c3_f2,
                R.drawable.glitter_teen_c3_f3,
                R.drawable.glitter_teen_c3_f4,
                R.drawable.glitter_teen_c3_f5,
            )

            10 -> listOf(
                R.drawable.glitter_evening_c1_f1,
                R.drawable.glitter_evening_c1_f2,
                R.drawable.glitter_evening_c1_f3,
                R.drawable.glitter_evening_c1_f4,
                R.drawable.glitter_evening_c1_f5,
            )

            11 -> listOf(
                R.drawable.glitter_evening_c2_f1,
                R.drawable.glitter_evening_c2_f2,
                R.drawable.glitter_evening_c2_f3,
                R.drawable.glitter_evening_c2_f4,
                R.drawable.glitter_evening_c2_f5,
            )

            12 -> listOf(
                R.drawable.glitter_evening_c3_f1,
                R.drawable.glitter_evening_c3_f2,
                R.drawable.glitter_evening_c3_f3,
                R.drawable.glitter_evening_c3_f4,
                R.drawable.glitter_evening_c3_f5,
            )

            13 -> listOf(
                R.drawable.glitter_spring_c1_f1,
                R.drawable.glitter_spring_c1_f2,
                R.drawable.glitter_spring_c1_f3,
                R.drawable.glitter_spring_c1_f4,
                R.drawable.glitter_spring_c1_f5,
            )

            14 -> listOf(
                R.drawable.glitter_spring_c2_f1,
                R.drawable.glitter_spring_c2_f2,
                R.drawable.glitter_spring_c2_f3,
                R.drawable.glitter_spring_c2_f4,
                R.drawable.glitter_spring_c2_f5,
            )

            15 -> listOf(
                R.drawable.glitter_spring_c3_f1,
                R.drawable.glitter_spring_c3_f2,
                R.drawable.glitter_spring_c3_f3,
                R.drawable.glitter_spring_c3_f4,
                R.drawable.glitter_spring_c3_f5,
            )

            16 -> listOf(
                R.drawable.glitter_holiday_c1_f1,
            )

            17 -> listOf(
                R.drawable.glitter_holiday_c2_f1,
            )

            18 -> listOf(
                R.drawable.glitter_holiday_c3_f1,
            )

            19 -> listOf(
                R.drawable.glitter_holiday_c4_f1,
            )

            else -> listOf(
                R.drawable.glitter_base_c1_f1,
            )
        }
    }

    /**
     * Turns a finished stroke into a DomainLine that carries the current tool colour, params, size
     * and water flag. The line is passed to addAfterPosition with the current position, and the
     * position then moves to the last index of the list. A current face is required.
     */
    fun updateLinesList(list: MutableList<Coords>) {
        val curColor = ControlPanel.currentToolColor.value
        // The components are copied into a new Color, so the stored line gets its own colour
        // object.
        val color = Color(curColor?.alpha, curColor?.red, curColor?.green, curColor?.blue)
        // When no tool params are set, a default ToolParams is stored.
        val toolParams = ControlPanel.currentToolParams.value ?: ToolParams()
        val line = DomainLine(
            color  = color,
            brush = toolParams,
            size = ControlPanel.currentSize.value,
            isDrawed = true,
            isWater = ControlPanel.isWaterChecked.value,
        ).apply {
            this.coords = list
        }
        currentFace.value!!.listOfActions.addAfterPosition(
            currentLinePosition,
            line,
        )
        // Whatever the list length after insertion, the new position is the last index, which
        // disables redo.
        setCurrentLinePosition(currentFace.value!!.listOfActions.size - 1)
        updateLines()
    }

    /**
     * Writes currentFace.value through the repository and blocks until the write finishes. It then
     * clears currentFace unless isUploading is true, and returns true after the write.
     */
    fun saveCurrentFace(isUploading : Boolean = false): Boolean {
        if (currentFace != null) {
            val job = viewModelScope.async {
                faceRepository.updateFace(
                    currentFace.value
                )
            }
            // Blocks the caller until the face is written
            runBlocking { job.await() }

            if (!isUploading) currentFace.value = null

            return true
        }
        return false
    }

    /**
     * Saves and clears the face, runs the exit callback, then resets the shared ControlPanel
     * project, line list and water path. The face is saved before those resets.
     */
    fun onDestroyView() {
        saveCurrentFace()
        onMakeupScreenExit()
        ControlPanel.currentProject = null
        ControlPanel.newLinesList = null
        ControlPanel.waterPath = null
    }

    /**
     * Loads the most recently stored face into ControlPanel.currentProject, blocking the caller;
     * it throws if no face is stored.
     */
    fun updateCurrentFace() {
        isAddingNewProject = false
        ControlPanel.currentProject = getLastFace()!!
    }

    val neck
        get() = localRepository.getNeck

    val maleNeck
        get() = localRepository.getMaleNeck

    /**
     * Empty when no face is set or the face has no feature types.
     */
    val featureType: List<Int> get() = currentFace.value?.featureTypes ?: emptyList()


    /**
     * 0 when the repository returns null for that index.
     */
    val featureLine1
        get() = localRepository.getFeature(1) ?: 0

    val featureLine2
        get() = localRepository.getFeature(2) ?: 0

    val featureLine3
        get() = localRepository.getFeature(3) ?: 0

    /**
     * This and the part lookups below throw when no face is set.
     */
    val faceLine
        get() = localRepository.getFace(currentFace.value!!.faceType)

    val hairLine
        get() = localRepository.getHair(currentFace.value!!.hairType)

    val browsLine
        get() = localRepository.getBrows(currentFace.value!!.browsType)

    val mouthLine
        get() = localRepository.getMouth(currentFace.value!!.mouthType)

    val noseLine
        get() = localRepository.getNose(currentFace.value!!.noseType)

    val eyesLine
        get() = localRepository.getEyes(currentFace.value!!.eyeType)

    /**
     * Returns a mask type's fill colour as an Int from fullColor, or null when the face has no
     * fill or the type has no colour. Types 9 and 10 share the hair colour, 11 is opaque white, 13
     * takes the lashes colour, and 12 and every unlisted type give null. A current face is
     * required.
     */
    fun getMaskColor(type: Int): Int? {
        val fc = currentFace.value!!.fill
        val color = if (fc != null) {
            when (type) {
                0 -> fc.faceColor
                1 -> fc.mouthColor
                2 -> fc.browsColor
                3 -> fc.blush1color
                4 -> fc.blush2color
                5 -> fc.blush3color
                6 -> fc.blush4color
                7 -> fc.blush5color
                8 -> fc.blush6color
                9, 10 -> fc.hairColor
                11 -> Color(255, 255, 255, 255)
                13 -> getLashesColor(currentFace.value?.fill?.lashesType)
                else -> null
            }
        } else null
        // Only the face colour (type 0) is forced to alpha 255; other types keep their stored
        // alpha.
        if (type == 0 && color != null) color.alpha = 255
        return color?.fullColor
    }

    /**
     * Lashes types come in pairs three apart that share a colour, such as 1 and 4 or 2 and 5. Null
     * and unlisted types give null.
     */
    private fun getLashesColor(lashesType: Int?): Color? =
        when (lashesType) {
            1, 4   -> Color(hexAlpha = "ff", hexRed = "00", hexGreen = "00", hexBlue = "00")
            2, 5   -> Color(hexAlpha = "ff", hexRed = "39", hexGreen = "3c", hexBlue = "40")
            3, 6   -> Color(hexAlpha = "ff", hexRed = "5a", hexGreen = "35", hexBlue = "2f")
            7, 10  -> Color(hexAlpha = "ff", hexRed = "8c", hexGreen = "57", hexBlue = "4d")
            8, 11  -> Color(hexAlpha = "ff", hexRed = "c4", hexGreen = "84", hexBlue = "79")
            9, 12  -> Color(hexAlpha = "ff", hexRed = "a0", hexGreen = "58", hexBlue = "71")
            13, 16 -> Color(hexAlpha = "ff", hexRed = "78", hexGreen = "5a", hexBlue = "a0")
            14, 17 -> Color(hexAlpha = "ff", hexRed = "2e", hexGreen = "58", hexBlue = "b3")
            15, 18 -> Color(hexAlpha = "ff", hexRed = "e4", hexGreen = "3b", hexBlue = "8f")
            19, 22 -> Color(hexAlpha = "ff", hexRed = "8c", hexGreen = "05", hexBlue = "19")
            20, 23 -> Color(hexAlpha = "ff", hexRed = "16", hexGreen = "22", hexBlue = "42")
            21, 24 -> Color(hexAlpha = "ff", hexRed = "30", hexGreen = "10", hexBlue = "59")
            25, 28 -> Color(hexAlpha = "ff", hexRed = "a3", hexGreen = "b7", hexBlue = "42")
            26, 29 -> Color(hexAlpha = "ff", hexRed = "ff", hexGreen = "ff", hexBlue = "ff")
            27, 30 -> Color(hexAlpha = "ff", hexRed = "4c", hexGreen = "b1", hexBlue = "95")
            31, 34 -> Color(hexAlpha = "ff", hexRed = "ff", hexGreen = "a6", hexBlue = "00")
            32, 35 -> Color(hexAlpha = "ff", hexRed = "62", hexGreen = "b9", hexBlue = "1a")
            33, 36 -> Color(hexAlpha = "ff", hexRed = "81", hexGreen = "e0", hexBlue = "e9")
            else -> null
        }

    /**
     * Resolves a mask drawable in two steps. First it picks the face-part type for the mask type,
     * then it maps that part type to a drawable. Types 3 to 8 are fixed drawables that ignore the
     * face. Types 12 and 13 delegate to LensesUtils and LashesUtils, passing the eye type and the
     * lens or lash type, with 0 for any value that is unset.
     */
    fun getMaskDrawable(type: Int): Int? {
        // Holds whichever part type matches the mask type, not only the face type. It is null for
        // types 3 to 8, 12 and unlisted types.
        val faceType = when (type) {
            0 -> currentFace.value?.faceType
            1 -> currentFace.value?.mouthType
            2 -> currentFace.value?.browsType
            9, 10 -> currentFace.value?.hairType
            11, 13 -> currentFace.value?.eyeType
            else -> null
        }
        return  when (type) {
            0 -> {
                when (faceType) {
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
            }
            1 -> {
                when (faceType) {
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
            }
            2 -> {
                when (faceType) {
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
            }
            3 -> {
                R.drawable.mask_rumyana_01
            }
            4 -> {
                R.drawable.mask_rumyana_02
            }
            5 -> {
                R.drawable.mask_rumyana_03
            }
            6 -> {
                R.drawable.mask_rumyana_04
            }
            7 -> {
                R.drawable.mask_rumyana_05
            }
            8 -> {
                R.drawable.mask_rumyana_06
            }
            9 -> {
                when (faceType) {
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
            }
            // Back hair has no entries for part types 8 and 10, so both give null.
            10 ->  {
                when (faceType) {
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
            }
            11 -> {
                when (faceType) {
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
            }
            12 -> {
                LensesUtils.getLensesMask(
                    currentFace.value?.eyeType?: 0,
                    currentFace.value?.fill?.lensesType?: 0,
                )
            }
            13 -> {
                LashesUtils.getLashesMask(
                    faceType = currentFace.value?.eyeType?: 0,
                    lashesType = currentFace.value?.fill?.lashesType?: 0,
                )
            }
            else -> null
        }
    }

    /**
     * Replaces the fill on the current face object without saving it; does nothing when no face is
     * set.
     */
    fun updateFill(fillColors: DomainFill) {
        currentFace.value?.fill = fillColors
    }

    /**
     * With the AI tab active and an AI work present, shares that bitmap through a cached PNG.
     * Otherwise it shares the face miniature file if it exists, or renders the view to a bitmap
     * when it does not. Returns without calling result when no face or miniature is set.
     */
    fun exportCurrentBitmapUri(view: View, result : (Uri) -> Unit) {
        val bm = ControlPanel.currentAiWork.value
        if (isTabAi && bm != null){
                result (BitmapToUri(bm))
        }else {
            val miniature = currentFace.value?.miniature ?: return
            // A Uri without a path gives a File with an empty path, which fails exists() and leads
            // to rendering the view.
            val file = File(miniature.path ?: "")
            if (file.exists()) {
                result(
                    FileProvider.getUriForFile(
                        contextProvider.context,
                        ".provider",
                        file
                    )!!
                )
            } else {
                // The result is delivered through the callback that createBitmapFromView receives,
                // not on return.
                createBitmapFromView(view, contextProvider.context) {
                    result(
                        BitmapToUri(it)
                    )
                }
            }
        }
    }

    /**
     * Writes the bitmap as a lossless PNG to images/image.png under cacheDir and returns a
     * FileProvider Uri for it, so each call overwrites the same file. On an IOException it returns
     * Uri.EMPTY.
     */
    fun BitmapToUri(bitmap: Bitmap): Uri {
        try {
            val file = File(contextProvider.context.cacheDir, "images")
            var uri: Uri? = null
            file.mkdirs()
            val file1 = File(file, "image" + ".png")
            val stream = java.io.FileOutputStream(file1)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
            uri = FileProvider.getUriForFile(
                contextProvider.context,
                ".provider",
                file1
            )

            return uri
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        }

        return  Uri.EMPTY
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to image.jpg in cacheDir and wraps it as the form
     * part named sketch. Any exception gives null, which ends generateWork.
     */
    fun giveMultipartBody(bitmapFace: Bitmap) : MultipartBody.Part? {
        try {
            val file = File(contextProvider.context.cacheDir, "image.jpg")
            val fOut = FileOutputStream(file)
            bitmapFace.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.close()
            // The media type comes from the string given here, independent of the file name.
            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData("sketch", file.name, requestFile)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Returns true when no project has been recorded as unlocked. Otherwise it is true only when
     * the recorded id equals the current face id, or the last stored face's id when no face is
     * current, or 0 when neither exists.
     */
    fun isUnlockedNewCollection() : Boolean {
        val defaultSharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(contextProvider.context)
        val unlockedPrId = defaultSharedPreferences.getString("unlocked_project", "")
        if (unlockedPrId == ""){
            return true
        }
        // With 5 stored and a current face of id 5 this gives true. With no current face,
        // getLastFace blocks to fetch the id that is compared.
        return unlockedPrId == (currentFace.value?.id ?: getLastFace()?.id ?: 0).toString()
    }

    /**
     * Records the current face id, or 0 without a face, only when no id is stored yet, so the
     * first recorded project stays the unlocked one. setUpCurrentFace calls this right after
     * installing a face.
     */
    fun setUnlockedNewCollection() {
        val defaultSharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(contextProvider.context)
        val unlockedPrId = defaultSharedPreferences.getString("unlocked_project", "")
        if (unlockedPrId == ""){
            val edit = defaultSharedPreferences.edit()
            edit.putString("unlocked_project", (currentFace.value?.id?: 0).toString()).apply()
        }
    }
}
