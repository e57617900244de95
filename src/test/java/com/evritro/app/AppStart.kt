/*
 * start points the app's settings at a freshly started local server and launches MainActivity
 * through the launcher intent. It then hands the resulting activity to show, which runs the main
 * looper, lays the window out if needed, prints the visible view tree through print, and writes a
 * PNG of the window.
 */
package com.evritro.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start command: starts the stand-in server, points the app's environment setting at it, boots the
 * real Application and launcher Activity, prints the screen, saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppStart {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val server = StandInServer().start()
        onThisMachine(app, server)
        println("stand-in server: ${server.baseUrl} (socket ${server.socketUrl})")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A failed launch is printed rather than thrown. The fallback then builds and creates the
        // activity directly, so a screen is dumped either way.
        val launched = runCatching { ActivityScenario.launch<MainActivity>(intent) }
            .onFailure { println("The first screen failed: $it") }.getOrNull()
        launched?.onActivity { show(it) } ?: show(Robolectric.buildActivity(MainActivity::class.java, intent).create().get())
        launched?.close()
        server.stop()
    }

    private fun show(activity: android.app.Activity) {
        // Advances the main looper 40 times by 50 ms, two seconds in all, so that posted work runs
        // before the screen is read.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val root = activity.window.decorView
        // An unlaid window would give a zero-sized bitmap, so the window is forced to the
        // configured 360 by 640 size.
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 360, 640)
        }
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")
    }

    private fun print(view: View, depth: Int) {
        // A view that is not visible is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName can throw for ids that have no resource entry; such views print
        // without an id.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
