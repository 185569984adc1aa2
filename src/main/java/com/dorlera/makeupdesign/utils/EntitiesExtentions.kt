/*
 * Small extension helpers for lists of templates and coordinates, and for scaling a bitmap to
 * exact pixel dimensions.
 */
package com.dorlera.makeupdesign.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dorlera.makeupdesign.data.template.TemplateWithFeatureType
import com.dorlera.makeupdesign.domain.face.Coords

/**
 * Counts the elements that differ from template, so the result is true only when none equal it; an
 * empty list gives true.
 */
fun List<TemplateWithFeatureType>.hasNot(template: TemplateWithFeatureType): Boolean {
    var count = 0
    for (type in this) {
        if (type != template) count++
    }
    return count == size
}

/**
 * Trims the list so the element at currentLinePosition is last, then appends. Example: size 5,
 * position 1 removes 3 elements and then adds one, giving size 3. A negative position empties the
 * list first.
 */
fun <E> MutableList<E>.addAfterPosition(currentLinePosition: Int = 0, line: E) {
    if (currentLinePosition < size - 1) {
        while (size - 1 > currentLinePosition) {
            removeLast()
        }
    }
    add(line)
}

fun Bitmap.getResized(width: Int, height: Int): Bitmap {
    // Zero targets become 1 so the scale factors stay non-zero. Example: a 200 x 100 source
    // resized to 100 x 100 scales by 0.5 and 1.0.
    val unsafeHeight = if (height == 0) 1 else height
    val unsafeWidth = if (width == 0) 1 else width
    val scaleWidth = unsafeWidth.toFloat() / this.width
    val scaleHeight = unsafeHeight.toFloat() / this.height
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, false)
}

fun MutableList<Coords>.addNew(x: Float, y: Float) {
    this.add(Coords(x, y))
}
