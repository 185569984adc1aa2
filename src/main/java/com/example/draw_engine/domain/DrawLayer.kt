/*
 * Keeps one drawing layer as a live bitmap, composites stroke bitmaps onto it and keeps
 * file-backed undo and redo stacks of earlier bitmaps. Each draw first stashes the current pixels
 * as an undo entry and clears the redo history. It then paints the stroke and queues an IO save of
 * the result file behind any earlier save. Undo and redo block until that save ends, then move the
 * current file to the opposite stash, reload the popped file as the live bitmap and shift the
 * matching Drawing between drawings and stashedDrawings. The companion's init builds a layer and
 * writes its result and start files.
 */
package com.example.draw_engine.domain

import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import com.example.draw_engine.storage.StashOption
import com.example.draw_engine.storage.StorageManager
import com.example.draw_engine.ui.utils.copy
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Only constructor properties take part in equals, hashCode and copy, so paint and saveJob are
 * ignored there. A copy shares the same mutable lists as the original.
 */
data class DrawLayer(
    val id: String = UUID.randomUUID().toString(),
    internal val drawings: MutableList<Drawing> = mutableListOf(),
    internal val stashedDrawings: MutableList<Drawing> = mutableListOf(),
    var layerBitmap: BitmapWrapper = BitmapWrapper(),
    val startBitmap: BitmapWrapper = BitmapWrapper(),
    internal val undoStates: MutableList<BitmapWrapper> = mutableListOf(),
    internal val redoStates: MutableList<BitmapWrapper> = mutableListOf(),
    val isVisible: Boolean = true,
    val drawOrder: Int
) {
    /**
     * One Paint is reused for every draw, and its blend mode is set again on each call.
     */
    private val paint = Paint()

    /**
     * Latest queued save. Each new save joins the one before it, so the result file is written in
     * call order.
     */
    private var saveJob: Job? = null

    internal fun draw(
        coroutineScope: CoroutineScope,
        storageManager: StorageManager,
        projectId: String,
        drawing: Drawing,
        bitmap: ImageBitmap,
        withStashing: Boolean = true,
        isEraser: Boolean = false,
    ) {
        // With no live bitmap nothing is recorded: no drawing, no undo entry and no save.
        if (layerBitmap.bitmap == null) {
            return
        }

        drawings.add(drawing)

        if (withStashing) {
            // The pre-stroke bitmap is written to the undo stash before compositing, so this entry
            // restores the layer as it was before this stroke.
            val stashedBitmapPath = storageManager.getStashFileWithWrapper(
                option = StashOption.Undo,
                projectId = projectId,
                layerId = this.id,
            )

            storageManager.stashLayerBitmap(
                stashFileWithWrapper = stashedBitmapPath,
                bitmap = layerBitmap.bitmap!!.asAndroidBitmap()
            )

            undoStates.add(stashedBitmapPath.second)

            // A new stroke makes redo history obsolete, so both the list and the redo stash files
            // are cleared on IO.
            coroutineScope.launch(Dispatchers.IO) {
                redoStates.clear()
                storageManager.clearStash(
                    option = StashOption.Redo,
                    projectId = projectId,
                    layerId = this@DrawLayer.id,
                )
            }
        }

        paint.apply {
            // BlendMode on Paint needs API 29; older versions use a Xfermode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // DST_OUT removes layer pixels wherever the stroke bitmap is opaque, which erases
                // them to transparency. SRC_OVER paints the stroke on top.
                blendMode = if (isEraser) BlendMode.DST_OUT else BlendMode.SRC_OVER
            } else {
                xfermode = PorterDuffXfermode(
                    if (isEraser) PorterDuff.Mode.DST_OUT else PorterDuff.Mode.SRC_OVER
                )
            }
        }

        if (layerBitmap.bitmap != null) {
            // The stroke is drawn at (0, 0) without scaling, so its pixel coordinates map directly
            // onto the layer.
            layerBitmap.canvas?.nativeCanvas?.drawBitmap(
                bitmap.asAndroidBitmap(),
                0f, 0f,
                paint
            )
        }

        // The old job is captured before saveJob is replaced. For strokes A, B and C in quick
        // succession, C's save waits for B's, which waits for A's.
        val previousSave = saveJob
        saveJob = coroutineScope.launch(Dispatchers.IO) {
            previousSave?.join()
            this@DrawLayer.stashCurrentState(
                storageManager = storageManager,
                projectId = projectId
            )
        }

    }

    internal fun undo(
        storageManager: StorageManager,
        projectId: String
    ) {
        if (undoStates.isEmpty()) return
        // This blocks the caller until the queued save has written the latest pixels, so
        // layerBitmap.path names an up-to-date file before it is copied.
        runBlocking { saveJob?.join() }

        // The current bitmap file is copied into the redo stash first; if the copy yields no path,
        // undo stops before any list changes.
        val lastState = storageManager.copyToStash(
            StashOption.Redo,
            projectId,
            id,
            layerBitmap.path
        ) ?: return

        // The redo entry keeps only the stashed path. The bitmap is decoded from it later by
        // setCurrentState.
        redoStates.add(
            layerBitmap.copy(bitmap = null, canvas = null, path = lastState)
        )

        // The undone drawing moves to stashedDrawings so that redo can restore it.
        if (drawings.isNotEmpty()) {
            stashedDrawings.add(
                drawings.removeAt(drawings.lastIndex)
            )
        }

        if (undoStates.isNotEmpty()) {
            // After this call, layerBitmap.path points at the popped undo file.
            setCurrentState(
                storageManager = storageManager,
                newState = undoStates.removeAt(undoStates.lastIndex)
            )
        }
    }

    internal fun redo(
        storageManager: StorageManager,
        projectId: String,
    ) {
        if (redoStates.isEmpty()) return
        runBlocking { saveJob?.join() }

        // The result of the copy is not checked here, unlike in undo.
        storageManager.copyToStash(
            StashOption.Undo,
            projectId,
            id,
            layerBitmap.path
        )

        // The current wrapper itself, with its path and bitmap, goes onto the undo stack. The path
        // returned by the copy is not used.
        undoStates.add(layerBitmap)

        if (stashedDrawings.isNotEmpty()) {
            drawings.add(
                stashedDrawings.removeAt(stashedDrawings.lastIndex)
            )
        }

        // The latest redo file is decoded and becomes the live bitmap.
        if (redoStates.isNotEmpty()) {
            setCurrentState(
                storageManager = storageManager,
                newState = redoStates.removeAt(redoStates.lastIndex)
            )
        }

    }

    /**
     * Resets the layer to its start image, writes that image as the result file and drops the
     * undo, redo and drawing history.
     */
    internal fun clearLayer(
        storageManager: StorageManager,
        projectId: String,
    ) {
        setCurrentState(
            storageManager = storageManager,
            newState = startBitmap
        )

        // This saves the reloaded start pixels under the result name and points layerBitmap at
        // that file. If the save fails, it keeps the start path.
        stashCurrentState(
            storageManager = storageManager,
            projectId = projectId
        )
        undoStates.clear()
        redoStates.clear()
        drawings.clear()
    }

    /**
     * Creates a new layer through init from the current pixels with the same drawOrder. No history
     * is carried over, and a null live bitmap throws at the !!.
     */
    internal fun duplicate(
        newLayerId: String,
        projectId: String,
        storageManager: StorageManager
    ) : DrawLayer {
        return DrawLayer.Companion.init(
            option = LayerOption.FromBitmap(
                layerId = newLayerId,
                imageBitmap = layerBitmap.bitmap!!,
                drawOrder = this.drawOrder
            ),
            projectId = projectId,
            storageManager = storageManager
        )
    }

    /**
     * Decodes the file as mutable so a Canvas can draw on it. Any exception is only printed, and
     * layerBitmap then stays unchanged.
     */
    private fun setCurrentState(
        storageManager: StorageManager,
        newState: BitmapWrapper
    ) {
        try {
            val newBitmap = BitmapFactory
                .decodeFile(
                    newState.path,
                    BitmapFactory.Options().apply { inMutable = true }
                ).asImageBitmap()

            layerBitmap = layerBitmap.copy(
                path = newState.path,
                bitmap = newBitmap,
                canvas = Canvas(newBitmap)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the live bitmap under RESULT_BITMAP_NAME. If saveBitmap returns null, the previous
     * path is kept.
     */
    private fun stashCurrentState(
        storageManager: StorageManager,
        projectId: String
    ) {
        if (layerBitmap.bitmap == null) {
            return
        }

        layerBitmap = layerBitmap.copy(
            path = storageManager.saveBitmap(
                projectId = projectId,
                layerId = this.id,
                bitmapName = RESULT_BITMAP_NAME,
                bitmap = layerBitmap.bitmap!!.asAndroidBitmap()
            ) ?: layerBitmap.path
        )
    }

    companion object {
        const val LAYER_PREFIX = ""
        const val RESULT_BITMAP_NAME = "result"
        const val LAYER_START_BITMAP_NAME = "start"

        /**
         * Creates a layer from the given option and saves its result and start bitmaps.
         */
        internal fun init(
            storageManager: StorageManager,
            option: LayerOption,
            projectId: String,
        ): DrawLayer {
            // FromBitmap uses the given bitmap as the start image. FromSize creates a blank one,
            // so a 100×50 size gives a 100×50 empty bitmap.
            val canvasImage = when (option) {
                is LayerOption.FromBitmap -> option.imageBitmap
                is LayerOption.FromSize -> ImageBitmap(
                    width = option.size.width,
                    height = option.size.height
                )
            }
            // The result is a copy, so drawing on the layer never changes the start image. If
            // copying returns null, a blank bitmap of the same size is used.
            val resultBitmap = canvasImage
                .copy()
                ?: ImageBitmap(canvasImage.width, canvasImage.height)

            // A failed save falls back to LAYER_PREFIX as the path. This fallback also applies to
            // the start file below.
            val resultPath = storageManager.saveBitmap(
                projectId = projectId,
                layerId = option.layerId,
                bitmapName = RESULT_BITMAP_NAME,
                bitmap = resultBitmap.asAndroidBitmap(),
            ) ?: LAYER_PREFIX

            val startPath = storageManager.saveBitmap(
                projectId = projectId,
                layerId = option.layerId,
                bitmapName = LAYER_START_BITMAP_NAME,
                bitmap = canvasImage.asAndroidBitmap(),
            ) ?: LAYER_PREFIX

            return DrawLayer(
                id = option.layerId,
                layerBitmap = BitmapWrapper(
                    bitmap = resultBitmap,
                    canvas = Canvas(resultBitmap),
                    path = resultPath
                ),
                startBitmap = BitmapWrapper(
                    bitmap = canvasImage,
                    canvas = Canvas(canvasImage),
                    path = startPath
                ),
                drawOrder = option.drawOrder
            )
        }

    }


}
