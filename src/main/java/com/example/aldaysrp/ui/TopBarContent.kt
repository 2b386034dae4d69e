/*
 * Builds the top app bar with the app title, a darkBackground container and a menu icon, passing
 * scope and drawerState through so the icon can open the navigation drawer.
 */
package com.example.aldaysrp.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
fun TopBarContent(
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    TopAppBar(
        title = {
            Text("AldaysRP")
        },
        navigationIcon = {
            TopBarNavigationIcon(
                scope = scope,
                drawerState = drawerState
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = darkBackground)
    )
}
