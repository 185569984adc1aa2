/*
 * Robolectric tests that drive the makeup editor through MakeupEditorHost. Most tests call
 * host.open(), act with taps, drags, twists and navigation, then check the drawing bitmap, the
 * masks, the accessories list, the Room face row, the project folder or the navigation
 * destination. Results come from other threads and from frames, so checks mostly poll with
 * waitUntil instead of reading right after an action. Colour checks use sameRgb, which ignores
 * alpha and allows a rounding difference of up to 8 per channel.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.view.isVisible
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.tool.ToolSettings
import com.dorlera.makeupdesign.presentation.screen_makeup.fragment_projects_panel.ProjectRecyclerViewAdapter
import com.example.draw_engine.ui.utils.TransformState
import java.io.File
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

/**
 * NATIVE graphics mode makes bitmaps hold the pixels actually drawn, which the pixel checks here
 * read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeupEditorTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own host; open
     * clears the shared ControlPanel object.
     */
    private val host = MakeupEditorHost()

    /**
     * Runs after each test, even a failed one: the activity is destroyed and the choreographer
     * unpaused before the next test.
     */
    @After
    fun close() = host.close()

    /**
     * Every pixel row by row, width * height ints; used for masks, screen captures and the decoded
     * miniature.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }

    /**
     * Transparent pixels are excluded first; sameRgb then ignores alpha, so a faint stroke of this
     * colour still counts.
     */
    private fun painted(colour: Int) = host.middleRow().any { Color.alpha(it) > 0 && it.sameRgb(colour) }

    /**
     * Clean only if every pixel of the middle row has zero alpha; one stroke pixel left on that
     * row makes it false.
     */
    private fun clean() = host.middleRow().all { Color.alpha(it) == 0 }

    @Test
    fun templateOpensAsANewProjectWithItsRowFolderAndFace() {
        host.open()
        val id = host.projectId()
        // The face row in Room is keyed by the same id as the current project.
        assertEquals(id, host.db { host.faceDao().getFaceById(id) }.face.id)
        assertTrue(host.projectDir(id).isDirectory)
        // The face's lines lie above the canvas: its outline and, for hair type 1, that hair.
        val face = host.editor().binding.makeupLayout
        assertTrue(face.imageFace.drawable != null && face.imageHair.drawable != null && face.neck.drawable != null)
        // The default template sets no image for this feature.
        assertEquals(null, face.imageFeature1.drawable)

        // Zoomed in, the lines are cut at the canvas area's edges: outside it nothing changes when they go.
        host.editor().drawViewModel.transformState.value = TransformState(zoom = 2f)
        host.frames()
        // Captures the editor's whole view and keeps only pixels whose row lies outside canvas top
        // until bottom; i / width is the row, e.g. index 1200 on a 400-wide view is row 3.
        val outside = {
            val root = host.editor().requireView()
            val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(android.graphics.Canvas(it)) }
            screen.pixels().filterIndexed { i, _ -> i / root.width !in host.canvas().top until host.canvas().bottom }
        }
        val shown = outside()
        face.root.visibility = android.view.View.INVISIBLE
        // List equality compares pixel by pixel, so any line drawn past the canvas area at zoom 2
        // would make the two captures differ.
        assertTrue(shown == outside())
    }

    @Test
    fun toolAndColourPaintTheDrag() {
        host.open()
        // A fresh project has nothing to undo until the engine records the first stroke.
        assertFalse(host.editor().binding.undo.isEnabled)
        host.paintMiddleRow()
        assertTrue(host.editor().binding.undo.isEnabled)
    }

    @Test
    fun undoAndRedoFollowTheEngine() {
        host.open()
        val undo = host.editor().binding.undo
        val redo = host.editor().binding.redo
        val colour = host.paintMiddleRow()
        // Right after a new stroke nothing is redoable.
        assertFalse(redo.isEnabled)
        undo.performClick()
        // The engine updates the buttons asynchronously, so they are polled rather than read right
        // after the click.
        host.waitUntil { redo.isEnabled && !undo.isEnabled }
        assertTrue(clean())
        redo.performClick()
        host.waitUntil { painted(colour) && undo.isEnabled && !redo.isEnabled }
    }

    @Test
    fun strokesOutliveTheEditor() {
        host.open()
        val colour = host.paintMiddleRow()
        // Leaving the editor saves the face and the drawing; the new editor loads them.
        host.leaveAndReturn()
        host.waitUntil { painted(colour) }
    }

    @Test
    fun eraseRemovesStrokes() {
        host.open()
        host.paintMiddleRow()
        host.clickView(R.id.erase_button)
        // The eraser drag spans 10% to 90%, wider than the painted 20% to 80%, so the whole stroke
        // is covered.
        host.drag(host.canvas(), host.canvas().width * 0.1f, host.canvas().width * 0.9f, host.canvas().height / 2f)
        host.waitUntil { clean() }
    }

    @Test
    fun aStampBrushPaintsAStrokeUnderTheFingerAsWideAsTheSizeSays() {
        host.open()
        host.chooseTool(7) // eye shadow: its brush lays stamps
        host.click(R.id.tool_category_unit_recycler, 1)
        val canvas = host.canvas()
        val size = host.panel().requireView().findViewById<android.widget.SeekBar>(R.id.pen_size)
        // Size 0 for the stroke at a quarter height, size 100 for the one at three quarters; one
        // column through both later tells which is wider.
        size.progress = 0
        host.drag(canvas, canvas.width * 0.2f, canvas.width * 0.8f, canvas.height / 4f)
        size.progress = 100
        host.drag(canvas, canvas.width * 0.2f, canvas.width * 0.8f, canvas.height * 3 / 4f)
        // Waits for the centre of the wider stroke before reading rows and columns.
        host.waitUntil { host.result().getPixel(canvas.width / 2, canvas.height * 3 / 4).let { Color.alpha(it) > 0 } }
        // Continuous along the finger's path, and the larger size paints a wider stroke.
        val row = host.result().let { b -> IntArray(b.width).also { b.getPixels(it, 0, b.width, 0, b.height * 3 / 4, b.width, 1) } }
        // Only 30% to 70% of the width is checked, clear of the drag's ends; on a 1000 px canvas
        // that is pixels 300 to 699.
        assertTrue(row.slice(canvas.width * 3 / 10 until canvas.width * 7 / 10).all { Color.alpha(it) > 0 })
        // A one-pixel column at the centre x over all rows: its lower half crosses the size-100
        // stroke, its upper half the size-0 one.
        val column = host.result().let { b -> IntArray(b.height).also { b.getPixels(it, 0, 1, b.width / 2, 0, 1, b.height) } }
        val half = column.size / 2
        assertTrue(column.drop(half).count { Color.alpha(it) > 0 } > column.take(half).count { Color.alpha(it) > 0 })
    }

    @Test
    fun fillOnLipsColoursTheMouthMaskAndComesBackWithTheProject() {
        host.open()
        val colour = host.fill(6, 1)
        // Read anew each time, since leaveAndReturn replaces the editor and its view model.
        val mouth = { host.editor().drawViewModel.masks.firstOrNull { it.maskId == "mouth" }?.bitmap?.asAndroidBitmap() }
        host.waitUntil { mouth() != null }
        assertTrue(mouth()!!.pixels().any { Color.alpha(it) > 0 && it.sameRgb(colour) })
        // Both painted and transparent pixels in the mask show the fill covers only part of the
        // mask bitmap.
        assertTrue(mouth()!!.pixels().any { Color.alpha(it) == 0 })

        host.leaveAndReturn()
        host.waitUntil { mouth()?.pixels()?.any { Color.alpha(it) > 0 && it.sameRgb(colour) } == true }
    }

    @Test
    fun foundationAndHairDyeFillTheirAreasAndEachKeepsItsColour() {
        host.open()
        val foundation = host.fill(1, 1)
        // Inside the face (the canvas's centre) and not outside it (a corner).
        val centre = { host.result().let { it.getPixel(it.width / 2, it.height / 2) } }
        host.waitUntil { centre().sameRgb(foundation) }
        // The corner pixel stays fully transparent: the foundation does not reach outside the
        // face.
        assertEquals(0, Color.alpha(host.result().getPixel(0, 0)))

        // Back twice after each fill, so that chooseTool can find the categories list again.
        host.clickView(R.id.tools_units_back_button)
        host.clickView(R.id.tools_units_back_button)
        // Blush fill opens the blush strip; leaving the tool takes it away.
        host.fill(3, 1)
        assertTrue(host.editor().binding.blushPanelButtonLayout.isVisible)
        host.clickView(R.id.tools_units_back_button)
        host.clickView(R.id.tools_units_back_button)
        // Neither the blush strip nor the shadow view is left showing after leaving the blush
        // tool.
        assertFalse(host.editor().binding.blushPanelButtonLayout.isVisible || host.editor().binding.shadow.isVisible)
        val hair = host.fill(30, 2)
        host.waitUntil { host.editor().drawViewModel.masks.any { it.maskId == "hair" } }
        // A makeup stroke shows over both fills, and so it comes back.
        host.clickView(R.id.tools_units_back_button)
        host.clickView(R.id.tools_units_back_button)
        // The centre colour with the fills alone; the stroke across the middle row passes through
        // the centre, so that colour must change.
        val underneath = centre()
        host.paintMiddleRow()
        host.waitUntil { !centre().sameRgb(underneath) }
        val stroked = centre()
        val id = host.projectId()
        host.leaveAndReturn()
        // The same mix of fills and stroke must come back in the new editor.
        host.waitUntil { centre().sameRgb(stroked) }
        val fill = host.db { host.faceDao().getFaceById(id) }.face.fill!!
        assertTrue(fill.faceColor!!.color.sameRgb(foundation))
        assertTrue(fill.hairColor!!.color.sameRgb(hair))
        // The two fill colours differ, so the two checks above cannot both pass on one shared
        // colour.
        assertFalse(foundation.sameRgb(hair))
    }

    @Test
    fun eachItemsNameAndImageTellTheSameLookAndNumber() {
        val res = org.robolectric.RuntimeEnvironment.getApplication().resources
        val looks = listOf("base", "nude", "teen", "evening", "spring", "holiday")
        // First underscore-separated part that is a known look; a name such as a_nude_3 gives
        // nude, a name with no look gives null.
        fun look(id: Int) = res.getResourceEntryName(id).split('_').firstOrNull { it in looks }
        // Last run of digits in the entry name: a_nude_3 gives 3, no digits gives null.
        fun number(id: Int) = Regex("\\d+").findAll(res.getResourceEntryName(id)).lastOrNull()?.value?.toInt()
        // Pairs each colour name with its icon, group by group, over all tools; zip stops at the
        // shorter list. A pair fails only when both sides have a look or a number and they differ;
        // a base name gives no look.
        val mismatches = ToolSettings.getListOfTools().flatMap { tool ->
            tool.colorsNames.zip(tool.colorsIcons).flatMap { (names, images) -> names.zip(images) }
        }.filter { (name, image) ->
            // A base name may stand for its number in another look.
            listOf(look(name)?.takeIf { it != "base" } to look(image), number(name) to number(image)).any { (a, b) -> a != null && b != null && a != b }
        }
        // Compared as entry-name strings, so a failure lists every mismatched pair at once.
        assertEquals(emptyList<String>(), mismatches.map { (name, image) -> res.getResourceEntryName(name) + " / " + res.getResourceEntryName(image) })
    }

    @Test
    fun lockedColourAndLockedAccessoryOpenTheOfferForAnUnpaidUser() {
        host.open()
        val id = host.projectId()
        host.click(R.id.tool_category_name_recycler, 2) // nude: only base and the first project's holiday are free
        // The locked look shows its block over the categories.
        assertEquals(android.view.View.VISIBLE, host.panel().requireView().findViewById<android.view.View>(R.id.category_block).visibility)
        host.chooseTool(6)
        host.click(R.id.tool_category_unit_recycler, 0)
        // Colour 0 of tool 6 in this look is locked, so tapping it opens the offer.
        host.waitUntil { host.destination() == R.id.offerFragment }

        // Back from the offer, the editor is on the project it had.
        host.navHost().navController.popBackStack()
        // Waits for the editor's view and the project id it had before the offer.
        host.waitUntil { host.destination() == R.id.makeupFragment && host.editor().view != null && ControlPanel.currentProject.value?.id == id }
        host.editor().binding.screenChooseButtonAccessories.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.accessories_recycler) != null }
        host.click(R.id.accessories_recycler, 1)
        // Accessory 1 is free and is added; accessory 2 is locked and opens the offer.
        assertEquals(1, host.editor().drawViewModel.accessories.size)
        host.click(R.id.accessories_recycler, 2)
        host.waitUntil { host.destination() == R.id.offerFragment }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // on the default (short) screen new accessories lie below the canvas
    fun accessoryAddedMovedTurnedAndDeletedIsSavedWithTheProject() {
        host.open()
        host.editor().binding.screenChooseButtonAccessories.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.accessories_recycler) != null }
        // Undo and redo stay hidden in accessories mode, also after a pause.
        host.controller.pause().resume()
        // Checked right after pause and resume, as the comment above says.
        assertEquals(android.view.View.INVISIBLE, host.editor().binding.undo.visibility)
        host.click(R.id.accessories_recycler, 0)
        host.click(R.id.accessories_recycler, 1)
        // Kept as a reference; positionX and rotationAngle of its second item are polled after the
        // gestures.
        val accessories = host.editor().drawViewModel.accessories
        host.waitUntil { host.accessoryImages().size == 2 }

        host.tap(host.accessoryImages()[1])
        // The chosen accessory is drawn above the others: its nodes come last.
        val from = host.accessoryImages().last().boundsInRoot.center
        // Drags the chosen accessory from its centre 60 px right and 40 px down.
        host.drag(host.canvas(), from.x, from.x + 60f, from.y, from.y + 40f)
        host.waitUntil { accessories[1].positionX > 100f }
        val centre = host.accessoryImages().last().boundsInRoot.center
        // Turns it 40 degrees about its new centre with fingers 30 px away; the wait only asks for
        // more than 10.
        host.twist(host.canvas(), centre.x, centre.y, 40.0)
        host.waitUntil { accessories[1].rotationAngle > 10f }
        // Taken before the delete, to compare the survivor's data and on-screen bounds after it.
        val kept = accessories[1]
        val shown = host.accessoryImages().last().boundsInRoot

        // The first is deleted: the second stays where it is drawn.
        host.tap(host.accessoryImages()[0])
        host.tap(host.accessoryImages().last()) // a second tap on the chosen one shows copy, flip and delete
        // The first accessory is chosen now, so its nodes come last and the last Delete button is
        // its own.
        host.tap(host.accessoryButtons("Delete").last())
        host.waitUntil { accessories.size == 1 }
        // single() fails unless exactly one accessory image is left.
        assertEquals(shown, host.accessoryImages().single().boundsInRoot)

        host.leaveAndReturn()
        host.waitUntil { host.editor().drawViewModel.accessories.size == 1 }
        // The reloaded list must equal the accessory kept before leaving.
        assertEquals(listOf(kept), host.editor().drawViewModel.accessories.toList())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMiniatureWrittenOnLeavingHoldsTheAccessories() {
        host.open()
        host.editor().binding.screenChooseButtonAccessories.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.accessories_recycler) != null }
        host.click(R.id.accessories_recycler, 0)
        host.waitUntil { host.accessoryImages().size == 1 }
        repeat(40) { Thread.sleep(25); host.frames() } // its image loads
        // The miniature is written into the project's folder under this name.
        val miniature = File(host.projectDir(host.projectId()), "result.webp")
        val left = host.editor()
        host.navHost().navController.popBackStack()
        host.waitUntil { left.view == null && miniature.exists() }
        // decodeFile gives null while the file cannot yet be decoded, so the wait retries; a pixel
        // neither transparent nor white shows the accessory was drawn in.
        host.waitUntil { BitmapFactory.decodeFile(miniature.path)?.pixels()?.any { Color.alpha(it) > 0 && it != Color.WHITE } == true }
    }

    @Test
    fun deletingTheCurrentProjectRemovesItsRowAndFilesAndLeavesAnExistingOne_deletingTheLastGoesBackToChoose() {
        host.open()
        val first = host.projectId()
        // The second project is current now, and its folder is made on opening.
        val second = host.openAnotherTemplate()
        assertTrue(host.projectDir(second).isDirectory)

        host.editor().binding.screenChooseButtonProject.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.projects_recycler) != null }
        val projects = host.panel().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.projects_recycler)
        // Waits for the project in the adapter's list, long-clicks its row, then presses the
        // positive button of the latest dialog.
        val delete = { project: Long ->
            host.waitUntil { (projects.adapter as ProjectRecyclerViewAdapter).listOfItems.any { it.id == project } }
            host.click(R.id.projects_recycler, (projects.adapter as ProjectRecyclerViewAdapter).listOfItems.indexOfFirst { it.id == project }, long = true)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        delete(second)
        // Room hands back null for a row that is gone.
        host.waitUntil { host.db { runCatching { host.faceDao().getFaceById(second).face }.isFailure } && !host.projectDir(second).exists() }
        // After the current project is deleted, the remaining one becomes current and keeps its
        // row and folder.
        assertEquals(first, host.projectId())
        assertEquals(first, host.db { host.faceDao().getFaceById(first) }.face.id)
        assertTrue(host.projectDir(first).isDirectory)

        delete(first)
        // Deleting the only remaining project leaves the editor for choose.
        host.waitUntil { host.destination() == R.id.chooseFragment }
        // Nothing is left behind choose: back leaves the app.
        assertEquals(null, host.navHost().navController.previousBackStackEntry)
    }

    @Test
    fun openingAnotherProjectInThePanelShowsItsDrawing_createGoesBackToChoose() {
        host.open()
        val first = host.projectId()
        val colour = host.paintMiddleRow()

        val second = host.openAnotherTemplate()
        // The new project starts with an empty canvas.
        host.waitUntil { clean() }

        host.editor().binding.screenChooseButtonProject.performClick()
        host.waitUntil { host.panel().view?.findViewById<android.view.View>(R.id.projects_recycler) != null }
        val adapter = host.panel().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.projects_recycler).adapter as ProjectRecyclerViewAdapter
        host.waitUntil { adapter.listOfItems.any { it.id == first } }
        host.click(R.id.projects_recycler, adapter.listOfItems.indexOfFirst { it.id == first })
        // Opening the first project brings back its stroke.
        host.waitUntil { host.projectId() == first && painted(colour) }
        host.click(R.id.projects_recycler, adapter.listOfItems.indexOfFirst { it.id == second })
        // Switching back shows the second project's empty canvas.
        host.waitUntil { host.projectId() == second && clean() }

        // The panel's create goes to choose with nothing left behind it.
        host.clickView(R.id.create_project_button)
        host.waitUntil { host.destination() == R.id.chooseFragment }
        assertEquals(null, host.navHost().navController.previousBackStackEntry)
    }

    @Test
    fun shareSendsAPngUriOfTheAppsFileProvider() {
        host.open()
        host.editor().binding.toolbar.menu.performIdentifierAction(R.id.menu_load, 0)
        // The share action starts an activity, possibly only after work on another thread, so it
        // is polled.
        host.waitUntil { shadowOf(host.activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(host.activity).nextStartedActivity
        // The started intent is a chooser whose EXTRA_INTENT holds the send intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream uri must come from the app's FileProvider authority.
        assertEquals("com.dorlera.makeupdesign.provider", uri.authority)
        // Reads the shared file through the content resolver and keeps its first eight bytes;
        // copyOf pads with zeros if the file is shorter.
        val head = host.activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.copyOf(8)
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10), head)
    }
}
