/*
 * Builds the app's single screen: it reads the installed version name, applies a dark Material
 * color scheme, and wraps a scaffold in a modal navigation drawer whose body is the navigation
 * host. Settings are fetched once from the server and passed to the drawer content, which decides
 * which tiles to offer. The drawer and top bar share one drawer state and coroutine scope, so
 * either can open or close the drawer. The current route goes to the drawer, and the version name
 * goes to the nav host for its screens.
 */
package com.example.aldaysrp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.example.aldaysrp.data.Api
import com.example.aldaysrp.data.AppSettings
import com.example.aldaysrp.ui.MainPageNavHost
import com.example.aldaysrp.ui.ModalDrawerContent
import com.example.aldaysrp.ui.TopBarContent
import com.example.aldaysrp.ui.darkBackground
import com.example.aldaysrp.ui.textColor

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // versionName may be null; orEmpty yields a String that screens can compare with the
        // server's latest version.
        val currentVersion = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        setContent {
            MaterialTheme(darkColorScheme(background = darkBackground, onBackground = textColor, onSurface = textColor)) {
                val navController = rememberNavController()
                val drawerState = rememberDrawerState(DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                // remember keeps the settings across recompositions, and a default AppSettings
                // starts with every flag false.
                val appSettings = remember { mutableStateOf(AppSettings()) }
                // A failed call leaves the defaults, which hide the optional tiles.
                LaunchedEffect(Unit) { runCatching { appSettings.value = Api.service.getAppSettings() } }
                // Read as state, so the route is recomputed on every back stack change and the
                // drawer always gets the current destination.
                val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
                ModalNavigationDrawer(
                    drawerContent = { ModalDrawerContent(currentRoute, navController, scope, drawerState, appSettings) },
                    drawerState = drawerState
                ) {
                    Scaffold(topBar = { TopBarContent(scope, drawerState) }) {
                        // MainPageNavHost(...) returns a function, which is called here with the
                        // Scaffold's content padding.
                        MainPageNavHost(navController, currentVersion)(it)
                    }
                }
            }
        }
    }
}
