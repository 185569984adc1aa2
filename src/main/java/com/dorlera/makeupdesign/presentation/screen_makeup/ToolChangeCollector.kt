/*
 * Rebuilds the draw brush whenever the selected tool value changes. It first resets the eraser
 * flag and target layer, then adjusts them by the current tool's id. Finally it builds the brush
 * from one of three cases: a white eraser for -1, a bitmap brush when the fragment supplies one,
 * or a plain color brush. Width and alpha always come from the tool panel's current size and
 * alpha, with alpha as a percentage.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.utils.logEvent
import com.example.draw_engine.domain.Brush
import kotlinx.coroutines.flow.FlowCollector

internal class ToolChangeCollector(val fragment: MakeupFragment) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null value means no tool, so the brush becomes a default brush with a transparent
        // color and nothing else changes.
        if (value == null) {
            fragment.drawViewModel.brush.value = Brush().copy(color = Color.Transparent)
            return
        }
        // These defaults are reset first, so the tool ids checked next only need to override them.
        fragment.drawViewModel.eraser = false
        fragment.drawViewModel.currentLayerId = "base"

        when (ControlPanel.currentTool?.toolId) {
            // Ids 93 and 90 stop here, keeping the reset defaults and leaving the brush untouched.
            93, 90 -> return
            30 -> fragment.drawViewModel.currentLayerId = "hair"
            1 -> fragment.drawViewModel.currentLayerId = "body"
            // Id 0 keeps the eraser on, even when a normal brush is built below.
            0 -> fragment.drawViewModel.eraser = true
        }
        when (value) {
            -1 -> {
                logEvent("Remove_makeup")
                fragment.drawViewModel.eraser = true
                fragment.drawViewModel.brush.value = Brush(
                    width = fragment.toolsViewModel.currentSize.value.toFloat(),
                    alpha = 1f,
                    color = Color.White,
                    blendMode = BlendMode.SrcOver
                )
            }

            else -> {
                val blendMode = BlendMode.SrcOver
                val brushList = fragment.getBrush()
                // A null result from the fragment means the tool has no bitmap, so the plain brush
                // branch is used.
                if (brushList != null) {
                    // The color is set only when the current tool needs one; checkNotNull throws
                    // IllegalStateException if no tool is selected.
                    fragment.drawViewModel.brush.value = Brush(
                        width = fragment.toolsViewModel.currentSize.value.toFloat(),
                        alpha = fragment.toolsViewModel.currentAlpha.value.toFloat() / 100,
                        color = if (checkNotNull(ControlPanel.currentTool).isNeedColor)
                            Color(fragment.toolsViewModel.currentColor.color)
                        else null,
                        blendMode = blendMode,
                        brushBitmap = brushList,
                        isGlitter = ControlPanel.currentToolParams.value?.brushType == 91
                    )
                } else {
                    // Without a tool color the brush color is null.
                    val setColor =
                        if (ControlPanel.currentToolColor.value != null)
                            Color(checkNotNull(ControlPanel.currentToolColor.value).color)
                        else null
                    fragment.drawViewModel.brush.value = Brush(
                        width = fragment.toolsViewModel.currentSize.value.toFloat(),
                        alpha = fragment.toolsViewModel.currentAlpha.value.toFloat() / 100,
                        color = setColor,
                        blendMode = blendMode
                    )
                }
            }
        }
    }
}
