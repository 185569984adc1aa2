/*
 * Runs the drawing editor. Touch input arrives as position/phase pairs and builds a stroke bitmap,
 * which on release becomes a drawing in the current layer. Fills and masks are made from drawable
 * resources. After every change, refresh stacks layers and masks, grouped by draw order, into
 * cached bitmaps and one result bitmap. Layer files are written in a child scope, and undo, redo,
 * save and delete first wait for those writes. Nothing draws until loadProject has set a project
 * and the canvas has reported its size; most actions simply return while no project is open.
 */
package com.example.draw_engine.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.example.draw_engine.data.EngineDatabase
import com.example.draw_engine.data.EngineRepository
import com.example.draw_engine.domain.AccessoryModel
import com.example.draw_engine.domain.BitmapWrapper
import com.example.draw_engine.domain.Brush
import com.example.draw_engine.domain.DrawLayer
import com.example.draw_engine.domain.DrawProject
import com.example.draw_engine.domain.Drawing
import com.example.draw_engine.domain.LayerOption
import com.example.draw_engine.domain.LayerOption.DrawOrder
import com.example.draw_engine.domain.MaskWithDrawOrder
import com.example.draw_engine.domain.repositories.IEngineRepository
import com.example.draw_engine.storage.StorageManager
import com.example.draw_engine.ui.utils.DrawState
import com.example.draw_engine.ui.utils.TransformState
import com.example.draw_engine.ui.utils.copy
import com.example.draw_engine.ui.utils.getDensityOffsetBetweenPoints
import com.example.draw_engine.ui.utils.scaleToSize
import com.example.draw_engine.ui.utils.toIntSize
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the open project: its layers (all of canvas size), the masks laid over them and the
 * accessories. DrawCanvas feeds touches through _currentPosition; a stroke is painted into
 * strokeBitmap while it lasts and drawn into the current layer when it ends. Every finished action
 * pushes the layer's id onto the project's undo list, so undo and redo know which layer to step.
 */
class DrawViewModel(
    private val storageManager: StorageManager,
    private val repository: IEngineRepository,
) : ViewModel() {

    val transformState = mutableStateOf(TransformState())
    val isDrawingEnabled = mutableStateOf(false)
    val accessoryMode = mutableStateOf(false)
    /**
     * Starts at -1, before any accessory is chosen.
     */
    val selectedAccessoryIndex = mutableStateOf(-1)
    val drawState = mutableStateOf(DrawState.Idle)
    /**
     * Unspecified until DrawCanvas reports it. loadProject and setMask wait for it; strokes and
     * refresh return early without it.
     */
    val canvasSize = mutableStateOf(Size.Unspecified)

    /**
     * The init collector switches on the phase of each pair. Being a StateFlow, it drops a value
     * equal to the current one, so an identical repeated pair is handled once.
     */
    val _currentPosition = MutableStateFlow(Offset.Unspecified to DrawState.Idle)
    /**
     * The point the next segment starts from; strokeTo sets it to the last point it drew.
     */
    val _prevPosition = MutableStateFlow(Offset.Unspecified to DrawState.Idle)

    val brush = mutableStateOf(Brush())
    /**
     * Read only when a stroke ends, so toggling it during a stroke decides how the whole stroke is
     * applied.
     */
    var eraser = false
    /**
     * Layer that finished strokes go into; an id that matches no layer drops the stroke.
     */
    var currentLayerId = BASE_LAYER

    /** Called after each action drawn into a layer: a finished stroke or a fill. */
    var onDrawn: () -> Unit = {}

    /**
     * Set only by refresh, from whether the project's undo and redo lists are empty.
     */
    private val _undoIsActive = MutableStateFlow(false)
    val undoIsActive: StateFlow<Boolean> = _undoIsActive
    private val _redoIsActive = MutableStateFlow(false)
    val redoIsActive: StateFlow<Boolean> = _redoIsActive

    /** Drawable ids of the chosen blush shapes; updateBlushMask turns them into the "blush" mask. */
    val blushMaskList = mutableListOf<Int>()
    /**
     * Null leaves the blush drawables in their own colours.
     */
    private var blushColor: Color? = null

    val accessories = mutableStateListOf<AccessoryModel>()

    /**
     * Holds at most one entry per name, because setMask removes the old entry before adding the
     * new one.
     */
    private val _masks = mutableListOf<MaskWithDrawOrder>()
    val masks: List<MaskWithDrawOrder> get() = _masks

    val resultBitmapState = mutableStateOf(BitmapWrapper())

    /**
     * Exists only during a stroke: made on Started, set back to null on End.
     */
    var strokeBitmap: ImageBitmap? = null
        private set
    /**
     * Group composites, rebuilt by refresh for each draw order group.
     */
    var cachedFirstOrderBitmap: ImageBitmap? = null
        private set
    var cachedBetweenOrderBitmap: ImageBitmap? = null
        private set
    var cachedHairOrderBitmap: ImageBitmap? = null
        private set
    var cachedFullOrderBitmap: ImageBitmap? = null
        private set
    /**
     * Each mask composite is null when no mask of its orders exists.
     */
    var firstMask: ImageBitmap? = null
        private set
    var betweenMask: ImageBitmap? = null
        private set
    var hairMask: ImageBitmap? = null
        private set
    var fullMask: ImageBitmap? = null
        private set
    var maskBitmap: ImageBitmap? = null
        private set

    val maskPaint = Paint()
    /**
     * DstOut clears destination pixels wherever something is drawn with this paint.
     */
    val removePaint = Paint().apply { blendMode = BlendMode.DstOut }
    val fullPaint = Paint()

    private var project: DrawProject? = null
    /**
     * saveProject calls this with a callback. If the block never calls back, the save falls back
     * to lastScreenshot.
     */
    private var screenshotCanvas: (suspend (onBitmap: (Bitmap) -> Unit) -> Unit)? = null

    /**
     * The open project's canvas as DrawCanvas last showed it, for a save that comes once the
     * canvas can be captured no longer (leaving the editor).
     */
    var lastScreenshot: Bitmap? = null

    /**
     * Draws into strokeBitmap; null whenever no stroke is live.
     */
    private var strokeCanvas: Canvas? = null
    /**
     * Plain brushes keep the whole stroke here and redraw it on every move.
     */
    private val strokePath = Path()
    /**
     * Union of every segment's box for the live stroke; null until the first move.
     */
    private var strokeBounds: Rect? = null

    // DrawLayer saves its files on IO jobs started in this scope; undo, redo and saving wait for
    // them so they never copy a half-written file.
    private val layerJob = SupervisorJob(viewModelScope.coroutineContext[Job])
    /**
     * Main.immediate runs a launch at once when already on the main thread.
     */
    private val layerScope = CoroutineScope(Dispatchers.Main.immediate + layerJob)

    /**
     * Builds a new sorted list on every read. Layers with equal drawOrder keep their list order,
     * since sortedBy is stable.
     */
    val sortedByOrderLayers: List<DrawLayer>
        get() = project?.layers?.sortedBy { it.drawOrder } ?: emptyList()

    /**
     * -1 when no project is open or the current id matches no layer.
     */
    val currentLayerOrder: Int
        get() = layer(currentLayerId)?.drawOrder ?: -1

    fun isEraser() = eraser

    init {
        // Collects on the main dispatcher for the ViewModel's life: Started resets the stroke,
        // Drag extends it, End commits it.
        viewModelScope.launch {
            _currentPosition.collect { (position, state) ->
                drawState.value = state
                when (state) {
                    DrawState.Idle -> Unit
                    DrawState.Started -> startStroke()
                    DrawState.Drag -> strokeTo(position)
                    DrawState.End -> endStroke()
                }
            }
        }
    }

    /**
     * Opens the project with this id (the face id): the saved one, or a new one with blank layers
     * of canvas size. Waits until DrawCanvas has reported its size.
     */
    fun loadProject(projectId: String) {
        // Reopening the project already open keeps its in-memory layers and history.
        if (project?.id == projectId) return
        viewModelScope.launch {
            val size = awaitCanvasSize()
            val loaded = withContext(Dispatchers.IO) {
                // With no saved project, the four DEFAULT_LAYERS are created, each blank at the
                // awaited canvas size.
                repository.getProjectBy(projectId) ?: DrawProject(
                    projectId,
                    layers = DEFAULT_LAYERS.map { (id, order) ->
                        DrawLayer.init(storageManager, LayerOption.FromSize(size, id, order), projectId)
                    }.toMutableList()
                )
            }
            project = loaded
            // Cleared so the previous project's screenshot can never be saved as this project's
            // miniature.
            lastScreenshot = null
            accessories.clear()
            accessories.addAll(loaded.accessories)
            isDrawingEnabled.value = true
            refresh()
        }
    }

    fun setScreenshotCanvas(block: suspend (onBitmap: (Bitmap) -> Unit) -> Unit) {
        screenshotCanvas = block
    }

    fun undo() = step(fromUndo = true)

    fun redo() = step(fromUndo = false)

    /**
     * Draws the given drawables, fitted to the canvas and tinted with defaultColor when one is
     * given, into one bitmap. With isFill it is painted into the layer named folderName as one
     * undoable action; otherwise it becomes the mask of that name, replacing an earlier one.
     */
    suspend fun setMask(
        context: Context,
        folderName: String,
        isFill: Boolean,
        listOfMaskId: IntArray,
        defaultColor: Color? = null
    ) {
        // Suspends until the canvas has a size, so every mask matches the layers pixel for pixel.
        val size = awaitCanvasSize()
        val bitmap = withContext(Dispatchers.Default) {
            val result = ImageBitmap(size.width, size.height)
            // ColorFilter.tint blends with SrcIn by default, so every drawn pixel takes
            // defaultColor and keeps its own alpha.
            val paint = Paint().apply { if (defaultColor != null) colorFilter = ColorFilter.tint(defaultColor) }
            listOfMaskId.forEach { id ->
                val drawable = AppCompatResources.getDrawable(context, id) ?: return@forEach
                // Every drawable is scaled to the full canvas and drawn at the origin, later ids
                // over earlier ones.
                Canvas(result).drawImage(drawable.toBitmap().asImageBitmap().scaleToSize(size), Offset.Zero, paint)
            }
            result
        }
        if (isFill) {
            // A name that matches no layer drops the bitmap, and no undo entry is made.
            layer(folderName)?.let { drawInto(it, bitmap) }
        } else {
            _masks.removeAll { it.maskId == folderName }
            // maskOrder fixes the group: "lashes" gets MASK and lies over every layer, while
            // "hair" joins the hair group.
            _masks.add(MaskWithDrawOrder(folderName, bitmap, maskOrder(folderName)))
            refresh()
        }
    }

    fun dropMask(folderName: String) {
        // refresh runs only when a mask was actually removed.
        if (_masks.removeAll { it.maskId == folderName }) refresh()
    }

    /**
     * Colors the layer inside the shape of the mask of the same name, or, without such a mask,
     * inside the layer's own painted pixels; one undoable action.
     */
    fun fillLayerWith(color: Color, layerName: String) {
        // Returns without an action when the layer is unknown or has no bitmap yet.
        val layer = layer(layerName) ?: return
        val target = layer.layerBitmap.bitmap ?: return
        val fill = ImageBitmap(target.width, target.height)
        Canvas(fill).apply {
            // SrcIn keeps the colour only where this first image has alpha. For example, a pixel
            // with alpha 0 stays clear and a half-opaque pixel gets the colour at half opacity.
            drawImage(_masks.find { it.maskId == layerName }?.bitmap ?: target, Offset.Zero, Paint())
            drawRect(
                0f, 0f, target.width.toFloat(), target.height.toFloat(),
                Paint().apply {
                    this.color = color
                    blendMode = BlendMode.SrcIn
                }
            )
        }
        drawInto(layer, fill)
    }

    fun setBlushMaskColor(color: Color) {
        blushColor = color
    }

    fun updateBlushMask(context: Context) {
        // An empty selection removes the blush mask instead of drawing a blank one.
        if (blushMaskList.isEmpty()) {
            dropMask(BLUSH_MASK)
            return
        }
        // The ids are taken now, so changes to blushMaskList before the coroutine runs do not
        // alter this mask.
        val ids = blushMaskList.toIntArray()
        viewModelScope.launch { setMask(context, BLUSH_MASK, false, ids, blushColor) }
    }

    /**
     * Stores the layers and the project rows, and writes the miniature (draw_engine/<id>/result.webp):
     * the canvas screenshot when DrawCanvas can give one, else its last one, else the composed
     * layers.
     */
    fun saveProject(): Job? {
        // Null when no project is open. Otherwise the caller can join the Job to wait until the
        // row and miniature are written.
        val project = project ?: return null
        return viewModelScope.launch {
            // Snapshots the pending layer writes and waits for them, so saved rows never point at
            // half-written files.
            layerJob.children.toList().joinAll()
            var screenshot: Bitmap? = null
            screenshotCanvas?.invoke { screenshot = it }
            // First the fresh screenshot, then the last one DrawCanvas showed, then the composed
            // result. With none of them, an empty path is stored.
            val result = screenshot ?: lastScreenshot ?: resultBitmapState.value.bitmap?.asAndroidBitmap()
            // accessories is the editor's own state list, so it is copied into the project for the
            // save.
            val toSave = project.copy(accessories = accessories.toMutableList())
            withContext(Dispatchers.IO) {
                val path = result?.let { storageManager.saveBitmap(project.id, DrawLayer.RESULT_BITMAP_NAME, it) }
                repository.saveProject(toSave.copy(resultBitmap = BitmapWrapper(path = path ?: "")))
            }
        }
    }

    /**
     * Removes the project's files and rows; when it is the open project it is closed first, so
     * nothing saves it back.
     */
    fun deleteProject(projectId: String) {
        // Closing first makes a later saveProject return null, so the deleted project is not
        // written back.
        if (project?.id == projectId) {
            project = null
            lastScreenshot = null
            isDrawingEnabled.value = false
            accessories.clear()
            resultBitmapState.value = BitmapWrapper()
        }
        viewModelScope.launch {
            // Waits for pending layer writes, so the repository does not delete files that are
            // still being written.
            layerJob.children.toList().joinAll()
            withContext(Dispatchers.IO) { repository.deleteProject(projectId) }
        }
    }

    fun saveAccessories() {
        val project = project ?: return
        // Snapshot taken on the main thread before the IO work, so later edits to accessories do
        // not change this save.
        val toSave = project.copy(accessories = accessories.toMutableList())
        viewModelScope.launch(Dispatchers.IO) { repository.saveAccessories(toSave) }
    }

    /**
     * The first layer with this id; null when there is no project or no such layer.
     */
    private fun layer(id: String) = project?.layers?.find { it.id == id }

    private suspend fun awaitCanvasSize(): IntSize =
        snapshotFlow { canvasSize.value }.first { it.isSpecified }.toIntSize()

    private fun step(fromUndo: Boolean) {
        val project = project ?: return
        viewModelScope.launch {
            // Waits for pending file writes, so the layer steps back over complete files.
            layerJob.children.toList().joinAll()
            val from = if (fromUndo) project.undoStates else project.redoStates
            // An empty list makes the call do nothing.
            val layerId = from.removeLastOrNull() ?: return@launch
            // A layer id that matches no layer still moves between the lists, so the two counts
            // stay in step.
            layer(layerId)?.let {
                if (fromUndo) it.undo(storageManager, project.id) else it.redo(storageManager, project.id)
            }
            (if (fromUndo) project.redoStates else project.undoStates).add(layerId)
            refresh()
        }
    }

    private fun startStroke() {
        // Without a canvas size no stroke bitmap is made; each later move retries through
        // strokeTo.
        val size = canvasSize.value.takeIf { it.isSpecified }?.toIntSize() ?: return
        strokeBitmap = ImageBitmap(size.width, size.height).also { strokeCanvas = Canvas(it) }
        // Path and bounds are reset so nothing of the previous stroke is carried over.
        strokePath.reset()
        strokeBounds = null
    }

    /**
     * Plain brushes repaint the whole path on every move, so a stroke never stacks its own alpha.
     * Stamp brushes lay their bitmaps along the segment, each drawn as a square of the brush width
     * centred on its point, brushDensity percent of the width apart (glitter: width over
     * glittersProportion), and keep the last stamp as the next start.
     */
    private fun strokeTo(position: Offset) {
        // Covers a Drag that arrives with no Started before it.
        if (strokeBitmap == null) startStroke()
        val canvas = strokeCanvas ?: return
        // On the very first move, with no earlier point, the segment starts and ends at the touch
        // point.
        val start = _prevPosition.value.first.takeIf { it.isSpecified } ?: position
        val brush = brush.value
        val paint = brush.toPaint()
        val stamps = brush.brushBitmap
        var last = position
        // Half the brush width, added around the segment so the bounds cover the brush's full
        // thickness.
        val reach = brush.width / 2
        if (stamps.isNullOrEmpty()) {
            // moveTo only once per stroke; every later move extends the same path.
            if (strokePath.isEmpty) strokePath.moveTo(start.x, start.y)
            strokePath.lineTo(position.x, position.y)
            // The bitmap is cleared before the whole path is redrawn, so overlapping parts of one
            // stroke are painted once.
            canvas.nativeCanvas.drawColor(0, PorterDuff.Mode.CLEAR)
            canvas.drawPath(strokePath, paint)
        } else {
            // For example, width 20 with brushDensity 50 gives 10 px; glitter with width 20 and
            // glittersProportion 4 gives 5 px.
            val spacing = if (brush.isGlitter) brush.width / brush.glittersProportion else brush.width * brush.brushDensity / 100
            // At least 1 px, so a density of 0 still gives a usable spacing.
            val points = position.getDensityOffsetBetweenPoints(start, spacing.coerceAtLeast(1f))
            // The start was stamped by the previous move, except on a stroke's first move.
            val toStamp = if (strokeBounds == null) points else points.drop(1)
            if (toStamp.isEmpty()) return
            // The stamp side is the brush width in whole pixels and at least 1, so a width below 1
            // still stamps.
            val side = brush.width.toInt().coerceAtLeast(1)
            toStamp.forEach { point ->
                val corner = IntOffset((point.x - side / 2f).toInt(), (point.y - side / 2f).toInt())
                // A stamp bitmap is picked at random for every point.
                canvas.drawImageRect(stamps.random(), dstOffset = corner, dstSize = IntSize(side, side), paint = paint)
            }
            last = toStamp.last()
        }
        // For example, start (10, 10), last (30, 5) and reach 10 give the box from (0, -5) to (40,
        // 20). strokeBounds then grows to cover every such box.
        val segment = Rect(
            minOf(start.x, last.x) - reach, minOf(start.y, last.y) - reach,
            maxOf(start.x, last.x) + reach, maxOf(start.y, last.y) + reach
        )
        strokeBounds = strokeBounds?.let {
            Rect(
                minOf(it.left, segment.left), minOf(it.top, segment.top),
                maxOf(it.right, segment.right), maxOf(it.bottom, segment.bottom)
            )
        } ?: segment
        // The next move continues from the last stamp, not from the finger, so stamp spacing stays
        // even across moves.
        _prevPosition.value = last to DrawState.Drag
    }

    private fun endStroke() {
        val stroke = strokeBitmap
        // Read before the fields are cleared, so a stroke is applied at most once.
        val bounds = strokeBounds
        strokeBitmap = null
        strokeCanvas = null
        // A Started followed by End with no Drag has no bounds, so nothing is drawn and no undo
        // entry is made.
        if (stroke != null && bounds != null) {
            layer(currentLayerId)?.let { drawInto(it, stroke, bounds, isEraser = eraser) }
        }
        // Returns the flow to Idle; the collector then sets drawState to Idle, and a repeated End
        // is not handled again.
        _currentPosition.value = Offset.Unspecified to DrawState.Idle
    }

    /**
     * One undoable action on a layer: the bitmap is kept as the drawing's file (a stroke file when
     * bounds are given) and painted into the layer, which stashes its previous state.
     */
    private fun drawInto(layer: DrawLayer, bitmap: ImageBitmap, bounds: Rect? = null, isEraser: Boolean = false) {
        val project = project ?: return
        // A stroke gets a stroke file named from its rect; a fill or mask bitmap gets a plain
        // bitmap file.
        val drawing = if (bounds != null) {
            Drawing.StrokeModel(rect = bounds, bitmapPath = "").let {
                it.copy(bitmapPath = storageManager.getFileForStroke(project.id, layer.id, it).path)
            }
        } else {
            Drawing.Universal(bitmapPath = "").let {
                it.copy(bitmapPath = storageManager.getFileForBitmap(project.id, layer.id, it.id).path)
            }
        }
        // Written in layerScope, so undo, redo, save and delete, which join layerJob, wait for
        // this file.
        layerScope.launch(Dispatchers.IO) {
            storageManager.saveBitmap(File(drawing.bitmapPath), bitmap.asAndroidBitmap())
        }
        // The layer receives layerScope, so its own file work is waited on as well.
        layer.draw(layerScope, storageManager, project.id, drawing, bitmap, isEraser = isEraser)
        project.undoStates.add(layer.id)
        // A new action ends the redo history, as usual for undo stacks.
        project.redoStates.clear()
        refresh()
        onDrawn()
    }

    /**
     * Rebuilds the mask bases, the group caches DrawCanvas shows while a stroke is live, the
     * composed result shown otherwise, and the undo/redo flags.
     */
    private fun refresh() {
        val project = project ?: return
        // The flags update even before the canvas has a size; the bitmaps do not.
        _undoIsActive.value = project.undoStates.isNotEmpty()
        _redoIsActive.value = project.redoStates.isNotEmpty()
        val size = canvasSize.value.takeIf { it.isSpecified }?.toIntSize() ?: return
        // Null when no mask has one of the given orders, so the group then starts from a blank
        // bitmap.
        fun masksOf(vararg orders: Int) = _masks.filter { it.order in orders }.map { it.bitmap }
            .takeIf { it.isNotEmpty() }?.let { compose(size, null, it, maskPaint) }
        fun layersOf(order: Int) = sortedByOrderLayers.filter { it.drawOrder == order }
            .mapNotNull { it.layerBitmap.bitmap }

        firstMask = masksOf(DrawOrder.FIRST)
        // BETWEEN and BODY masks share one base under the body group.
        betweenMask = masksOf(DrawOrder.BETWEEN, DrawOrder.BODY)
        hairMask = masksOf(DrawOrder.HAIR)
        fullMask = masksOf(DrawOrder.FULL)
        maskBitmap = masksOf(DrawOrder.MASK)

        cachedFirstOrderBitmap = compose(size, firstMask, layersOf(DrawOrder.FIRST), maskPaint)
        // Drawn in this order: body fill layers, then between layers, then the blush and mouth
        // masks on top.
        cachedBetweenOrderBitmap = compose(
            size, betweenMask,
            layersOf(DrawOrder.BODY) + layersOf(DrawOrder.BETWEEN) + listOfNotNull(masksOf(DrawOrder.BLUSH)),
            maskPaint
        )
        cachedHairOrderBitmap = compose(size, hairMask, layersOf(DrawOrder.HAIR), maskPaint)
        cachedFullOrderBitmap = compose(size, fullMask, layersOf(DrawOrder.FULL), fullPaint)

        // Stacked bottom to top: first group, body group, hair group, full group, then the MASK
        // masks such as lashes and lenses over everything.
        val result = compose(
            size, null,
            listOfNotNull(cachedFirstOrderBitmap, cachedBetweenOrderBitmap, cachedHairOrderBitmap, cachedFullOrderBitmap, maskBitmap),
            Paint()
        )
        // Pairs the new result with a Canvas over that same bitmap.
        resultBitmapState.value = resultBitmapState.value.copy(bitmap = result, canvas = Canvas(result))
    }

    private fun compose(size: IntSize, base: ImageBitmap?, images: List<ImageBitmap>, paint: Paint): ImageBitmap {
        // Starts from the base mask, or from a blank canvas-size bitmap. The images are then drawn
        // at the origin in list order, later ones on top.
        val bitmap = base?.copy() ?: ImageBitmap(size.width, size.height)
        val canvas = Canvas(bitmap)
        images.forEach { canvas.drawImage(it, Offset.Zero, paint) }
        return bitmap
    }

    class Factory(context: Context) : ViewModelProvider.Factory {
        /**
         * The application context is kept, so the ViewModel never holds an Activity.
         */
        private val context = context.applicationContext

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call builds its own database, storage manager and repository.
            val database = Room.databaseBuilder(context, EngineDatabase::class.java, EngineDatabase.NAME).build()
            val storageManager = StorageManager(context)
            val repository = EngineRepository(
                storageManager,
                database.projectDao(),
                database.layersDao(),
                database.accessoriesDao()
            )
            @Suppress("UNCHECKED_CAST")
            return DrawViewModel(storageManager, repository) as T
        }
    }

    companion object {
        const val BASE_LAYER = "base"
        private const val BLUSH_MASK = "blush"

        /**
         * The layers a new project starts with: the ids the app selects or fills, by draw order.
         * The makeup strokes on base lie over the face and hair fills.
         */
        private val DEFAULT_LAYERS = listOf(
            BASE_LAYER to DrawOrder.FULL,
            "body" to DrawOrder.BETWEEN,
            "body.fill" to DrawOrder.BODY,
            "hair" to DrawOrder.HAIR,
        )

        /** Blush and mouth sit over the face's makeup, lashes and lenses over everything. */
        private fun maskOrder(name: String) = when (name) {
            // Any name not listed, for example a new mask name, falls into the FIRST group.
            BLUSH_MASK, "mouth" -> DrawOrder.BLUSH
            "lashes", "lenses" -> DrawOrder.MASK
            "body.fill" -> DrawOrder.BODY
            "hair" -> DrawOrder.HAIR
            else -> DrawOrder.FIRST
        }
    }
}
