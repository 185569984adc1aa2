/*
 * Bitmap helpers for the drawing UI. They redraw Compose images onto new bitmaps of a target size,
 * fit and centre Android bitmaps on a canvas, and copy, sample and fade images. They also create
 * blank bitmaps sized from another image or a Size, and save a bitmap as a PNG in the external
 * cache behind a FileProvider URI. asAndroidBitmap and asImageBitmap bridge the two bitmap types.
 */
package com.example.draw_engine.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.IntSize
import androidx.core.content.FileProvider
import com.example.draw_engine.ui.drawMask
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Returns the receiver itself when the size already matches, so the result may not be a new
 * bitmap. Otherwise a blank bitmap of the target size is created and the source is handed to
 * drawMask through draw.
 */
internal fun ImageBitmap.scaleToSize(intSize: IntSize): ImageBitmap {
    if (this.height == intSize.height && this.width == intSize.width) {
        return this
    }
    val bmp = ImageBitmap(intSize.width, intSize.height)
    val canvas = Canvas(bmp)
    canvas.draw(this)
    return bmp
}

internal fun ImageBitmap.scaleToSize(size: Size): ImageBitmap {
    // Compares the float size against integer dimensions. On a mismatch the size is truncated, so
    // a size of 100.7 by 50.2 yields a 100 by 50 bitmap.
    if (this.height.toFloat() == size.height && this.width.toFloat() == size.width) {
        return this
    }
    val bmp = ImageBitmap(size.width.toInt(), size.height.toInt())
    val canvas = Canvas(bmp)
    canvas.draw(this)
    return bmp
}

private fun Canvas.draw(image: ImageBitmap) {
    drawMask(
        bitmap = image, size = IntSize(
            nativeCanvas.width,
            nativeCanvas.height
        )
    )
}

internal fun android.graphics.Canvas.drawWithRescale(bitmap: Bitmap) {
    val bitmapWidth = bitmap.width.toFloat()
    val bitmapHeight = bitmap.height.toFloat()
    // Shrinks by the smaller ratio to keep the aspect ratio. A 2000x500 bitmap on a 1000x500
    // canvas gives ratios 0.5 and 1, so the scale is 0.5 and the result is 1000x250, drawn at (0,
    // 125).
    if (bitmapHeight > height || bitmapWidth > width) { //requires rescaling
        val widthRatio: Float = width / bitmapWidth
        val heightRatio: Float = height / bitmapHeight
        val scaleFactor = min(widthRatio, heightRatio)
        val newBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmapWidth * scaleFactor).roundToInt(),
            (bitmapHeight * scaleFactor).roundToInt(),
            true
        )
        drawBitmap(
            newBitmap,
            ((width - newBitmap.width) / 2).toFloat(),
            ((height - newBitmap.height) / 2).toFloat(),
            null
        )
    } else {
        // A bitmap that already fits is drawn at its own size.
        val bitmapXOffset = (width - bitmapWidth) / 2.toFloat()

        val bitmapYOffset =
            if (bitmapXOffset != 0f)
                (height - bitmapHeight) / 2.toFloat()
            else 0f

        drawBitmap(bitmap, bitmapXOffset, bitmapYOffset, null)
    }
}

/**
 * Returns null when the Android bitmap reports no config.
 */
internal fun ImageBitmap.copy(inMutable: Boolean = true): ImageBitmap? {
    return asAndroidBitmap().let { android ->
        android.config?.let { config ->
            android.copy(config, inMutable).asImageBitmap()
        }
    }
}

fun ImageBitmap.getColorFromCenter(): Color {
    val androidBitmap = this.asAndroidBitmap()
    // Samples the pixel at the integer midpoint, so a 5 by 4 image reads (2, 2).
    return Color(androidBitmap.getPixel(width / 2, height / 2))
}

internal fun ImageBitmap.Companion.emptyFromNotNull(target: ImageBitmap): ImageBitmap =
    ImageBitmap(width = target.width, height = target.height)

internal fun ImageBitmap.Companion.emptyFrom(target: ImageBitmap?): ImageBitmap? =
    target?.let { nonNullTarget ->
        ImageBitmap(width = nonNullTarget.width, height = nonNullTarget.height)
    }

/**
 * Each dimension is rounded, so 10.5 by 3.2 becomes 11 by 3.
 */
fun ImageBitmap.Companion.emptyFrom(size: Size): ImageBitmap =
    ImageBitmap(width = size.width.roundToInt(), height = size.height.roundToInt())

fun Context.cacheBitmapForUri(bitmap: Bitmap, fileName: String = ""): Uri? {
    return try {
        // The millisecond timestamp suffix keeps repeated saves with the same name apart.
        val file = File(externalCacheDir, "$fileName-${System.currentTimeMillis()}.png")
        file.createNewFile()
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        // The authority must match a FileProvider the app declares. Any exception while creating,
        // writing or resolving the file is caught, and the function returns null.
        FileProvider.getUriForFile(this, "$packageName.provider", file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Draws the receiver at the origin onto a blank bitmap of the same size, with the paint alpha
 * applied, so the source is left unchanged.
 */
fun ImageBitmap.withAlpha(alpha: Float): ImageBitmap {
    val result = ImageBitmap.emptyFromNotNull(this)
    Canvas(result).apply {
        drawImage(this@withAlpha, Offset.Zero, Paint().apply {
            this.alpha = alpha
        })
    }
    return result
}

fun Size.toIntSize() = IntSize(this.width.roundToInt(), this.height.roundToInt())

val ImageBitmap.size get() = IntSize(width = this.width, height = this.height)
