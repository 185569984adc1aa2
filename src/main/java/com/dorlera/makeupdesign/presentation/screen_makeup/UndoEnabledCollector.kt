package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.R
import kotlinx.coroutines.flow.FlowCollector

internal class UndoEnabledCollector(private val fragment: MakeupFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This enables or disables the undo button, and dims its icon, to match each emitted flag.
        fragment.binding.undo.isEnabled = value
        fragment.binding.undo.setImageResource(if (value) R.drawable.ic_undo else R.drawable.ic_undo_passive)
    }
}
