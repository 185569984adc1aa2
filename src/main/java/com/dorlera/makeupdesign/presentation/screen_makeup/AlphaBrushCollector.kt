/*
 * Keeps the draw brush's opacity in step with the tool panel: on each emission it turns the alpha
 * percentage into a 0–1 fraction and applies it to both the brush and its color.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import kotlinx.coroutines.flow.FlowCollector

internal class AlphaBrushCollector(
    private val fragment: MakeupFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Reads the view model's current value rather than the emitted argument; for example, 40
        // becomes 0.4f.
        val alpha = fragment.toolsViewModel.currentAlpha.value.toFloat() / 100
        // A brush with a null color stays null, so only colored brushes get their color's alpha
        // changed.
        val color = fragment.drawViewModel.brush.value.color?.copy(alpha = alpha)
        fragment.drawViewModel.brush.value =
            fragment.drawViewModel.brush.value.copy(alpha = alpha, color = color)
    }
}
