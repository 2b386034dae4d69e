/*
 * Turns a suspend call on the API service into Compose state and renders it. rememberLoad starts
 * the call once and exposes null, a success or a failure. ApiScreen lays out a scrolling column,
 * optionally topped by an update prompt, then shows the caller's content, loading text or the
 * error message. UpdatePrompt reuses rememberLoad to fetch the latest version and compare it with
 * the installed one.
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.aldaysrp.data.Api
import com.example.aldaysrp.data.ApiService

/** Null while the call runs, then its value or what it threw (HttpException, IOException). */
@Composable
fun <T> rememberLoad(load: suspend ApiService.() -> T): Result<T>? {
    // remember keeps the result across recompositions, and the Unit key runs the call only once
    // while this composable stays in the composition.
    val result = remember { mutableStateOf<Result<T>?>(null) }
    LaunchedEffect(Unit) { result.value = runCatching { Api.service.load() } }
    return result.value
}

@Composable
fun <T> ApiScreen(
    load: suspend ApiService.() -> T,
    onUpdate: (() -> Unit)? = null,
    currentVersion: String = "",
    content: @Composable (T) -> Unit
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (onUpdate != null) UpdatePrompt(currentVersion, onUpdate)
        // fold renders success through content and failure as its message; a null result falls
        // through the elvis to the loading text.
        rememberLoad(load)?.fold({ content(it) }, { Text("Could not load: ${it.message}") }) ?: Text("Loading…")
    }
}

@Composable
fun UpdatePrompt(currentVersion: String, onUpdate: () -> Unit) {
    // getOrNull drops a failed version check, so an error shows no button at all.
    val latest = rememberLoad { getLatestAppVersion() }?.getOrNull()
    // This is plain string inequality, not ordering: "1.0" against "1.1" shows the button, and so
    // would any other difference.
    if (latest != null && latest.version != currentVersion) {
        Button(onClick = onUpdate) { Text("Update available: ${latest.version}") }
    }
}
