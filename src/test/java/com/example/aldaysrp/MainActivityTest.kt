/*
 * Drives MainActivity end to end under Robolectric against a local MockWebServer. Each test
 * chooses replies per path, points the API base URL at the server, launches the activity, then
 * waits for text and clicks through the drawer or update flow. Checks cover home status, drawer
 * navigation and selection, flags hiding tiles, the update prompt leading to a download intent,
 * and loading then error text for a failing status call.
 */
package com.example.aldaysrp

import android.content.Intent
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.example.aldaysrp.data.Api
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Top-level, so one server instance serves every test in the JVM, and each launch only swaps its
 * dispatcher.
 */
private val server = MockWebServer()

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    // Keyed by the path after "/api/"; a fresh mutable map per test instance lets launch override
    // single replies.
    private val answers = mapOf(
        "status" to """{"online":true,"players":12,"maxPlayers":64}""",
        "apv" to """[{"name":"Cars","items":["Taxi"]}]""",
        "announcements" to """[{"title":"News","content":"At 8"}]""",
        "changelog" to """[{"version":"0.9","changes":["Map"]}]""",
        "app/latest" to """{"version":"1.1","url":"http://x"}""",
        "app/settings" to """{"apv":true,"announcements":true,"changelog":true}""",
    ).mapValues { MockResponse().setBody(it.value) }.toMutableMap()
        // Status comes last: once it shows, the other calls at start are answered.
        .apply { getValue("status").setHeadersDelay(300, TimeUnit.MILLISECONDS) }

    private fun launch(vararg changed: Pair<String, MockResponse>) {
        // Overrides are merged before the dispatcher and base URL are set, because the activity
        // starts its calls as soon as it composes.
        answers += changed
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answers[request.path!!.removePrefix("/api/")] ?: MockResponse().setResponseCode(404)
        }
        Api.baseUrl = server.url("/").toString()
        ActivityScenario.launch(MainActivity::class.java)
    }

    private fun waitFor(vararg texts: String) = texts.forEach {
        // Each text is awaited in turn, with up to ten seconds apiece.
        rule.waitUntil(10000) { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun go(tile: String) {
        // Opens the drawer from the top bar, then waits because optional tiles appear only once
        // the settings reply arrives.
        rule.onNodeWithContentDescription("Menu").performClick()
        waitFor(tile)
        rule.onNodeWithText(tile).performClick()
    }

    @Test fun startShowsHomeThenDrawerTileNavigatesAndCloses() {
        launch()
        waitFor("Online", "Players: 12 / 64")
        go("Announcements")
        waitFor("News", "• At 8")
        // The click also closes the drawer, so the Home tile is no longer shown.
        rule.onNodeWithText("Home").assertIsNotDisplayed()
        rule.onNodeWithContentDescription("Menu").performClick()
        rule.onNodeWithText("Announcements").assertIsSelected()
        rule.onNodeWithText("Home").assertIsNotSelected()
    }

    @Test fun apvAndChangelogShowTheirData() {
        launch()
        go("APV")
        waitFor("Cars", "• Taxi")
        go("Changelog")
        waitFor("0.9", "• Map")
    }

    @Test fun falseFlagHidesItsTile() {
        // "announcements" is absent from this reply, so its flag stays false just like the
        // explicit false for apv.
        launch("app/settings" to MockResponse().setBody("""{"apv":false,"changelog":true}"""))
        waitFor("Online", "Changelog")
        rule.onNodeWithText("APV").assertDoesNotExist()
        rule.onNodeWithText("Announcements").assertDoesNotExist()
    }

    @Test fun updatePromptLeadsToUpdateWhoseButtonOpensUrl() {
        launch()
        waitFor("Update available: 1.1")
        rule.onNodeWithText("Update available: 1.1").performClick()
        waitFor("Latest version: 1.1")
        rule.onNodeWithText("Download").performClick()
        // openUri leads to a VIEW intent, which Robolectric records as the next started activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://x", intent.dataString)
    }

    @Test fun noPromptWhenVersionIsCurrent() {
        // The version matches the name installed under test, so UpdatePrompt finds no difference.
        launch("app/latest" to MockResponse().setBody("""{"version":"1.0"}"""))
        waitFor("Online")
        rule.onNodeWithText("Update available: 1.0").assertDoesNotExist()
    }

    @Test fun loadingThenErrorWhenServerFails() {
        // The one-second header delay keeps the status call pending long enough to see the loading
        // text first.
        launch("status" to MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS))
        rule.onNodeWithText("Loading…").assertExists()
        waitFor("Could not load: HTTP 500 Server Error")
    }
}
