/*
 * Label content for a purchase button: the localized subscribe string as bold, centered, white
 * 16sp text.
 */
package com.dorlera.makeupdesign.presentation.offers.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dorlera.makeupdesign.R

/**
 * The RowScope receiver lets this lambda fill any Row-scoped content slot, such as a Material3
 * Button's.
 */
internal val buyButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.subscribe),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
