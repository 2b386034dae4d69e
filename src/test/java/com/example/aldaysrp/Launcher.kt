/*
 * Robolectric test with native graphics that launches the activity and waits up to nine seconds
 * for the "Online" status text. It then draws the window's decor view into a bitmap and writes it
 * out as a PNG.
 */
package com.example.aldaysrp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start (README): MainActivity on the default server, pictured in target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun start() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // waitUntil polls the semantics tree; if "Online" never appears within 9000 ms, the test
        // fails and nothing is written.
        rule.waitUntil(9000) { rule.onAllNodesWithText("Online").fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity {
            val view = it.window.decorView
            // The bitmap takes the decor view's size, and ARGB_8888 keeps full color; PNG is
            // lossless, so the quality 100 passed below has no effect.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
