/*
 * Binds the APV screen to a navigation destination, giving APVScreen the current version and a
 * callback that navigates to the "update" route.
 */
package com.example.aldaysrp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
fun AnimatedContentScope.ApvRouteContent(
    navController: NavHostController,
    currentVersion: String,
    backStackEntry: NavBackStackEntry
) {
    // Keyed on navController, so the same lambda is reused across recompositions until the
    // controller changes.
    val onUpdate = remember(navController) { { navController.navigate("update") } }
    APVScreen(onUpdate, currentVersion)
}

fun ApvDestination(navController: NavHostController, currentVersion: String):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ApvRouteContent(navController, currentVersion, it) }
