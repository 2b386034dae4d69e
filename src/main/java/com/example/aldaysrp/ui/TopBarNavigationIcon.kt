/*
 * Draws the burger menu button that opens the navigation drawer.
 */
package com.example.aldaysrp.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.aldaysrp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TopBarNavigationIcon(
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // open() is a suspend function that animates the drawer, so the non-suspending click handler
    // launches it in scope.
    IconButton(onClick = { scope.launch { drawerState.open() } }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_burger),
            contentDescription = "Menu",
            tint = Color.Unspecified,
            modifier = Modifier.size(28.dp)
        )
    }
}
