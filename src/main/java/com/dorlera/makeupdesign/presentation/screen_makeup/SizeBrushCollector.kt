/*
 * Applies each emitted tool size to the draw brush as its width, keeping every other brush
 * property unchanged.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import kotlinx.coroutines.flow.FlowCollector

internal class SizeBrushCollector(
    private val fragment: MakeupFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The width comes from the view model's current size, not from the emitted argument.
        val size = fragment.toolsViewModel.currentSize.value.toFloat()
        fragment.drawViewModel.brush.value = fragment.drawViewModel.brush.value.copy(width = size)
    }
}
