package com.dorlera.makeupdesign.presentation.screen_makeup

import kotlinx.coroutines.flow.FlowCollector

internal class RedoEnabledCollector(private val fragment: MakeupFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This enables or disables the redo button to match each emitted flag.
        fragment.binding.redo.isEnabled = value
    }
}
