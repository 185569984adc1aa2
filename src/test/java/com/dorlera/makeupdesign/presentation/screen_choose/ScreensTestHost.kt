/*
 * Gives each screen test a fresh app. launch clears the static caches that would carry an earlier
 * test's files and database, gives App a new LocalProvider, starts from the launcher, waits for
 * seeding to finish and then navigates. idle and idleUntil move the main looper in 50 ms steps.
 * The RecyclerView helpers wait for a row's view holder before using it.
 */
package com.dorlera.makeupdesign.presentation.screen_choose

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.dorlera.makeupdesign.App
import com.dorlera.makeupdesign.AppLaunch
import com.dorlera.makeupdesign.data.LocalProvider
import com.dorlera.makeupdesign.data.MakeupDatabase
import com.dorlera.makeupdesign.presentation.SingleActivity
import org.robolectric.android.controller.ActivityController

/** Starts the app as the launcher does (AppLaunch) and moves its main graph to the screen under test. */
object ScreensTestHost {

    fun launch(destination: Int, args: Bundle? = null): Pair<ActivityController<SingleActivity>, SingleActivity> {
        // FileProvider keeps the roots it resolved in a static map, which would still name an
        // earlier test's data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // So does MakeupDatabase with its instance: this test's app gets a database of its own.
        MakeupDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Created after the instance is cleared, so its room opens this test's database.
        App.app.localProvider = LocalProvider(App.app)
        val controller = AppLaunch.start()
        // The seeding (template images rendered in the background) ends before the test goes on, so
        // that none of it runs on into the next test's database.
        idleUntil(30_000) { App.app.localProvider.room.templateDao().getTemplateCount() == 12 }
        // Navigates the main graph on top of the start screen, passing args to the destination.
        nav(controller.get()).navigate(destination, args)
        idle()
        return controller to controller.get()
    }

    /** Gives the active network Wi-Fi capabilities, which the screens' internet check reads. */
    fun connectWifi(@Suppress("UNUSED_PARAMETER") context: Context) = AppLaunch.network(connected = true)

    fun nav(activity: SingleActivity): NavController = AppLaunch.nav(activity)

    /** Runs the main looper a little past now, so that the next frame's layout also happens. */
    fun idle() = AppLaunch.runFor(50)

    /** Runs the main looper until the condition holds; work done on other threads gets time. */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Wall-clock deadline, 10 s by default; each round moves the looper 50 ms and sleeps 20
        // ms.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            idle()
            Thread.sleep(20)
        }
    }

    /** Scrolls the list to the row and returns it, once the list has laid it out. */
    fun RecyclerView.rowAt(position: Int): View {
        // A row off screen has no view holder, so scrolling first gets it laid out.
        scrollToPosition(position)
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun RecyclerView.clickAt(position: Int) {
        // One idle after the click lets its effect run.
        rowAt(position).performClick()
        idle()
    }
}
