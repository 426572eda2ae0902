package com.brameren.luedu

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the host's part only. Starts the replacement server, launches the
 * app under Robolectric pointed at it, lets the splash finish, prints the screen shown with its
 * texts and saves a picture of it to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @get:Rule
    val app = AppRobot()

    @Test
    fun start() {
        app.launch().waitFor("the splash to finish") { app.currentScreen()?.javaClass?.simpleName !in setOf(null, "SplashFragment") }
        println("Screen: ${app.currentScreen()?.javaClass?.simpleName}")
        app.visibleTexts().forEach { println("  $it") }
        val file = File("target/start-screen.png")
        app.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Picture: ${file.absolutePath}")
    }
}
