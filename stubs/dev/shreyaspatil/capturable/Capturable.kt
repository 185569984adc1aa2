/*
 * Stand-in for the Capturable library (dev.shreyaspatil:capturable), which is not served here.
 * Only what DrawCanvas uses: Modifier.capturable(controller). The modified content is recorded
 * into the controller's GraphicsLayer on every draw and then drawn from it, so a capture returns
 * the composable's current pixels.
 */
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import dev.shreyaspatil.capturable.controller.CaptureController

fun Modifier.capturable(controller: CaptureController): Modifier = drawWithContent {
    controller.graphicsLayer.record { this@drawWithContent.drawContent() }
    drawLayer(controller.graphicsLayer)
}
