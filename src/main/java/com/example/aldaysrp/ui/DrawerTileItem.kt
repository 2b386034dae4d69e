/*
 * Renders one drawer entry as a Material navigation item with a text label, passing selection and
 * click through unchanged.
 */
package com.example.aldaysrp.ui

import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun DrawerTileItem(label: String, selected: Boolean, onClick: () -> Unit) {
    NavigationDrawerItem(label = { Text(label) }, selected = selected, onClick = onClick)
}
