/*
 * Hosts a five-route Compose navigation graph that starts at "home", inside a full-size box padded
 * by the caller's insets. The class is invoked like a composable. The home and apv routes build
 * destination objects from the shared controller and version and call them with the back stack
 * entry, while announcements and changelog get callbacks that push "update".
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

class MainPageNavHost(
    private val navController: NavHostController,
    private val currentVersion: String,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding the box rather than each screen passes the insets on to every route at once.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // These route strings must match the ones passed to navigate, such as "update", or
            // navigation to them fails.
            NavHost(navController = navController, startDestination = "home") {
                // A new HomeDestination is built each time this entry composes, then invoked with
                // its NavBackStackEntry.
                composable(
                    route = "home",
                    content = {
                        HomeDestination(navController, currentVersion)(it)
                    }
                )
                composable(
                    route = "apv",
                    content = {
                        ApvDestination(navController, currentVersion)(it)
                    }
                )
                composable(
                    route = "announcements",
                    content = {
                        AnnouncementsScreen(
                            onUpdateClick = { navController.navigate("update") },
                            currentVersion = currentVersion
                        )
                    }
                )
                composable(
                    route = "changelog",
                    content = {
                        ChangelogScreen(
                            onUpdateClick = { navController.navigate("update") },
                            currentVersion = currentVersion
                        )
                    }
                )
                // In this graph, it is reached only through the callbacks of the announcements and
                // changelog routes.
                composable(
                    route = "update",
                    content = { UpdateScreen() }
                )
            }
        }
    }
}
