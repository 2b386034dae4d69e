/*
 * Fills the navigation drawer with a title and one tile per route. Home and Update always appear,
 * while APV, Announcements and Changelog appear only when their flag in appSettings is true. A
 * tile is highlighted when currentRoute equals its route name. Tapping a tile navigates to that
 * route with launchSingleTop and then closes the drawer in the given scope. Because the flags are
 * read through appSettings.value, changing one recomposes the drawer and adds or removes tiles.
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.aldaysrp.data.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.DrawerSheetContent(
    currentRoute: String?,
    navController: NavHostController,
    scope: CoroutineScope,
    drawerState: DrawerState,
    appSettings: MutableState<AppSettings>,
) {
    Spacer(Modifier.height(32.dp))
    Text("AldaysRP", modifier = Modifier.padding(horizontal = 20.dp), color = textColor, fontSize = 24.sp)
    Spacer(Modifier.height(24.dp))

    // A null currentRoute matches no tile, so no tile is highlighted.
    val isHome = currentRoute == "home"
    // navigate runs at once, while drawerState.close() suspends during the closing animation, so
    // it is launched in scope. launchSingleTop stops a tap on the current route from stacking a
    // duplicate destination.
    val onHome = remember<() -> Unit>(navController, scope, drawerState) { { navController.navigate("home") { launchSingleTop = true }; scope.launch { drawerState.close() } } }
    DrawerTileItem("Home", isHome, onHome)

    // For example, with apv false and the other two flags true, the drawer shows Home,
    // Announcements, Changelog and Update.
    if (appSettings.value.apv) {
        val isApv = currentRoute == "apv"
        val onApv = remember<() -> Unit>(navController, scope, drawerState) { { navController.navigate("apv") { launchSingleTop = true }; scope.launch { drawerState.close() } } }
        DrawerTileItem("APV", isApv, onApv)
    }

    if (appSettings.value.announcements) {
        val isAnnouncements = currentRoute == "announcements"
        val onAnnouncements = remember<() -> Unit>(navController, scope, drawerState) { { navController.navigate("announcements") { launchSingleTop = true }; scope.launch { drawerState.close() } } }
        DrawerTileItem("Announcements", isAnnouncements, onAnnouncements)
    }

    if (appSettings.value.changelog) {
        val isChangelog = currentRoute == "changelog"
        val onChangelog = remember<() -> Unit>(navController, scope, drawerState) { { navController.navigate("changelog") { launchSingleTop = true }; scope.launch { drawerState.close() } } }
        DrawerTileItem("Changelog", isChangelog, onChangelog)
    }

    // Update item - always at bottom
    val isUpdate = currentRoute == "update"
    val onUpdate = remember<() -> Unit>(navController, scope, drawerState) { { navController.navigate("update") { launchSingleTop = true }; scope.launch { drawerState.close() } } }
    DrawerTileItem("Update", isUpdate, onUpdate)
}
