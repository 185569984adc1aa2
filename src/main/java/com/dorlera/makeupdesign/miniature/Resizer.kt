/*
 * Scales bitmaps either to the fixed 1500x2000 template size or into a square bound derived from
 * maxFileSize, keeping the aspect ratio.
 */
package com.dorlera.makeupdesign.miniature

import android.graphics.Bitmap

fun Bitmap.getResizedBitmap(): Bitmap = Bitmap.createScaledBitmap(this, 1500, 2000, true)

fun Bitmap.getResizedBitmap(maxFileSize: Int): Bitmap {
    val width: Int = getWidth()
    val height: Int = getHeight()
    val bitmapRatio = width.toFloat() / height.toFloat()
    // For example, 4,000,000 gives a 1000 bound; a 2000x1000 source (ratio 2) becomes 1000x500,
    // and a 1000x2000 source becomes 500x1000.
    var maxHeight = Math.sqrt((maxFileSize / 4).toDouble()).toInt()
    var maxWidth = maxHeight
    when {
        bitmapRatio > 1 -> {
            maxHeight = (maxWidth / bitmapRatio).toInt()
        }
        else -> {
            maxWidth = (maxHeight * bitmapRatio).toInt()
        }
    }
    return Bitmap.createScaledBitmap(this, maxWidth, maxHeight, true)
}
