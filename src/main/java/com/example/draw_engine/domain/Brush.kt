/*
 * Holds stroke settings as an immutable value and turns them into a Compose Paint through toPaint,
 * which builds a new Paint on each call.
 */
package com.example.draw_engine.domain

import android.graphics.BlurMaskFilter
import android.graphics.Shader
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope

data class Brush(
    val brushDensity: Float = 30f,
    val shader: Shader? = null,
    val width: Float = 50f,
    val alpha: Float = 1.0f,
    val color: Color? = Color.Transparent,
    val blendMode: BlendMode = DrawScope.DefaultBlendMode ,
    val brushBitmap: List<ImageBitmap>? = null,
    val maskFilter: BlurMaskFilter? = null,
    val isAntiAlias: Boolean = true,
    val strokeCap: StrokeCap = StrokeCap.Round,
    val strokeJoin: StrokeJoin = StrokeJoin.Round,
    val strokeStyle: PaintingStyle = PaintingStyle.Stroke,
    val isGlitter: Boolean = false,
    val glittersProportion: Float = 2.1f
){
    /**
     * The filter quality is always High, and the mask filter goes onto the underlying framework
     * paint because Compose Paint has no mask-filter property.
     */
    internal fun toPaint(): Paint {
        return Paint().apply {
            // A null color leaves the Paint's default color and no color filter. The default
            // Transparent is not null, so it is applied.
            if (this@Brush.color != null) {
                this.color = this@Brush.color
                // The tint also recolors any image drawn with this Paint to the brush color.
                colorFilter = ColorFilter.tint(this@Brush.color)
            }
            style = strokeStyle
            strokeJoin = this@Brush.strokeJoin
            strokeCap = this@Brush.strokeCap
            strokeWidth = width
            this.blendMode = this@Brush.blendMode
            alpha = this@Brush.alpha
            if (this@Brush.shader != null) {
                this.shader = this@Brush.shader
            }
            isAntiAlias = this@Brush.isAntiAlias
            this.filterQuality = FilterQuality.High
            asFrameworkPaint().apply {
                maskFilter = this@Brush.maskFilter
            }
        }
    }
}
