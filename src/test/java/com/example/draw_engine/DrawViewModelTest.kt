package com.example.draw_engine

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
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
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        drag(y = 50f)
        assertEquals(Color.Red.toArgb(), pixel("base", 50, 50))
        assertEquals(0, pixel("base", 50, 10))
        assertEquals(0, pixel("hair", 50, 50))

        vm.undo()
        idleUntil { !vm.undoIsActive.value }
        assertEquals(0, pixel("base", 50, 50))

        vm.redo()
        idleUntil { !vm.redoIsActive.value }
        assertEquals(Color.Red.toArgb(), pixel("base", 50, 50))
    }

    @Test
    fun eraserClearsWhatItCrosses() {
        drag(y = 50f)
        vm.eraser = true
        vm.brush.value = Brush(width = 10f, color = Color.White)
        drag(y = 50f, fromX = 40f, toX = 60f)
        assertEquals(0, pixel("base", 50, 50))
        assertEquals(Color.Red.toArgb(), pixel("base", 20, 50))
    }

    @Test
    fun maskAndFillColourTheNamedLayer() {
        runBlocking { vm.setMask(context, "hair", false, intArrayOf(R.drawable.arrow), Color.Green) }
        val mask = vm.masks.single { it.maskId == "hair" }.bitmap.asAndroidBitmap()
        val inside = (0 until 100).flatMap { x -> (0 until 100).map { y -> x to y } }
            .first { (x, y) -> mask.getPixel(x, y) ushr 24 == 0xFF }
        assertEquals(Color.Green.toArgb(), mask.getPixel(inside.first, inside.second))
        assertEquals(Color.Green.toArgb(), vm.resultBitmapState.value.bitmap!!.asAndroidBitmap().getPixel(inside.first, inside.second))

        vm.fillLayerWith(Color.Blue, "hair")
        assertEquals(Color.Blue.toArgb(), pixel("hair", inside.first, inside.second))
        assertEquals(0, pixel("hair", 0, 0))
        assertEquals(0, pixel("base", inside.first, inside.second))
    }

    @Test
    fun savedProjectLoadsBackAndWritesMiniature() {
        drag(y = 50f)
        val saving = vm.saveProject()!!
        idleUntil { saving.isCompleted }
        val miniature = File(context.filesDir, "draw_engine/7/result.webp")
        assertEquals(Color.Red.toArgb(), BitmapFactory.decodeFile(miniature.path).getPixel(50, 50))

        val reopened = openProject("7")
        assertEquals(listOf("base", "body", "hair", "body.fill"), reopened.sortedByOrderLayers.map { it.id })
        assertEquals(
            Color.Red.toArgb(),
            reopened.sortedByOrderLayers.first { it.id == "base" }.layerBitmap.bitmap!!.asAndroidBitmap().getPixel(50, 50)
        )
        assertTrue(reopened.undoIsActive.value)
    }

    @Test
    fun deletedProjectReopensBlank() {
        drag(y = 50f)
        val saving = vm.saveProject()!!
        idleUntil { saving.isCompleted }
        val folder = File(context.filesDir, "draw_engine/7")

        vm.deleteProject("7")
        idleUntil { !folder.exists() }
        assertEquals(0, openProject("7").sortedByOrderLayers.first { it.id == "base" }.layerBitmap.bitmap!!.asAndroidBitmap().getPixel(50, 50))
    }

    private fun openProject(id: String): DrawViewModel {
        val model = DrawViewModel.Factory(context).create(DrawViewModel::class.java)
        model.canvasSize.value = Size(100f, 100f)
        model.brush.value = Brush(width = 10f, color = Color.Red)
        model.loadProject(id)
        idleUntil { model.isDrawingEnabled.value }
        return model
    }

    /** Feeds a horizontal drag the way DrawCanvas does. */
    private fun drag(y: Float, fromX: Float = 10f, toX: Float = 90f) {
        val start = Offset(fromX, y)
        vm._currentPosition.value = start to DrawState.Started
        vm._prevPosition.value = start to DrawState.Started
        idle()
        var x = fromX
        while (x < toX) {
            x = minOf(x + 10f, toX)
            vm._currentPosition.value = Offset(x, y) to DrawState.Drag
            idle()
        }
        vm.drawState.value = DrawState.End
        vm._currentPosition.value = Offset.Unspecified to DrawState.End
        idle()
    }

    private fun pixel(layerId: String, x: Int, y: Int) =
        vm.sortedByOrderLayers.first { it.id == layerId }.layerBitmap.bitmap!!.asAndroidBitmap().getPixel(x, y)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }
}
