package com.evvolin.usarec.asvab

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: it does the launcher's part under Robolectric and no more. It starts
 * the manifest's launcher activity, follows the activities that the app starts while it loads its content,
 * then prints the screen it lands on (activity and visible texts) and saves a PNG of it to target/screen.png.
 * Surefire leaves it out of `mvn test`; `mvn -q test -Dtest=LaunchApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LaunchApp {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var controller = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var lastStart = System.currentTimeMillis()
        while (System.currentTimeMillis() - lastStart < QUIET_MILLIS || controller.get().isFinishing) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val previous = controller
                controller = start(next)
                previous.pause().stop()
                if (previous.get().isFinishing) previous.destroy()
                lastStart = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        val activity = controller.get()
        println("Screen: ${activity.javaClass.simpleName}")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): ActivityController<Activity> {
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The app has landed once no activity has started for this long. */
        const val QUIET_MILLIS = 3000L
    }
}
