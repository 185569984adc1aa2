/*
 * Shows one accessory image on a canvas that can be moved, zoomed and rotated, with a
 * Copy/Flip/Delete toolbar floating above it. Position, scale and rotation are read once from the
 * AccessoryModel into local state. After that, only gestures change them, and only while the
 * caller-owned selection flag is true. The new values go back through saveOffsets when a drag ends
 * and on every transform step. Tapping an unselected image calls onClick, while tapping a selected
 * one toggles the toolbar. The flip state is never held here; it is always read from the model.
 */
package com.example.draw_engine.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.example.draw_engine.R
import com.example.draw_engine.domain.AccessoryModel
import com.example.draw_engine.ui.utils.isTablet

@Composable
fun AccessoryElement(
    accessoryModel: AccessoryModel,
    state: MutableState<Boolean> = remember { mutableStateOf(false) },
    saveOffsets: (Float, Float, Float, Float) -> Unit,
    onCopy: () -> Unit,
    onFlip: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onClick: () -> Unit = {},
    onImageLoaded: () -> Unit = {}
) {
    // These are seeded only on the first composition, because remember has no key, so later
    // changes to the model's position, scale or rotation are ignored. The offsets are kept in dp,
    // since gesture pixel deltas are divided by density before they are added.
    val offsetX = remember { mutableStateOf(accessoryModel.positionX) }
    val offsetY = remember { mutableStateOf(accessoryModel.positionY) }
    val scale = remember { mutableStateOf(accessoryModel.scale) }
    val rotation = remember { mutableStateOf(accessoryModel.rotationAngle) }
    // Deselecting hides the toolbar but does not reset this flag, so if it was true the toolbar
    // shows again as soon as the element is reselected.
    val isExpanded = remember { mutableStateOf(false) }
    // The gesture blocks are keyed on Unit and never restart, so they read the selection and the
    // save callback through these holders to see the latest ones passed in.
    val currentIsSelected = rememberUpdatedState(state)
    val currentSaveOffsets = rememberUpdatedState(saveOffsets)

    // This is pixels per dp. For example, a 30 px drag at density 3 moves the element 10 dp.
    val density = LocalDensity.current.density

    // The selected element gets zIndex 1, which draws it above unselected siblings at 0.
    val modifier = Modifier
        .background(color = Color.Transparent)
        .offset(
            x = offsetX.value.dp,
            y = offsetY.value.dp,
        )
        .zIndex(
            zIndex = if (state.value) 1f else 0f,
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While hidden the toolbar keeps its layout space but is not placed, so it neither shows
        // nor takes the taps meant for what lies under it.
        Row(
            modifier = Modifier
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        if (isExpanded.value && state.value) placeable.place(0, 0)
                    }
                }
                .alpha(
                    alpha = if (isExpanded.value && state.value) 1f else 0f
                )
                .height(40.dp)
                .shadow(elevation = 8.dp, clip = true)
                .clip(
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    color =  Color.White
                ),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each action rechecks the same condition that decides whether the toolbar is visible,
            // so a click acts only while the toolbar is shown.
            Button(
                onClick = { if (isExpanded.value && state.value) onCopy() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black,
                ),
            ) {
                Text("Copy")
            }
            VerticalDivider()
            // This passes the inverse of the model's current flag. The graphicsLayer below reads
            // the model, so the image only mirrors once the caller supplies an updated model.
            Button(
                onClick = {
                    if (isExpanded.value && state.value) onFlip(!accessoryModel.isReflected)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black,
                ),
            ) {
                Text("Flip")
            }
            VerticalDivider()
            Button(
                onClick = { if (isExpanded.value && state.value) onDelete() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black,
                ),
            ) {
                Text("Delete")
            }
        }
        // The arrow under the toolbar is only made transparent when hidden; unlike the toolbar
        // row, it is still placed.
        Icon(
            painter = painterResource(R.drawable.arrow),
            contentDescription = null,
            modifier = Modifier
                .alpha(
                    alpha = if (isExpanded.value && state.value) 1f else 0f
                )
                .size(29.dp, 8.dp)
                .offset(y = -2.dp),
            tint = Color.White
        )

        // The side is 200 dp on tablets or 100 dp otherwise, multiplied by scale. For example,
        // scale 1.5 on a phone gives 150 dp.
        AsyncImage(
            model = accessoryModel.imagePath,
            contentDescription = null,
            onSuccess = { onImageLoaded() },
            modifier = Modifier
                .size((if (isTablet()) 200.dp else 100.dp) * scale.value)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                ) { if (state.value) isExpanded.value = !isExpanded.value else onClick() }
                .pointerInput(Unit) {
                    // The drag is consumed even when the element is not selected, but it moves the
                    // element only while selected. The position is saved once, when the drag ends,
                    // not on every move.
                    detectDragGestures(
                        onDragEnd = {
                            if (currentIsSelected.value.value) {
                                currentSaveOffsets.value(offsetX.value, offsetY.value, scale.value, rotation.value)
                            }
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()

                            if (currentIsSelected.value.value) {
                                offsetX.value += dragAmount.x / density
                                offsetY.value += dragAmount.y / density
                            }
                        }
                    )
                }
                .pointerInput(Unit) {
                    // Each transform event adds the pan in dp, multiplies scale by zoom and clamps
                    // it to between 0.3 and 2, adds the turn in degrees, and then saves. For
                    // example, scale 1.8 with zoom 1.2 gives 2.16, which is clamped to 2. A scale
                    // taken from the model is only clamped once a transform gesture runs.
                    detectTransformGestures(
                        onGesture = { _, pan, zoom, turn ->
                            if (currentIsSelected.value.value) {
                                offsetX.value += pan.x / density
                                offsetY.value += pan.y / density
                                scale.value = (scale.value * zoom).coerceIn(0.3f, 2f)
                                rotation.value += turn
                                currentSaveOffsets.value(
                                    offsetX.value,
                                    offsetY.value,
                                    scale.value,
                                    rotation.value,
                                )
                            }
                        }
                    )
                }
                .graphicsLayer {
                    // A scaleX of -1 mirrors the image horizontally, and rotation turns it about
                    // the layer's default centre origin.
                    scaleX = if (accessoryModel.isReflected) -1f else 1f
                    rotationZ = rotation.value
                }
                .drawBehind {
                    // The 3 px dashed outline, with 10 px dashes and 10 px gaps, is drawn inside
                    // the layer, so it rotates and mirrors with the image. It is transparent when
                    // the element is not selected.
                    drawRect(
                        color = if (state.value) Color.Black else Color.Transparent,
                        topLeft = Offset.Zero,
                        size = this.size,
                        style = Stroke(
                            width = 3f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                        )
                    )
                }

        )
    }
}
