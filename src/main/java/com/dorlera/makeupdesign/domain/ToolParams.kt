/*
 * Clamps brush size and alpha into the ranges set at construction.
 */
package com.dorlera.makeupdesign.domain

import kotlin.math.max
import kotlin.math.min

class ToolParams constructor(
    private val minSize: Int = 0,
    val maxSize: Int = 0,
    private val minAlpha: Float = 0f,
    private val maxAlpha: Float = 0f,
    var brushType: Int = 0,
)  {
    /**
     * Maps percent linearly, then clamps. With min 10 and max 50, percent 0.5 gives 30, and
     * percent 2 gives 90, which is clamped to 50.
     */
    fun getSize(percent: Float): Int =
        max(min(minSize + ((maxSize - minSize) * percent).toInt(), maxSize), minSize)

    fun getAlpha(alpha: Float): Float =
        max(min(alpha, maxAlpha), minAlpha)

    override fun toString(): String = "$minSize;$maxSize;$minAlpha;$maxAlpha;$brushType"
}
