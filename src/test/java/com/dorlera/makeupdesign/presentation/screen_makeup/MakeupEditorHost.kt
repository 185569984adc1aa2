package com.dorlera.makeupdesign.presentation.screen_makeup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.domain.ControlPanel
import com.dorlera.makeupdesign.domain.face.DomainFill
import com.dorlera.makeupdesign.domain.template.DomainTemplate
import com.dorlera.makeupdesign.domain.tool.ToolSettings
import com.dorlera.makeupdesign.presentation.SingleActivity
import com.dorlera.makeupdesign.presentation.screen_choose.ScreensTestHost
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** Opens the makeup editor in SingleActivity and works it the way a finger would. */
class MakeupEditorHost {
    lateinit var controller: ActivityController<SingleActivity>
    lateinit var activity: SingleActivity

    fun open(template: DomainTemplate? = DomainTemplate(0, 1, 1, 1, 0, 1, 1, 1)) {
        // ControlPanel is an object: what an earlier test left there is cleared first.
        ControlPanel.run {
            setCurrentProject(null); currentTool = null; toolParams = null; fillColors = DomainFill()
            isAfterOffer = false; isFill = false; onThemeChanged(5)
        }
        restartComposeDispatchers()
        // The app starts as the launcher starts it (choreographer paused: the editor's "new" nameplate
        // animates for ever, so frames come only as the clock moves on) and goes on to the editor.
        controller = ScreensTestHost.launch(R.id.makeupFragment, bundleOf("chosenTemplate" to template, "isAfterCreate" to true)).first
        activity = controller.get()
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // An editor with no positive projects count 700 ms after it starts (on the looper's clock) clears
        // its project and goes to choose. The count comes from another thread, so the clock stands until
        // it has come, however slow the machine is.
        waitUntil(frameMs = 0) { editor().viewModel.projectsCount.value!! > 0 }
        waitUntil { editor().drawViewModel.isDrawingEnabled.value && ControlPanel.currentProject.value != null }
    }

    /**
     * Compose's UI dispatchers outlive a test in the sandbox, but Robolectric's reset between tests drops
     * the frame callback and looper message they had posted: their "scheduled" flags then stay set and no
     * later composition gets a frame. The flags are cleared and a no-op dispatch posts them again.
     */
    private fun restartComposeDispatchers() {
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            val dispatcher = context[ContinuationInterceptor] as AndroidUiDispatcher
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
    }

    /** Leaves the editor (back: its fragment and draw engine go) and opens it again on the current project. */
    fun leaveAndReturn() {
        val left = editor()
        navHost().navController.popBackStack()
        waitUntil { left.view == null && destination() != R.id.makeupFragment }
        navHost().navController.navigate(R.id.makeupFragment)
        waitUntil { editor() !== left && editor().drawViewModel.isDrawingEnabled.value }
    }

    /**
     * Leaves the editor, then opens it with template 2 as a new project; returns its id. The first editor
     * goes before the second opens: its onDestroyView clears the current project.
     */
    fun openAnotherTemplate(): Long {
        val first = projectId()
        val left = editor()
        navHost().navController.popBackStack()
        waitUntil { left.view == null }
        navHost().navController.navigate(
            R.id.makeupFragment,
            bundleOf("chosenTemplate" to DomainTemplate(0, 2, 2, 2, 0, 2, 2, 2), "isAfterCreate" to true)
        )
        waitUntil { projectId() != first && editor().drawViewModel.isDrawingEnabled.value }
        return projectId()
    }

    fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
    fun destination() = navHost().navController.currentDestination?.id
    fun editor() = navHost().childFragmentManager.primaryNavigationFragment as MakeupFragment
    fun panel(): Fragment = editor().childFragmentManager.findFragmentById(R.id.tools_fragment_container)!!
        .childFragmentManager.primaryNavigationFragment!!
    fun canvas(): View = editor().binding.composeMakeupLayout
    fun result(): Bitmap = editor().drawViewModel.resultBitmapState.value.bitmap!!.asAndroidBitmap()
    fun projectId() = ControlPanel.currentProject.value!!.id
    fun projectDir(id: Long) = File(activity.filesDir, "draw_engine/$id")
    fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }
    fun faceDao() = App.app.localProvider.room.faceDao()

    /** Taps the tool with this id in the categories panel; the parameters panel opens. */
    fun chooseTool(toolId: Int) {
        waitUntil { panel().view?.findViewById<View>(R.id.tool_category_recycler) != null }
        click(R.id.tool_category_recycler, ToolSettings.getListOfTools().indexOfFirst { it.toolId == toolId })
        waitUntil { panel().view?.findViewById<View>(R.id.tool_category_unit_recycler) != null }
    }

    fun click(recyclerId: Int, position: Int, long: Boolean = false) {
        val recycler = panel().requireView().findViewById<RecyclerView>(recyclerId)
        recycler.scrollToPosition(position)
        waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) item.performLongClick() else item.performClick()
        frames()
    }

    fun clickView(id: Int) {
        (panel().view?.findViewById(id) ?: editor().requireView().findViewById<View>(id)).performClick()
        frames()
    }

    /** Paints a stroke across the canvas's middle row with this tool's colour; returns the colour. */
    fun paintMiddleRow(tool: Int = 6, colour: Int = 1): Int {
        chooseTool(tool)
        click(R.id.tool_category_unit_recycler, colour)
        val painted = ControlPanel.currentToolColor.value!!.color
        drag(canvas(), canvas().width * 0.2f, canvas().width * 0.8f, canvas().height / 2f)
        waitUntil { middleRow().any { Color.alpha(it) > 0 && it.sameRgb(painted) } }
        return painted
    }

    /** Fills with this tool's colour at this row of its fill list; returns the colour. */
    fun fill(tool: Int, row: Int): Int {
        chooseTool(tool)
        clickView(R.id.fill_button)
        click(R.id.tool_category_unit_recycler, row)
        return ControlPanel.currentToolColor.value!!.color
    }

    /** The drawing's pixels along the canvas's middle row. */
    fun middleRow(): IntArray = result().let { b -> IntArray(b.width).also { b.getPixels(it, 0, b.width, 0, b.height / 2, b.width, 1) } }

    /** A two-finger turn by this many degrees about the point, the fingers r pixels from it. */
    fun twist(view: View, x: Float, y: Float, degrees: Double, r: Float = 30f) {
        val down = SystemClock.uptimeMillis()
        val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(action: Int, count: Int, turn: Double) {
            val at = Array(count) { i ->
                MotionEvent.PointerCoords().apply {
                    val a = Math.toRadians(turn) + i * Math.PI
                    this.x = x + r * Math.cos(a).toFloat(); this.y = y + r * Math.sin(a).toFloat(); pressure = 1f; size = 1f
                }
            }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, fingers, at, 0, 0, 1f, 1f, 0, 0, 0, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            frames()
        }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        send(MotionEvent.ACTION_DOWN, 1, 0.0)
        send(MotionEvent.ACTION_POINTER_DOWN or second, 2, 0.0)
        for (i in 1..4) send(MotionEvent.ACTION_MOVE, 2, degrees * i / 4)
        send(MotionEvent.ACTION_POINTER_UP or second, 2, degrees)
        send(MotionEvent.ACTION_UP, 1, degrees)
    }

    /** A one-finger drag across the canvas along the row y, from x0 to x1 (canvas pixels). */
    fun drag(view: View, x0: Float, x1: Float, y0: Float, y1: Float = y0) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            frames()
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i / 10f)
        send(MotionEvent.ACTION_UP, 1f)
    }

    private fun semantics(): List<SemanticsNode> {
        val root = ((canvas() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(root)
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    /** The accessories on the canvas, in their order: the clickable images (no text in them). */
    fun accessoryImages() = semantics().filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }

    /** The copy, flip or delete buttons of the accessories, in the accessories' order. */
    fun accessoryButtons(text: String) = semantics().filter { SemanticsActions.OnClick in it.config && it.texts() == listOf(text) }

    fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frames(2)
    }

    /** One frame: the looper runs frameMs on and the canvas is drawn, as a screen would draw it. */
    fun frames(count: Int = 1, frameMs: Long = 16) = repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frameMs))
        if (::activity.isInitialized) {
            val root = activity.window.decorView
            if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Runs frames until the condition holds; work on other threads gets real time between them. */
    fun waitUntil(timeoutMs: Long = 15_000, frameMs: Long = 16, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!runCatching(condition).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(15)
            frames(frameMs = frameMs)
        }
    }
}

/** Same colour within rounding, alpha left out (a stroke's alpha depends on the opacity seekbar). */
fun Int.sameRgb(other: Int) = listOf(0, 8, 16).all { kotlin.math.abs((this shr it and 0xff) - (other shr it and 0xff)) <= 8 }
