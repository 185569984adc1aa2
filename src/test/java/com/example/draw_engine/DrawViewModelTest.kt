/*
 * Checks DrawViewModel's painting on layers, and undo and redo, under Robolectric with native
 * graphics. openProject builds the model through its Factory, sets a 100x100 canvas and a red
 * brush 10 wide, loads the project and waits until drawing is enabled. drag then feeds positions
 * the way DrawCanvas does, idling the main looper after each position so the model handles every
 * point. Pixels are read from a layer's bitmap, found by layer id.
 */
package com.example.draw_engine

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import com.example.draw_engine.domain.Brush
import com.example.draw_engine.ui.DrawViewModel
import com.example.draw_engine.ui.utils.DrawState
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class DrawViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var vm: DrawViewModel

    @Before
    fun setUp() {
        vm = openProject("7")
    }

    @Test
    fun dragPaintsCurrentLayerAndUndoRedoRestoreIt() {
        // The drag runs along y 50 from x 10 to 90: (50,50) turns red on base, while (50,10) lies
        // 40 away, beyond the brush's half width of 5, and hair stays clear.
        drag(y = 50f)
        assertEquals(Color.Red.toArgb(), pixel("base", 50, 50))
        assertEquals(0, pixel("base", 50, 10))
        assertEquals(0, pixel("hair", 50, 50))

        vm.undo()
        // The flag is polled until it is false before the pixel is read, rather than idling once.
        idleUntil { !vm.undoIsActive.value }
        assertEquals(0, pixel("base", 50, 50))

        vm.redo()
        idleUntil { !vm.redoIsActive.value }
        assertEquals(Color.Red.toArgb(), pixel("base", 50, 50))
    }

    private fun openProject(id: String): DrawViewModel {
        val model = DrawViewModel.Factory(context).create(DrawViewModel::class.java)
        // Size and brush are set before the project loads.
        model.canvasSize.value = Size(100f, 100f)
        model.brush.value = Brush(width = 10f, color = Color.Red)
        model.loadProject(id)
        idleUntil { model.isDrawingEnabled.value }
        return model
    }

    /** Feeds a horizontal drag the way DrawCanvas does. */
    private fun drag(y: Float, fromX: Float = 10f, toX: Float = 90f) {
        val start = Offset(fromX, y)
        // Both current and previous positions start at the same point, so the first segment begins
        // where the touch began.
        vm._currentPosition.value = start to DrawState.Started
        vm._prevPosition.value = start to DrawState.Started
        idle()
        var x = fromX
        // Steps of 10, with the last one clamped to toX: from 10 to 90 this sends 20, 30 and so on
        // up to 90, which is eight Drag points.
        while (x < toX) {
            x = minOf(x + 10f, toX)
            vm._currentPosition.value = Offset(x, y) to DrawState.Drag
            idle()
        }
        // drawState goes to End first, then an Unspecified position tagged End closes the stroke.
        vm.drawState.value = DrawState.End
        vm._currentPosition.value = Offset.Unspecified to DrawState.End
        idle()
    }

    private fun pixel(layerId: String, x: Int, y: Int) =
        vm.sortedByOrderLayers.first { it.id == layerId }.layerBitmap.bitmap!!.asAndroidBitmap().getPixel(x, y)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(condition: () -> Boolean) {
        // Up to 500 rounds with 10 ms sleeps, about 5 seconds, before failing.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
