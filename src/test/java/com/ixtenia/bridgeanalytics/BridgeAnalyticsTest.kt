/*
 * Checks that one logEvent call reaches three outputs: the local BemetricsServer over HTTP,
 * Amplitude, and Mixpanel's on-device database. Reflection on private fields finds the
 * AmplitudePlatform's Amplitude instance, and an enrichment plugin added to it records each event.
 * Mixpanel is checked by reading its events table directly. Delivery is asynchronous, so every
 * wait polls with the main looper idled between tries.
 */
package com.ixtenia.bridgeanalytics

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.dorlera.makeupdesign.utils.logEvent
import com.ixtenia.bridgeanalytics.amplitude.AmplitudePlatform
import com.obrinex.bemetrics.BemetricsServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeAnalyticsTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = BemetricsServer.start()

    @After
    fun stopServer() = server.stop()

    /**
     * Returns the first non-null value, polling up to 500 times 20 ms, about 10 seconds.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived in time")
    }

    /**
     * getDeclaredField sees only fields declared on the exact class, not inherited ones, and a
     * null value throws.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    @Test
    fun screenEventReachesBemetricsAmplitudeAndMixpanel() {
        // App.onCreate has started BridgeAnalytics.
        val amplitudeEvents = CopyOnWriteArrayList<BaseEvent>()
        val platforms = BridgeAnalytics.getInstance().field("platforms") as List<*>
        (platforms.filterIsInstance<AmplitudePlatform>().single().field("amplitude") as Amplitude).add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: Amplitude
            override fun execute(event: BaseEvent) = event.also { amplitudeEvents += it }
        })

        logEvent("choose_collection", "Name", "nude")

        val sent = waitFor { server.events.firstOrNull { it["event_name"].asString == "choose_collection" } }
        // Properties arrive as an array of name/value objects, and exactly one is expected.
        val property = sent["event_properties"].asJsonArray.single().asJsonObject
        assertEquals("Name" to "nude", property["name"].asString to property["value"].asString)
        assertEquals("android.577998.google-play", sent["inner_id"].asString)

        val amplitudeEvent = waitFor { amplitudeEvents.firstOrNull { it.eventType == "choose_collection" } }
        assertEquals("nude", amplitudeEvent.eventProperties?.get("Name"))

        val mixpanelEvent = waitFor {
            // runCatching turns a database or table that doesn't exist yet into null, so the wait
            // keeps polling until the event has been written.
            runCatching {
                SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                    db.rawQuery("SELECT data FROM events", null).use { c ->
                        generateSequence { if (c.moveToNext()) org.json.JSONObject(c.getString(0)) else null }
                            .firstOrNull { it.getString("event") == "choose_collection" }
                    }
                }
            }.getOrNull()
        }
        assertEquals("nude", mixpanelEvent.getJSONObject("properties").getString("Name"))
    }
}
