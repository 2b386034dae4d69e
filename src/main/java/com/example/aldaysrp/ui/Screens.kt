/*
 * Each screen pairs one API call with a renderer through ApiScreen. The four content screens pass
 * the update callback and installed version, so the update prompt sits above them. UpdateScreen
 * omits both and so shows no prompt. List replies are drawn through Entry as titles with bullet
 * lines.
 */
package com.example.aldaysrp.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler

@Composable
fun HomeScreen(onUpdate: () -> Unit, currentVersion: String) =
    ApiScreen({ getServerStatus() }, onUpdate, currentVersion) {
        // Here it is the ServerStatus; players 12 and maxPlayers 64 render as "Players: 12 / 64".
        Text(if (it.online) "Online" else "Offline")
        Text("Players: ${it.players} / ${it.maxPlayers}")
    }

@Composable
fun APVScreen(onUpdate: () -> Unit, currentVersion: String) =
    ApiScreen({ getAPVCategories() }, onUpdate, currentVersion) { it.forEach { Entry(it.name, it.items) } }

/**
 * An announcement's single content string is wrapped in a one-item list, so Entry draws it as one
 * bullet.
 */
@Composable
fun AnnouncementsScreen(onUpdateClick: () -> Unit, currentVersion: String) =
    ApiScreen({ getAnnouncements() }, onUpdateClick, currentVersion) { it.forEach { Entry(it.title, listOf(it.content)) } }

@Composable
fun ChangelogScreen(onUpdateClick: () -> Unit, currentVersion: String) =
    ApiScreen({ getChangelog() }, onUpdateClick, currentVersion) { it.forEach { Entry(it.version, it.changes) } }

@Composable
fun UpdateScreen() = ApiScreen({ getLatestAppVersion() }) {
    // The handler is read during composition because composition locals cannot be read inside the
    // click callback.
    val uriHandler = LocalUriHandler.current
    Text("Latest version: ${it.version}")
    Button(onClick = { uriHandler.openUri(it.url) }) { Text("Download") }
}

@Composable
private fun Entry(title: String, lines: List<String>) {
    Text(title)
    // Each line gets its own bullet-prefixed Text under the title.
    lines.forEach { Text("• $it") }
}
