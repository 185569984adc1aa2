/*
 * Shows a fixed-size modal card that announces an accessories collection, with a title, a
 * subtitle, a description, a close icon and a call-to-action button. Whether it is shown depends
 * on a MutableState<Boolean> shared with the caller: the dialog is composed while it is true, and
 * both in-card controls close it by writing false. Back presses and outside taps are switched off,
 * so the icon and the button are the only ways the user can close it. The button also runs the
 * caller's onClick after closing.
 */
package com.dorlera.makeupdesign.presentation.popups

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorlera.makeupdesign.R

/**
 * When the caller passes no state, a remembered true flag is used, so the popup appears on first
 * composition and stays closed after the user dismisses it.
 */
@Composable
fun AccessoriesPopup(
    isOpen: MutableState<Boolean> = remember { mutableStateOf(true) },
    onClick: () -> Unit = {}
) {
    // Visibility is driven only by isOpen; the popup closes by setting it to false, never from
    // inside the dialog, so callers that pass their own state keep control. The default state is
    // remembered, so it survives recomposition.
    AnimatedVisibility(visible = isOpen.value) {
        // Both dismiss flags below are false, so back presses and outside taps do not trigger this
        // callback. If it is called, it closes the popup through the same shared flag.
        Dialog(
            onDismissRequest = { isOpen.value = false },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // The card is fixed at 286 by 227 dp, and the inner Box places every child by
            // alignment within those bounds rather than sizing to the content.
            Card(
                modifier = Modifier
                    .height(227.dp)
                    .width(286.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {
                    // The text column sits top-centre at 90% of the card width. The close icon and
                    // the button are later siblings in the same Box, so they overlap this column
                    // and draw on top of it.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 25.dp)
                            .fillMaxWidth(0.9f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The height is fixed at 32 dp, so the subtitle always starts 32 dp below
                        // the title's top edge, whatever line height is set.
                        Text(
                            text = stringResource(id = R.string.title_new),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            color = Color.Black,
                            fontSize = 32.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 10.sp
                        )
                        Text(
                            text = stringResource(id = R.string.accessories_collection),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 21.sp,
                            textAlign = TextAlign.Center
                        )
                        // fillMaxSize lets the description take the column's remaining space. Its
                        // text stays centred horizontally.
                        Text(
                            text = stringResource(id = R.string.accessories_description),
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .fillMaxSize(),
                            color = Color.Black,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp
                        )
                    }
                    // This is declared after the column, so it draws above it. The padding comes
                    // before size and clickable, so only the 24 dp icon itself responds to taps.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(20.dp)
                            .size(24.dp)
                            .clickable {
                                // This only clears the flag; AnimatedVisibility then removes the
                                // dialog. The caller's onClick is not run here.
                                isOpen.value = false
                            }
                    )
                    // The clip comes before background and clickable, so both the black fill and
                    // the ripple follow the 10 dp rounded corners.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                bottom = 24.dp
                            )
                            .height(44.dp)
                            .width(238.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Black)
                            .clickable {
                                // The flag change takes effect at the next recomposition, so
                                // onClick runs within this same click handler before the dialog
                                // leaves.
                                isOpen.value = false
                                onClick.invoke()
                            }
                    ) {
                        // The text fills the button's width and is centred, so it stays centred
                        // whatever the string length.
                        Text(
                            text = stringResource(id = R.string.try_new_accessories),
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth(),
                            color = Color.White,
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
