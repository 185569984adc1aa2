/*
 * Holds one reusable composable that fills its box with centered white 10sp text reading "New" in
 * the bundled Tinos font.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dorlera.makeupdesign.R

/**
 * A single object, so the lambda is built once on first use and shared by every caller; because it
 * is a var, it can be reassigned.
 */
object `ComposableSingletons$AnimatedNameplateKt` {

  /**
   * "New" label drawn inside the animated gradient of the nameplate.
   */
  internal var `lambda-1`: @Composable BoxScope.() -> Unit = {
    Text(
      text = "New",
      modifier = Modifier.fillMaxSize(),
      color = Color.White,
      fontSize = 10.sp,
      fontFamily = FontFamily(Font(R.font.tinos_regular)),
      textAlign = TextAlign.Center
    )
  }
}
