/*
 * Runs the whole app once against servers on this machine and leaves a picture of the first
 * screen. The base-URL system properties are set before the app starts, so its DI modules can read
 * them. The finally block removes the properties and stops the servers whatever show throws. show
 * waits 2 s of looper time past the splash, then prints and draws what the activity displays.
 */
package com.dorlera.makeupdesign

import android.graphics.Bitmap
import android.graphics.Canvas
import com.dorlera.aistub.AiServerStub
import com.dorlera.makeupdesign.di.AiWorksDiModule
import com.dorlera.makeupdesign.di.WorksDiModule
import com.obrinex.bemetrics.BemetricsServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -q test -Dtest=AppStart`): starts the stand-in servers on this machine
 * (AI generation, works, bemetrics) and points the app at them, starts the app from its launcher
 * intent, runs it past the splash, prints the screen that shows and draws it into target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val ai = AiServerStub()
        val works = worksstub.WorksServer.start(0)
        val bemetrics = BemetricsServer.start()
        System.setProperty(AiWorksDiModule.BASE_URL_PROPERTY, ai.baseUrl())
        System.setProperty(WorksDiModule.BASE_URL_PROPERTY, works.baseUrl())
        try {
            show()
        } finally {
            System.clearProperty(AiWorksDiModule.BASE_URL_PROPERTY)
            System.clearProperty(WorksDiModule.BASE_URL_PROPERTY)
            ai.close()
            works.stop()
            bemetrics.stop()
        }
    }

    private fun show() {
        val activity = AppLaunch.start().get()
        AppLaunch.runFor(2_000)
        println("App started; the screen that shows: ${AppLaunch.destination(activity)}")
        val root = activity.window.decorView
        // By now the decor view has been measured and laid out, so its width and height size the
        // bitmap. NATIVE graphics mode makes the draw put real pixels into it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }
}
