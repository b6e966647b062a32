package com.ixlalia.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

/**
 * Placeholder image for previews: the drawable [debugPreview] in inspection mode (Android Studio
 * previews), none in the running app, where images show once loaded.
 */
@Composable
fun debugPlaceholder(@DrawableRes debugPreview: Int): Painter? =
    if (LocalInspectionMode.current) painterResource(id = debugPreview) else null
