/*
 * Test helpers that drive the whole app under Robolectric. start launches SingleActivity from the
 * launcher intent with the frame clock paused, and every later step moves time only through
 * runFor, runUntil or click. nav and destination read the navigation graph's current screen by its
 * resource entry name, while composeNodes, texts and click walk the offer's Compose semantics
 * tree. network changes the connectivity the app sees in the middle of a test. All calls run on
 * the test thread, after start has returned the activity they read.
 */
package com.dorlera.makeupdesign

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dorlera.makeupdesign.presentation.SingleActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Starts the app as the launcher does and reads what it shows (start command and start-up tests). */
object AppLaunch {

    val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * The launcher intent of the installed app, resolved to its activity and started. Frames come only
     * as the clock is run (runFor): the offer's animation never ends, and Robolectric's default
     * choreographer would run its frames forever within one idle().
     */
    fun start(): ActivityController<SingleActivity> {
        // While the choreographer is paused, frames wait for the looper clock instead of running
        // at once.
        ShadowChoreographer.setPaused(true)
        // Connected before the activity exists, so the app's first internet check sees Wi-Fi.
        network(connected = true)
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails early if the launcher points at another activity, so the tests never drive a
        // screen the launcher would not open.
        check(intent.component!!.className == SingleActivity::class.java.name) { "launcher is ${intent.component}" }
        // setup runs create, start, post-create, resume and visible. The 500 ms afterwards let the
        // first frames and any posted work run.
        return Robolectric.buildActivity(SingleActivity::class.java, intent).setup().also { runFor(500) }
    }

    /**
     * The device's network: Wi-Fi (reported to the app's network callbacks, as the system does) or
     * none (the app's internet check fails).
     */
    fun network(connected: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Without a transport the capabilities stay empty, which is the disconnected case.
        if (connected) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Only a connect notifies the callbacks. A disconnect changes just the stored
        // capabilities, so the app notices it only at its next own check.
        if (connected) shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    /** Runs the main looper [ms] of clock time ahead (store callbacks, navigation, Compose frames). */
    fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [condition] holds; work on other threads (Room, the store) gets time. */
    fun runUntil(condition: () -> Boolean) {
        // Wall-clock limit: the looper clock moves 50 ms per round, but other threads need real
        // time, hence the 20 ms sleep, which allows at most 500 rounds in 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            runFor(50)
            Thread.sleep(20)
        }
    }

    fun nav(activity: SingleActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment).navController

    fun destination(activity: SingleActivity): String =
        nav(activity).currentDestination!!.let { activity.resources.getResourceEntryName(it.id) }

    /** The semantics nodes of the offer's Compose screen. */
    fun composeNodes(activity: SingleActivity): List<SemanticsNode> {
        // The ComposeView's first child is the composition's root view. Its semantics owner gives
        // the unmerged tree, where each node keeps its own text and actions.
        val root = (activity.findViewById<ComposeView>(R.id.compose_view).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        // Pre-order walk, so a parent always comes before its children; click relies on that
        // order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }

    fun texts(activity: SingleActivity): List<String> =
        composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable node that holds [text] (or whose child does). */
    fun click(activity: SingleActivity, text: String) {
        runFor(1_100) // the offer debounces taps (uptime since the previous tap)
        fun SemanticsNode.has(t: String): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == t } || children.any { it.has(t) }
        // Among clickable nodes that hold the text, last takes the latest in pre-order, so an
        // inner clickable wins over an outer one that contains it. With no match, last throws
        // NoSuchElementException.
        val node = composeNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.has(text) }
        // Calls the click action directly, with no touch events; the following 100 ms let the
        // resulting navigation or dialog appear.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        runFor(100)
    }
}
