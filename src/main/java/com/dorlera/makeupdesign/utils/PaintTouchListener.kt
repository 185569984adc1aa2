/*
 * Turns single-finger touches on a layered face layout into live brush or color strokes, and turns
 * two-finger pinches into zoom and pan for all layers. ACTION_DOWN starts a stroke with a fresh
 * Path, point list and live bitmap. ACTION_MOVE draws onto that bitmap, after converting screen
 * positions to unzoomed content coordinates. ACTION_UP, or a second finger, clears the live layer
 * and hands the points to ControlPanel. ScaleListener changes zoom and the shared matrix, and
 * fixTrans clamps the matrix and applies it to every layer after each event.
 */
package com.dorlera.makeupdesign.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.os.Build
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import com.dorlera.makeupdesign.data.LocalConstantProvider
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.databinding.FaceLayoutBinding
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.domain.face.Coords
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class PaintTouchListener(
    private val parentLayout: FaceLayoutBinding,
    private val getBrush: () -> Bitmap?,
    contextProvider: LocalConstantProvider,
    private val getWidth: () -> Int,
    private val getHeight: () -> Int,
) {
    private var toolParams: ToolParams? = null
    private var liveDrawingBitmap: Bitmap? = null
    private var liveDrawingCanvas: Canvas? = null
    private var brushBitmap: Bitmap? = null
    private var color: Color? = null

    /**
     * Translation read from the matrix in fixTrans; touch positions subtract it and divide by zoom
     * to reach content coordinates.
     */
    private var scaleImageLeftPoint = 0f
    private var scaleImageTopPoint = 0f

    /**
     * Previous and current stroke points in content coordinates; the segment between them decides
     * where brush stamps go.
     */
    private var x1old = 0f
    private var y1old = 0f
    private var x1new = 0f
    private var y1new = 0f
    /**
     * True until the first drawn move of a stroke, so that move restarts the previous point at
     * itself.
     */
    private var isFirstMoving = true

    private var coordsList: MutableList<Coords> = mutableListOf()
    private var path = Path()
    /**
     * False from a two-finger touch until ACTION_UP, so the finger left on screen draws nothing
     * after a pinch.
     */
    private var isDrawing = true
    private var zoom = 1f
    private var matrix = Matrix()
    private val m = FloatArray(9)
    /**
     * Unzoomed content size that bounds translation in fixTrans; it can be 0 if read before
     * layout, which the touch listener checks.
     */
    private var origWidth = max(getWidth(), parentLayout.root.width)
    private var origHeight = max(getHeight(), parentLayout.root.height)
    /**
     * Every layer that fixTrans moves with the same matrix, so they stay aligned while zoomed.
     */
    private val imageList: List<ImageView> = listOf(
        parentLayout.imageFaceMask,
        parentLayout.imageMouthMask,
        parentLayout.browsMask,
        parentLayout.blush1,
        parentLayout.blush2,
        parentLayout.blush3,
        parentLayout.blush4,
        parentLayout.blush5,
        parentLayout.blush6,
        parentLayout.drawingImageView,
        parentLayout.liveDrawingImageView,
        parentLayout.neck,
        parentLayout.imageFeature1,
        parentLayout.imageFeature2,
        parentLayout.imageFeature3,
        parentLayout.imageFace,
        parentLayout.imageHair,
        parentLayout.imageBrows,
        parentLayout.imageMouth,
        parentLayout.imageNose,
        parentLayout.imageEyes,
        parentLayout.imageHairFrontMask,
        parentLayout.imageHairBackMask,
        parentLayout.imageEyesMask,
        parentLayout.imageEyesLashesMask,
        parentLayout.imageEyesLensesMask,
    )

    private val gestureDetector =
        ScaleGestureDetector(contextProvider.context, ScaleListener())

    @SuppressLint("ClickableViewAccessibility")
    val touchListener: View.OnTouchListener = View.OnTouchListener { v, event ->
            if (origWidth == 0) {
                origWidth = max(getWidth(), parentLayout.root.width)
                origHeight = max(getHeight(), parentLayout.root.height)
            }
            // The scale detector sees every event first, so a pinch updates zoom before the
            // drawing branches run.
            gestureDetector.onTouchEvent(event)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    path = Path()

                    // A null brush means a solid color stroke built as a path; otherwise the
                    // bitmap is stamped.
                    brushBitmap = getBrush()

                    if (brushBitmap == null) {
                        color = ControlPanel.currentToolColor.value ?: Color()
                    } else color = null
                    // Example: at zoom 2 with translation -100, a touch at x 300 maps to (300 +
                    // 100) / 2 = 200.
                    x1old = (event.getX(0) - scaleImageLeftPoint) / zoom
                    y1old = (event.getY(0) - scaleImageTopPoint) / zoom

                    path.moveTo(x1old, y1old)

                    coordsList = mutableListOf()
                    isFirstMoving = true

                    // Color strokes record the down point; bitmap strokes record only stamp
                    // positions from drawBitmap.
                    if (brushBitmap == null) coordsList.addNew(x1old, y1old)
                    toolParams = ControlPanel.currentToolParams.value
                    // A transparent bitmap the size of the view, drawn on during moves through a
                    // Canvas made in ACTION_MOVE.
                    liveDrawingBitmap =
                        Bitmap.createBitmap(
                            v.width, v.height,
                            Bitmap.Config.ARGB_8888
                        )
                }
                MotionEvent.ACTION_UP -> {
                    if (isDrawing) {
                        clearLiveDrawing()
                        saveLine()
                    }
                    isDrawing = true
                }
                // A second finger ends and saves the current stroke before the pinch, so zooming
                // never draws.
                MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2 && isDrawing) {
                    clearLiveDrawing()
                    saveLine()
                    isDrawing = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDrawing) {
                        if (toolParams != null && event.pointerCount == 1
                            && (brushBitmap != null || color != null) && ControlPanel.isDrawingActivated
                        ) {
                            // Uses the bitmap created by this stroke's ACTION_DOWN.
                            liveDrawingCanvas = Canvas(liveDrawingBitmap!!)
                            x1new = (event.getX(0) - scaleImageLeftPoint) / zoom
                            y1new = (event.getY(0) - scaleImageTopPoint) / zoom
                            if (isFirstMoving) {
                                x1old = (event.getX(0) - scaleImageLeftPoint) / zoom
                                y1old = (event.getY(0) - scaleImageTopPoint) / zoom
                            }
                            // Brush type 91 stamps only after the finger has moved far enough
                            if (ControlPanel.currentToolParams.value?.brushType == 91) {
                                // The first move stamps at once; later moves stamp only when the
                                // finger is more than size / 1.5 from the last stamp, so size 30
                                // needs over 20 units. The previous point moves only when a stamp
                                // is drawn.
                                if (isFirstMoving) {
                                    drawBitmap(brushBitmap!!)
                                    x1old = x1new
                                    y1old = y1new
                                } else {
                                    if (calculateDistance(x1new, y1new, x1old, y1old)
                                        > ControlPanel.currentSize.value!!.toFloat() / 1.5f
                                    ) {

                                        drawBitmap(brushBitmap!!)
                                        x1old = x1new
                                        y1old = y1new
                                    }
                                }
                            } else {
                                // Other brushes stamp along each move segment, color strokes
                                // extend the path, and the previous point always follows the
                                // finger.
                                if (brushBitmap != null) drawBitmap(brushBitmap!!)
                                else {
                                    coordsList.addNew(x1new, y1new)
                                    drawColor(ControlPanel.currentSize.value!!, color!!)
                                }
                                x1old = x1new
                                y1old = y1new
                            }
                            parentLayout.liveDrawingImageView.setImageBitmap(liveDrawingBitmap)
                            isFirstMoving = false
                        }
                    }
                }
            }
            // Runs for every event, so layer matrices and the stored translation stay in step even
            // when only a pinch happened.
            fixTrans()
            v.invalidate()
            true
        }

    fun calculateDistance(x1: Float, y1: Float, x2: Float, y2: Float) =
        sqrt((x2 - x1).pow(2) + (y2 - y1).pow(2))

    /**
     * Clears the live layer and redraws the whole stroke path on each move, so the line looks
     * continuous with round caps.
     */
    private fun drawColor(width: Int, color: Color) {
        liveDrawingCanvas?.drawColor(
            Color(0, 255, 255, 255).fullColor,
            PorterDuff.Mode.CLEAR
        )
        var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = width.toFloat()
            this.color = color.fullColor
            alpha = color.alpha
            strokeCap = Paint.Cap.ROUND
        }

        // lineTo adds the segment and moveTo starts the next subpath at the same point.
        path.lineTo(x1new, y1new)
        path.moveTo(x1new, y1new)
        // In water mode the path is handed to ControlPanel instead of being drawn here.
        if (ControlPanel.isWaterChecked.value!!) {
            ControlPanel.waterPath = path
        } else liveDrawingCanvas!!.drawPath(path, paint)

    }

    /**
     * lengthDivider is the segment length over half the brush size, so stamps fall at most half a
     * size apart. Example: size 20 and a segment of 50 give 5, so stamps are drawn for i 0 to 5,
     * each 10 units back toward the old point. Stamps are not cleared between moves, so they build
     * up, and each is placed at the point minus the size.
     */
    private fun drawBitmap(bitmap: Bitmap) {
        val width = ControlPanel.currentSize.value!!
        val lengthDivider =
            2 * sqrt(((x1new - x1old).pow(2) + (y1new - y1old).pow(2)).toDouble()) / width
        // length / (currentBrushWidthValue / 2)
        if (lengthDivider > 1 && ControlPanel.currentToolParams.value?.brushType != 91) {
            val xInc = (x1new - x1old) / lengthDivider
            val yInc = (y1new - y1old) / lengthDivider
            for (i in 0..lengthDivider.toInt()) {
                liveDrawingCanvas!!.drawBitmap(bitmap,
                    (x1new - i * xInc).toFloat() - width,
                    (y1new - i * yInc).toFloat() - width,
                    null)

                coordsList.addNew(
                    (x1new - i * xInc).toFloat() - width,
                    (y1new - i * yInc).toFloat() - width
                )

            }
        } else {
            // Short segments, and every type 91 stamp, get one stamp at the new point.
            liveDrawingCanvas?.drawBitmap(brushBitmap!!, x1new - width, y1new - width, null)
            coordsList.addNew(x1new - width, y1new - width)
        }
    }

    private fun saveLine() {
        // Strokes under two points are dropped; otherwise the list itself is published, and the
        // next ACTION_DOWN starts a new list instead of clearing this one.
        if (coordsList.size < 2) return

        ControlPanel.newLinesList = coordsList
    }

    /**
     * Erases the live layer and drops the bitmap; the next ACTION_DOWN creates a new one.
     */
    private fun clearLiveDrawing() {
        liveDrawingCanvas?.drawColor(
            Color(0, 255, 255, 255).fullColor,
            PorterDuff.Mode.CLEAR
        )

        liveDrawingBitmap = null
    }

    /**
     * Keeps the pinch focus between callbacks, so moving fingers pan while zooming.
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var lastFocusX = 0f
        private var lastFocusY = 0f
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastFocusX = detector.focusX
            lastFocusY = detector.focusY
            return true
        }
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val origScale = zoom
            zoom = origScale*scaleFactor


                // Zoom is kept between 1x and 5x
                if (zoom > 5f) {
                    zoom = 5f
                    scaleFactor = 5f / origScale
                } else if (zoom < 1f) {
                    scaleFactor = 1f / origScale
                    zoom = 1f
                }
            // With zoom at least 1 this is true only at 1x, so zooming fully out scales around the
            // view centre; otherwise it scales around the fingers.
            if (parentLayout.root.width * zoom <= parentLayout.root.width || parentLayout.root.height * zoom <= parentLayout.root.height) {
                matrix.postScale(
                    scaleFactor,
                    scaleFactor,
                    parentLayout.root.width.toFloat() / 2,
                    parentLayout.root.height.toFloat() / 2
                )
            } else {
                matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)

            }

            // The focus is kept where a window of size / zoom around it fits inside the root;
            // width 1000 at zoom 2 gives 500, so focus x stays between 250 and 750.
            val transformMatrix = Matrix()
            var focusX = detector.focusX
            var focusY = detector.focusY
            val width: Float = parentLayout.root.width.toFloat()/zoom
            val height: Float = parentLayout.root.height.toFloat()/zoom
            if (focusX-width/2<0) focusX=width/2
            if (focusX+width/2>parentLayout.root.width) focusX=parentLayout.root.width - width/2
            if (focusY-height/2<0) focusY=height /2
            if (focusY+height/2>parentLayout.root.height) focusY=parentLayout.root.height  - height /2
            transformMatrix.postTranslate(-focusX, -focusY)
           val clampedFocusX: Float = if (focusX-width/2<0) width/2
           else if (focusX+width/2>parentLayout.root.width) parentLayout.root.width  - width/2
            else focusX
            val clampedFocusY: Float = if (focusY-height/2<0) height/2
           else if (focusY+height/2>parentLayout.root.height) parentLayout.root.height  - height/2
            else focusY

            // Focus is already clamped, so the net shift is clampedFocus minus lastFocus: a pan by
            // how far the fingers moved since the last callback.
            transformMatrix.postTranslate(
                clampedFocusX - lastFocusX + clampedFocusX,
                clampedFocusY - lastFocusY + clampedFocusY
            )


            matrix.postConcat(transformMatrix)
            lastFocusX = clampedFocusX
            lastFocusY = clampedFocusY
            fixTrans()
            return true
        }
    }

    /**
     * Stores the translation used for touch mapping before any correction, then pulls the
     * translation back into range and pushes the matrix to every layer.
     */
    fun fixTrans() {
        matrix.getValues(m)
        scaleImageLeftPoint = m[Matrix.MTRANS_X]
        scaleImageTopPoint = m[Matrix.MTRANS_Y]
        val transX = m[Matrix.MTRANS_X]
        val transY = m[Matrix.MTRANS_Y]
        // Content size grows with zoom, so the allowed translation range widens as zoom rises.
        val fixTransX = getFixTrans(transX, parentLayout.root.width.toFloat(), origWidth * zoom)
        val fixTransY =
            getFixTrans(transY, parentLayout.root.height.toFloat(), origHeight * zoom)
        if (fixTransX != 0f || fixTransY != 0f) matrix.postTranslate(fixTransX, fixTransY)

        for (view in imageList) {
            // animationMatrix exists from API 29, so older devices get the same scale and
            // translation through the view properties.
            if (Build.VERSION.SDK_INT >= 29)  view.animationMatrix = matrix
            else {
                // Values are read again because postTranslate may have just changed the matrix.
                matrix.getValues(m)
                view.pivotX = 0f
                view.pivotY = 0f
                view.scaleX = m[Matrix.MSCALE_X]
                view.scaleY = m[Matrix.MSCALE_Y]
                view.translationX = m[Matrix.MTRANS_X]
                view.translationY = m[Matrix.MTRANS_Y]
            }
        }
    }

    /**
     * Returns the shift that brings trans into the allowed range. Content larger than the view
     * must keep trans between viewSize - contentSize and 0 so no gap shows; view 1000 with content
     * 2000 turns trans 100 into -100 and trans -1200 into 200.
     */
    private fun getFixTrans(trans: Float, viewSize: Float, contentSize: Float): Float {
        val minTrans: Float
        val maxTrans: Float
        if (contentSize <= viewSize) {
            minTrans = 0f
            maxTrans = viewSize - contentSize
        } else {
            minTrans = viewSize - contentSize
            maxTrans = 0f
        }
        if (trans < minTrans) return -trans + minTrans
        return if (trans > maxTrans) -trans + maxTrans else 0f
    }

}
