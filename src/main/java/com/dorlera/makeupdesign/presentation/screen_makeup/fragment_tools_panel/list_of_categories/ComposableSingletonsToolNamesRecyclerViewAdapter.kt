/*
 * Keeps a single composable lambda, created once as an object property, whose only content is a
 * NewCollection call.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.fragment_tools_panel.list_of_categories

import androidx.compose.runtime.Composable
import com.dorlera.makeupdesign.presentation.screen_makeup.ui.NewCollection

object `ComposableSingletons$ToolNamesRecyclerViewAdapterKt` {
  internal val lambda_1: @Composable () -> Unit = {
    NewCollection()
  }
}
