package com.dorlera.makeupdesign.presentation.screen_makeup

import kotlinx.coroutines.flow.FlowCollector

internal class UndoEnabledCollector(private val fragment: MakeupFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This enables or disables the undo button to match each emitted flag.
        fragment.binding.undo.isEnabled = value
    }
}
