/*
 * Binds the home screen to a navigation destination, giving HomeScreen the current version and a
 * callback that navigates to the "update" route.
 */
package com.example.aldaysrp.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
fun AnimatedContentScope.HomeRouteContent(
    navController: NavHostController,
    currentVersion: String,
    backStackEntry: NavBackStackEntry
) {
    val onUpdate = remember(navController) { { navController.navigate("update") } }
    HomeScreen(onUpdate, currentVersion)
}

/**
 * Returns the content lambda rather than composing it, so it can be passed where Navigation
 * Compose expects destination content that receives a back stack entry.
 */
fun HomeDestination(navController: NavHostController, currentVersion: String):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { HomeRouteContent(navController, currentVersion, it) }
