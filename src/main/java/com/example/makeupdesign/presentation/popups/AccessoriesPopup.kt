/*
 * Shows a fixed-size modal announcement card for an accessories collection, with a title,
 * subtitle, description, a close icon and a call-to-action button. One Boolean state drives
 * whether it is visible. The caller may pass that state in; otherwise the popup remembers its own,
 * starting at true. Every way of hiding the card writes false to it, but only the call-to-action
 * button also invokes onDismiss, after hiding, so callers can tell that choice apart from a plain
 * close.
 */
package com.example.makeupdesign.presentation.popups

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
 * Passing a shared state lets the caller show the popup again by setting it back to true; with the
 * default, the state is remembered locally and starts visible, so the caller has no handle to
 * reopen it once hidden.
 */
@Composable
fun AccessoriesPopup(
    state: MutableState<Boolean> = remember { mutableStateOf(true) },
    onDismiss: () -> Unit = {}
) {
    // The dialog is composed only while state.value is true, so writing false anywhere below
    // removes the whole dialog.
    AnimatedVisibility(state.value) {
        // DialogProperties(false, false) turns off dismissal on back press and on taps outside the
        // card, leaving the close icon and the bottom button as the ways out; onDismissRequest
        // still resets the state if a dismiss request arrives.
        Dialog(
            onDismissRequest = {
                state.value = false
            },
            properties = DialogProperties(false, false)
        ) {
            // The card has a fixed 286 by 227 dp size with 8 dp corners, and its children are
            // placed by alignment inside it rather than by measuring the text.
            Card(
                modifier = Modifier.height(227.dp).width(286.dp),
                shape = RoundedCornerShape(8.dp)
            ) {
                // The Box layers the Column, the close icon and the button as siblings; later
                // children draw above earlier ones, so the close icon sits over the title's
                // top-right corner and receives taps there.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color.White)
                ) {
                    // The text column spans 90 percent of the card width, centred, starting 25 dp
                    // below the top edge.
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top= 25.dp)
                            .fillMaxWidth(0.9f),
                        verticalArrangement = Arrangement.Top ,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Title
                        Text(
                            text = stringResource(id = R.string.title_new),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            color = Color.Black,
                            textAlign = TextAlign.Center,
                            fontSize = 32.sp,
                            lineHeight = 10.sp,
                        )
                        // Subtitle
                        Text(
                            text = stringResource(id = R.string.accessories_collection),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 21.sp,
                            textAlign = TextAlign.Center,
                        )
                        // description
                        Text(
                            text = stringResource(id = R.string.accessories_description) ,
                            modifier = Modifier.padding(top = 12.dp).fillMaxSize(),
                            color = Color.Black,
                            textAlign = TextAlign.Center,
                            fontSize = 15.sp,
                            lineHeight = 18.sp,
                        )
                    }
                    // close button
                    Icon(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(20.dp)
                            .size(24.dp)
                            .clickable {
                                // The close icon only hides the popup and does not call onDismiss,
                                // unlike the bottom button.
                                state.value= false
                            } ,
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                    )
                    // try now button
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 24.dp)
                            .height(44.dp)
                            .width(238.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.Black)
                            .clickable {
                                // The state is cleared first so the dialog leaves composition,
                                // then the caller is told through onDismiss.
                                state.value= false
                                // onDismiss fires only from this button, so callers can treat it
                                // as the user accepting the offer.
                                onDismiss()
                            }

                    ) {
                        // fillMaxWidth together with centred text alignment centres the label
                        // across the full 238 dp button width.
                        Text(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.try_new_accessories),
                            color = Color.White,
                            fontSize = 17.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }

}
