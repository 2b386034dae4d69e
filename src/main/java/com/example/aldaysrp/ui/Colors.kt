/*
 * Two colors fed into the app's dark Material color scheme.
 */
package com.example.aldaysrp.ui

import androidx.compose.ui.graphics.Color

val darkBackground = Color(0xFF1C1B22)
val textColor = Color(0xFFECEAF2)
