/*
 * Draws the editing surface: gestures from handleDrawing write stroke positions and the pan/zoom
 * transform into the view model, and the Canvas redraws whenever the position state changes. While
 * a stroke is active, the canvas stacks four order groups in a fixed sequence. The group that
 * matches currentLayerOrder is rebuilt live from its cached mask, its layers and the stroke
 * bitmap. The other groups come from cached bitmaps. When idle, only the fitted result bitmap is
 * drawn. Accessories are overlaid inside the same capturable Box, and LaunchedEffects register a
 * screenshot callback, refresh lastScreenshot after visible changes, and keep the accessory
 * selection and its saving in step.
 */
package com.example.draw_engine.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.draw_engine.domain.DrawLayer
import com.example.draw_engine.domain.LayerOption.DrawOrder
import com.example.draw_engine.ui.elements.AccessoryElement
import com.example.draw_engine.ui.utils.DrawState
import com.example.draw_engine.ui.utils.TransformParams
import com.example.draw_engine.ui.utils.copy
import com.example.draw_engine.ui.utils.handleDrawing
import com.example.draw_engine.ui.utils.size
import com.example.draw_engine.ui.utils.toIntSize
import dev.shreyaspatil.capturable.capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import java.util.UUID

/**
 * The composable reads and writes the view model's state directly, so all of its gesture and draw
 * behaviour follows that shared state. Zoom is clamped by the limits in transformParams.
 */
@Composable
fun DrawCanvas(
    modifier: Modifier = Modifier,
    viewModel: DrawViewModel = viewModel(factory = DrawViewModel.Factory(LocalContext.current.applicationContext)),
    well: State<Boolean> = remember { mutableStateOf(false) },
    zoomMax: Float = 7f,
    transformParams: TransformParams = TransformParams(),
) {
    // This controller is attached to the Box below through capturable, and both capture effects at
    // the end use it.
    val screenshotController = rememberCaptureController()
    // This counter changes only when an accessory image finishes loading. It serves only as a key
    // of the capture effect, so a new capture runs once images appear.
    var imagesLoaded by remember { mutableIntStateOf(0) }

    // The transform is read inside the graphicsLayer block, so pan and zoom changes are applied at
    // the layer stage. The whole Surface moves, including the accessories.
    val surfaceModifier = modifier.graphicsLayer {
        translationX = viewModel.transformState.value.draggedTo.x
        translationY = viewModel.transformState.value.draggedTo.y
        scaleX = viewModel.transformState.value.zoom
        scaleY = viewModel.transformState.value.zoom
    }.pointerInput(true) {
        handleDrawing(
            onStart = { touch ->
                if (viewModel.isDrawingEnabled.value && !viewModel.accessoryMode.value) {
                    // On start, the current and previous positions are both set to the touch
                    // point, marked Started.
                    viewModel._currentPosition.value = touch to DrawState.Started
                    viewModel._prevPosition.value = touch to DrawState.Started
                } else {
                    // A touch while drawing is off or accessory mode is on clears the selection.
                    // The value -1 means nothing is selected, which also lets the transform branch
                    // below run.
                    viewModel.selectedAccessoryIndex.value = -1
                }
            },
            onDrag = { _, position ->
                if (viewModel.isDrawingEnabled.value && !viewModel.accessoryMode.value) {
                    // In the drag state the position is absolute, like the start point.
                    viewModel._currentPosition.value = position to DrawState.Drag
                }
            },
            onEnd = {
                if (viewModel.isDrawingEnabled.value && !viewModel.accessoryMode.value) {
                    // Ending marks drawState as End and replaces the position with
                    // Offset.Unspecified, so no stale point stays attached to the finished stroke.
                    viewModel.drawState.value = DrawState.End
                    viewModel._currentPosition.value = Offset.Unspecified to DrawState.End
                }
            },
            onTransform = { pan, zoom ->
                if (viewModel.accessoryMode.value || viewModel.selectedAccessoryIndex.value == -1) {
                    // The canvas transforms only in accessory mode or when no accessory is
                    // selected, so a gesture on a selected accessory does not also move the
                    // canvas. Example: zoom 2 times a gesture factor of 1.5 gives 3, then clamped
                    // to maxZoom. A pan of (10,5) at zoom 3 adds (30,15) to draggedTo.
                    viewModel.transformState.value = viewModel.transformState.value.let { currentState ->
                        val newZoom = (currentState.zoom * zoom).coerceIn(transformParams.minZoom, transformParams.maxZoom)
                        // The pan is multiplied by the new zoom before it is added, so the offset
                        // grows with the scale.
                        val newDrag =
                            currentState.draggedTo + (Offset(pan.x * newZoom, pan.y * newZoom))
                        currentState.copy(zoom = newZoom, draggedTo = newDrag)
                    }
                }
            })
    }

    // The white rounded Surface carries the transform modifier, so drawing and accessories pan and
    // zoom as one.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        modifier = surfaceModifier
    ) {
        // Collecting the position flow makes the Canvas redraw on each emission. Only the
        // DrawState half is read here.
        val intOffset = viewModel._currentPosition.collectAsState()

        // Everything inside this Box is what captureAsync produces: the canvas plus the accessory
        // elements.
        Box(
            Modifier.fillMaxSize()
                .capturable(screenshotController),
            contentAlignment = Alignment.TopStart
        ) {

            Canvas(modifier = Modifier.fillMaxSize()) {
                val canvasSize = viewModel.canvasSize
                // The canvas size is recorded once, from the first draw. Later draws keep that
                // value even if the layout size changes.
                if (canvasSize.value == Size.Unspecified) {
                    canvasSize.value = size
                }
                // These layers are drawn in sequence, so later ones cover earlier ones.
                val layers = viewModel.sortedByOrderLayers
                // The live path runs only while a stroke state other than Idle exists and a stroke
                // bitmap is present. The groups are drawn in this order: first, between, hair,
                // full, then the mask on top.
                if (intOffset.value.second != DrawState.Idle && viewModel.strokeBitmap != null) {

                    // Only the group whose order number matches currentLayerOrder (1, 2, 4 or 7)
                    // is recomposed with the stroke. Each other group reuses its cached bitmap if
                    // one exists.
                    if (viewModel.currentLayerOrder == 1) {
                        drawFirstOrder(
                            model = viewModel,
                            layers = layers,
                            strokeBitmap = viewModel.strokeBitmap!!
                        )
                    } else {
                        // The cached bitmap is drawn at its own size from the origin, not
                        // stretched to the canvas.
                        viewModel.cachedFirstOrderBitmap?.let {
                            drawImage(
                                it,
                                dstSize = it.size,
                                filterQuality = FilterQuality.High
                            )
                        }
                    }
                    if (viewModel.currentLayerOrder == 2) {
                        drawBetweenOrder(
                            model = viewModel,
                            layers = layers,
                            strokeBitmap = viewModel.strokeBitmap!!
                        )
                    } else {
                        // Unlike the other cached groups, this one is drawn with
                        // FilterQuality.None.
                        viewModel.cachedBetweenOrderBitmap?.let {
                            drawImage(
                                it,
                                dstSize = it.size,
                                filterQuality = FilterQuality.None
                            )
                        }
                    }

                    if (viewModel.currentLayerOrder == 4) {
                        drawHairOrder(
                            model = viewModel,
                            layers = layers,
                            strokeBitmap = viewModel.strokeBitmap!!
                        )
                    } else {
                        viewModel.cachedHairOrderBitmap?.let {
                            drawImage(
                                it,
                                dstSize = it.size,
                                filterQuality = FilterQuality.High
                            )
                        }
                    }
                    if (viewModel.currentLayerOrder == 7) {
                        drawFullOrder(
                            model = viewModel,
                            layers = layers,
                            strokeBitmap = viewModel.strokeBitmap!!
                        )
                    } else {
                        viewModel.cachedFullOrderBitmap?.let {
                            drawImage(
                                it,
                                dstSize = it.size,
                                filterQuality = FilterQuality.High
                            )
                        }
                    }

                    // The mask overlay is drawn last and fitted to the canvas with drawMask, so it
                    // sits above every order group.
                    viewModel.maskBitmap?.let { mask ->
                        drawMask(
                            mask,
                            viewModel.canvasSize.value.toIntSize()
                        )
                    }
                } else {
                    // When idle, the result bitmap alone is fitted and centred into the recorded
                    // canvas size.
                    viewModel.resultBitmapState.value.bitmap?.let { image ->
                        drawMask(image, viewModel.canvasSize.value.toIntSize())
                    }
                }
            }
            // Each callback captures the index from this pass. Edits address the list position,
            // and that position changes when earlier items are removed.
            viewModel.accessories.forEachIndexed { index, item ->
                // Keyed by id, so an element keeps its own state when one before it is deleted.
                key(item.accessoryId) {
                    // This state is created without remember, so it is rebuilt from the current
                    // selection and mode on every recomposition.
                    val isSelected =
                        mutableStateOf(viewModel.selectedAccessoryIndex.value == index && viewModel.accessoryMode.value)
                    // The callbacks work on the view model's list. saveOffsets replaces the entry
                    // with its new transform, onCopy appends a duplicate shifted 20 px right and
                    // down and clears the selection, onFlip replaces the entry with a reflected
                    // copy, and onDelete removes the entry at this index.
                    AccessoryElement(
                        accessoryModel = item,
                        state = isSelected,
                        saveOffsets = { x, y, scale, rotation ->
                            val accessories = viewModel.accessories
                            accessories[index] = accessories[index].copy(
                                positionX = x,
                                positionY = y,
                                scale = scale,
                                rotationAngle = rotation
                            )
                        },
                        onCopy = {
                            // The copy is a new instance, so it gets its own id.
                            viewModel.accessories.add(
                                item.copy(
                                    accessoryId = UUID.randomUUID().toString(),
                                    positionX = item.positionX + 20f,
                                    positionY = item.positionY + 20f
                                )
                            )
                            viewModel.selectedAccessoryIndex.value = -1
                        },
                        onFlip = { newValue ->
                            viewModel.accessories[index] = item.copy(isReflected = newValue)
                        },
                        onDelete = {
                            viewModel.accessories.removeAt(index)
                        },
                        onClick = {
                            if (viewModel.accessoryMode.value)
                                viewModel.selectedAccessoryIndex.value = index
                        },
                        onImageLoaded = { imagesLoaded++ }
                    )
                }
            }
        }
    }

    // The screenshot callback is registered once. It waits for the capture and hands an Android
    // bitmap to onBitmap.
    LaunchedEffect(Unit) {
        viewModel.setScreenshotCanvas { onBitmap ->
            val deferred = screenshotController.captureAsync()
            try {
                // If await throws, the exception is caught, and onBitmap does not run.
                onBitmap(deferred.await().asAndroidBitmap())
            } catch (e: Exception) {
                // A failed capture is ignored; the callback is simply not invoked.
            }
        }
    }

    // The effect restarts when the result, the selection, the image count, the drawing flag or the
    // accessory contents change. toList snapshots the accessories, so the key compares their
    // contents by equality.
    LaunchedEffect(viewModel.resultBitmapState.value, viewModel.accessories.toList(), viewModel.selectedAccessoryIndex.value, imagesLoaded, viewModel.isDrawingEnabled.value) {
        // Once the frame after a change has drawn it, the canvas is captured for a save that
        // comes when it can be captured no longer; a failed capture keeps the earlier picture.
        withFrameNanos { }
        // While drawing is disabled, no capture is taken, so lastScreenshot keeps its previous
        // picture.
        if (!viewModel.isDrawingEnabled.value) return@LaunchedEffect
        try {
            // The capture is awaited here; if it fails, the exception is caught and lastScreenshot
            // is left as it was.
            viewModel.lastScreenshot = screenshotController.captureAsync().await().asAndroidBitmap()
        } catch (e: Exception) {
        }
    }

    // Toggling accessory mode always clears the selection.
    LaunchedEffect(viewModel.accessoryMode.value) {
        viewModel.selectedAccessoryIndex.value = -1
    }
    // Every selection change saves the accessories, including the reset to -1 made by the effect
    // above.
    LaunchedEffect(viewModel.selectedAccessoryIndex.value) {
        viewModel.saveAccessories()
    }
}

/**
 * The base is a copy of firstMask, or a blank bitmap the size of the stroke when there is none, so
 * the cached mask is never drawn on. Each FIRST layer is painted with maskPaint. The stroke goes
 * directly after the current layer, so later layers cover it. In eraser mode, removePaint replaces
 * maskPaint.
 */
private fun DrawScope.drawFirstOrder(
    model: DrawViewModel,
    layers: List<DrawLayer>,
    strokeBitmap: ImageBitmap
) {
    // Copying keeps the stored mask unchanged, so each frame starts again from the same base.
    val firstOrderBitmap = model.firstMask?.copy() ?: ImageBitmap(
        strokeBitmap.width,
        strokeBitmap.height
    )
    val canvas = Canvas(firstOrderBitmap)

    val firstOrderLayers = layers.filter { it.drawOrder == DrawOrder.FIRST }
    firstOrderLayers.forEach { layer ->
        val bitmap = layer.layerBitmap.bitmap!!
        canvas.drawImage(bitmap, Offset.Zero, model.maskPaint)

        if (layer.id == model.currentLayerId) {
            val paintToUse = if (model.isEraser()) model.removePaint else model.maskPaint
            canvas.drawImage(strokeBitmap, Offset.Zero, paintToUse)
        }
    }

    // The result is stretched to canvasSize without keeping its aspect ratio, unlike drawMask.
    drawImage(firstOrderBitmap, dstSize = model.canvasSize.value.toIntSize())
}

/**
 * BODY layers are drawn first with no stroke. Then BETWEEN layers are drawn with the live stroke
 * after the current one. Finally the blush and mouth masks go over everything.
 */
private fun DrawScope.drawBetweenOrder(
    model: DrawViewModel,
    layers: List<DrawLayer>,
    strokeBitmap: ImageBitmap
) {
    val betweenOrderBitmap = model.betweenMask?.copy() ?: ImageBitmap(
        strokeBitmap.width,
        strokeBitmap.height
    )
    val canvas = Canvas(betweenOrderBitmap)

    // A single snapshot feeds both filters, so the body and between passes see the same list.
    val layersSnapshot = layers.toList()

    val bodyLayers = layersSnapshot.filter { it.drawOrder == DrawOrder.BODY }
    bodyLayers.forEach { layer ->
        val bitmap = layer.layerBitmap.bitmap!!
        canvas.drawImage(bitmap, Offset.Zero, model.maskPaint)
    }

    val orderTwoLayers = layersSnapshot.filter { it.drawOrder == DrawOrder.BETWEEN }
    orderTwoLayers.forEach { layer ->
        val bitmap = layer.layerBitmap.bitmap!!
        canvas.drawImage(bitmap, Offset.Zero, model.maskPaint)

        if (layer.id == model.currentLayerId) {
            // In eraser mode, removePaint is used instead of maskPaint.
            val paintToUse = if (model.isEraser()) model.removePaint else model.maskPaint
            canvas.drawImage(strokeBitmap, Offset.Zero, paintToUse)
        }
    }

    // Only masks with these two ids are drawn here, on top of every layer in this group, whichever
    // layer is current.
    val orderInLayers = model.masks.filter {
        it.maskId == "blush" || it.maskId == "mouth"
    }
    orderInLayers.forEach {
        canvas.drawImage(it.bitmap, Offset.Zero, model.maskPaint)
    }

    // The composed group is stretched to the recorded canvas size.
    drawImage(betweenOrderBitmap, dstSize = model.canvasSize.value.toIntSize())
}

/**
 * This works like the first group, but the FULL layers and their stroke use fullPaint instead of
 * maskPaint.
 */
private fun DrawScope.drawFullOrder(
    model: DrawViewModel,
    layers: List<DrawLayer>,
    strokeBitmap: ImageBitmap
) {
    val fullOrderBitmap = model.fullMask?.copy() ?: ImageBitmap(
        strokeBitmap.width,
        strokeBitmap.height
    )
    val canvas = Canvas(fullOrderBitmap)

    val fullOrderLayers = layers.filter { it.drawOrder == DrawOrder.FULL }
    fullOrderLayers.forEach { layer ->
        val bitmap = layer.layerBitmap.bitmap!!
        canvas.drawImage(bitmap, Offset.Zero, model.fullPaint)

        if (layer.id == model.currentLayerId) {
            val paintToUse = if (model.isEraser()) model.removePaint else model.fullPaint
            canvas.drawImage(strokeBitmap, Offset.Zero, paintToUse)
        }
    }

    // The full group is stretched to the recorded canvas size.
    drawImage(fullOrderBitmap, dstSize = model.canvasSize.value.toIntSize())
}

/**
 * This works like the first group, with HAIR layers and hairMask as the base.
 */
private fun DrawScope.drawHairOrder(
    model: DrawViewModel,
    layers: List<DrawLayer>,
    strokeBitmap: ImageBitmap
) {
    val hairOrderBitmap = model.hairMask?.copy() ?: ImageBitmap(
        strokeBitmap.width,
        strokeBitmap.height
    )
    val canvas = Canvas(hairOrderBitmap)

    val hairLayers = layers.filter { it.drawOrder == DrawOrder.HAIR }
    hairLayers.forEach { layer ->
        val bitmap = layer.layerBitmap.bitmap!!
        canvas.drawImage(bitmap, Offset.Zero, model.maskPaint)

        if (layer.id == model.currentLayerId) {
            val paintToUse = if (model.isEraser()) model.removePaint else model.maskPaint
            canvas.drawImage(strokeBitmap, Offset.Zero, paintToUse)
        }
    }

    // The hair group is stretched to the recorded canvas size.
    drawImage(hairOrderBitmap, dstSize = model.canvasSize.value.toIntSize())
}

/**
 * The DrawScope version passes the scope's underlying canvas to the Canvas extension below.
 */
private fun DrawScope.drawMask(bitmap: ImageBitmap, size: IntSize) =
    drawContext.canvas.drawMask(bitmap, size)

// Draws the bitmap scaled to fit inside the given size and centered in it.
fun Canvas.drawMask(bitmap: ImageBitmap, size: IntSize) {
    // The scale uses the smaller of the two ratios, so the bitmap fits entirely inside the area.
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height

    val canvasWidth = size.width
    val canvasHeight = size.height

    // Example: a 1000x500 bitmap into an 800x800 area gives scaleX 0.8 and scaleY 1.6. The factor
    // is 0.8, so the image is drawn at 800x400.
    val scaleX = canvasWidth.toFloat() / bitmapWidth
    val scaleY = canvasHeight.toFloat() / bitmapHeight
    val scaleFactor = minOf(scaleX, scaleY)

    val scaledBitmapWidth = bitmapWidth * scaleFactor
    val scaledBitmapHeight = bitmapHeight * scaleFactor

    // The leftover space is split evenly. In the example above, the top-left corner is (0,200).
    // toInt later drops any fractional pixel.
    val topLeftX = (canvasWidth - scaledBitmapWidth) / 2
    val topLeftY = (canvasHeight - scaledBitmapHeight) / 2

    try {
        // A fresh default Paint is used, so the image is drawn with no blend or filter settings
        // from the view model.
        drawImageRect(
            image = bitmap,
            dstOffset = IntOffset(topLeftX.toInt(), topLeftY.toInt()),
            dstSize = IntSize(scaledBitmapWidth.toInt(), scaledBitmapHeight.toInt()),
            paint = Paint()
        )
    } catch (
        e: Exception
    ) {
        // If drawing throws, the stack trace is printed and this bitmap is left out of the frame.
        e.printStackTrace()
    }
}
