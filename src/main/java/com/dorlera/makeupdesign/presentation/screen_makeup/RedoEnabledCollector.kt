package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.R
import kotlinx.coroutines.flow.FlowCollector

internal class RedoEnabledCollector(private val fragment: MakeupFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This enables or disables the redo button, and dims its icon, to match each emitted flag.
        fragment.binding.redo.isEnabled = value
        fragment.binding.redo.setImageResource(if (value) R.drawable.ic_redo else R.drawable.ic_redo_passive)
    }
}
