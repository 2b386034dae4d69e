/*
 * Wraps the drawer tiles in a Material 3 modal drawer sheet with a darkBackground container. Every
 * argument is passed unchanged to DrawerSheetContent, which needs the ColumnScope that the sheet's
 * content lambda supplies.
 */
package com.example.aldaysrp.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.aldaysrp.data.AppSettings
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

@Composable
fun ModalDrawerContent(
    currentRoute: String?,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    appSettings: MutableState<AppSettings>,
) {
    // drawerState must be the state that drives the enclosing drawer, since the tiles close the
    // drawer through this object.
    ModalDrawerSheet(
        drawerContainerColor = darkBackground,
        content = {
            DrawerSheetContent(
                currentRoute = currentRoute,
                navController = navController,
                scope = scope,
                drawerState = drawerState,
                appSettings = appSettings
            )
        }
    )
}
