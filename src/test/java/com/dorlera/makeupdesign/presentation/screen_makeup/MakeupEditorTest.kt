package com.dorlera.makeupdesign.presentation.screen_makeup

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.asAndroidBitmap
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel.ProjectRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeupEditorTest {
    private val host = MakeupEditorHost()

    @After
    fun close() = host.close()

    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    @Test
    fun templateOpensAsANewProjectWithItsRowAndFolder() {
        host.open()
        val id = host.projectId()
        assertEquals(id, host.db { host.faceDao().getFaceById(id) }.face.id)
        assertTrue(host.projectDir(id).isDirectory)
    }

    @Test
    fun toolAndColourPaintTheDrag_undoRedoFollowTheEngine_strokesOutliveTheEditor_eraseRemovesThem() {
        host.open()
        val undo = host.editor().binding.undo
        val redo = host.editor().binding.redo
        assertFalse(undo.isEnabled)
        host.chooseTool(6)
        host.click(R.id.tool_category_unit_recycler, 1)
        val colour = ControlPanel.currentToolColor.value!!.color
        val canvas = host.canvas()
        val y = canvas.height / 2
        val row = { host.result().let { b -> IntArray(b.width).also { b.getPixels(it, 0, b.width, 0, y, b.width, 1) } } }
        val painted = { row().any { Color.alpha(it) > 0 && it.sameRgb(colour) } }
        val clean = { row().all { Color.alpha(it) == 0 } }
        host.drag(canvas, canvas.width * 0.2f, canvas.width * 0.8f, y.toFloat())
        host.waitUntil { painted() && undo.isEnabled }
        assertFalse(redo.isEnabled)

        undo.performClick()
        host.waitUntil { redo.isEnabled && !undo.isEnabled }
        assertTrue(clean())
        redo.performClick()
        host.waitUntil { painted() && undo.isEnabled && !redo.isEnabled }

        // Leaving the editor saves the face and the drawing; the new editor loads them.
        host.leaveAndReturn()
        host.waitUntil { painted() }

        host.chooseTool(6)
        host.clickView(R.id.erase_button)
        host.drag(host.canvas(), canvas.width * 0.1f, canvas.width * 0.9f, y.toFloat())
        host.waitUntil { clean() }
    }

    @Test
    fun fillOnLipsColoursTheMouthMask() {
        host.open()
        host.chooseTool(6)
        host.clickView(R.id.fill_button)
        host.click(R.id.tool_category_unit_recycler, 1)
        val colour = ControlPanel.fillColors.mouthColor!!.fullColor
        host.waitUntil { host.editor().drawViewModel.masks.any { it.maskId == "mouth" } }
        val mask = host.editor().drawViewModel.masks.first { it.maskId == "mouth" }.bitmap.asAndroidBitmap()
        assertTrue(mask.pixels().any { Color.alpha(it) > 0 && it.sameRgb(colour) })
        assertTrue(mask.pixels().any { Color.alpha(it) == 0 })
    }

    @Test
    fun lockedColourAndLockedAccessoryOpenTheOfferForAnUnpaidUser() {
        host.open()
        host.click(R.id.tool_category_name_recycler, 2) // nude: only base and the first project's holiday are free
        host.chooseTool(6)
        host.click(R.id.tool_category_unit_recycler, 0)
        host.waitUntil { host.destination() == R.id.offerFragment }

        host.navHost().navController.popBackStack()
        host.waitUntil { host.destination() == R.id.makeupFragment && host.editor().view != null }
        host.editor().binding.screenChooseButtonAccessories.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.accessories_recycler) != null }
        host.click(R.id.accessories_recycler, 1)
        assertEquals(1, host.editor().drawViewModel.accessories.size)
        host.click(R.id.accessories_recycler, 2)
        host.waitUntil { host.destination() == R.id.offerFragment }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // on the default (short) screen new accessories lie below the canvas
    fun accessoryAddedMovedAndDeletedIsSavedWithTheProject() {
        host.open()
        host.editor().binding.screenChooseButtonAccessories.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.accessories_recycler) != null }
        host.click(R.id.accessories_recycler, 0)
        host.click(R.id.accessories_recycler, 1)
        val accessories = host.editor().drawViewModel.accessories
        host.waitUntil { host.accessoryImages().size == 2 }

        host.tap(host.accessoryImages()[0])
        // The chosen accessory is drawn above the others: its nodes come last.
        val from = host.accessoryImages().last().boundsInRoot.center
        host.drag(host.canvas(), from.x, from.x + 60f, from.y, from.y + 40f)
        host.waitUntil { accessories[0].positionX > 100f }
        val moved = accessories[0]

        host.tap(host.accessoryImages()[0])
        host.tap(host.accessoryImages().last()) // a second tap on the chosen one shows copy, flip and delete
        host.tap(host.accessoryButtons("Delete").last())
        host.waitUntil { accessories.size == 1 }

        host.leaveAndReturn()
        host.waitUntil { host.editor().drawViewModel.accessories.size == 1 }
        assertEquals(listOf(moved), host.editor().drawViewModel.accessories.toList())
    }

    @Test
    fun deletingTheCurrentProjectRemovesItsRowAndFilesAndLeavesAnExistingOne_createGoesBackToChoose() {
        host.open()
        val first = host.projectId()
        val second = host.openAnotherTemplate()
        assertTrue(host.projectDir(second).isDirectory)

        host.editor().binding.screenChooseButtonProject.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.projects_recycler) != null }
        val projects = host.panel().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.projects_recycler)
        host.waitUntil { (projects.adapter as ProjectRecyclerViewAdapter).listOfItems.any { it.id == second } }
        host.click(R.id.projects_recycler, (projects.adapter as ProjectRecyclerViewAdapter).listOfItems.indexOfFirst { it.id == second }, long = true)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Room hands back null for a row that is gone.
        host.waitUntil { host.db { runCatching { host.faceDao().getFaceById(second).face }.isFailure } && !host.projectDir(second).exists() }
        assertEquals(first, host.projectId())
        assertEquals(first, host.db { host.faceDao().getFaceById(first) }.face.id)
        assertTrue(host.projectDir(first).isDirectory)

        host.clickView(R.id.create_project_button)
        host.waitUntil { host.destination() == R.id.chooseFragment }
    }

    @Test
    fun openingAnotherProjectInThePanelShowsItsDrawing() {
        host.open()
        val first = host.projectId()
        host.chooseTool(6)
        host.click(R.id.tool_category_unit_recycler, 1)
        val colour = ControlPanel.currentToolColor.value!!.color
        val y = host.canvas().height / 2
        val row = { host.result().let { b -> IntArray(b.width).also { b.getPixels(it, 0, b.width, 0, y, b.width, 1) } } }
        val painted = { row().any { Color.alpha(it) > 0 && it.sameRgb(colour) } }
        host.drag(host.canvas(), host.canvas().width * 0.2f, host.canvas().width * 0.8f, y.toFloat())
        host.waitUntil { painted() }

        val second = host.openAnotherTemplate()
        host.waitUntil { row().all { Color.alpha(it) == 0 } }

        host.editor().binding.screenChooseButtonProject.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.projects_recycler) != null }
        val adapter = host.panel().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.projects_recycler).adapter as ProjectRecyclerViewAdapter
        host.waitUntil { adapter.listOfItems.any { it.id == first } }
        host.click(R.id.projects_recycler, adapter.listOfItems.indexOfFirst { it.id == first })
        host.waitUntil { host.projectId() == first && painted() }
        host.click(R.id.projects_recycler, adapter.listOfItems.indexOfFirst { it.id == second })
        host.waitUntil { host.projectId() == second && row().all { Color.alpha(it) == 0 } }
    }

    @Test
    fun shareSendsAPngUriOfTheAppsFileProvider() {
        host.open()
        host.editor().binding.toolbar.menu.performIdentifierAction(R.id.menu_load, 0)
        host.waitUntil { shadowOf(host.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(host.activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.dorlera.makeupdesign.provider", uri.authority)
        val head = host.activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.copyOf(8)
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10), head)
    }
}
