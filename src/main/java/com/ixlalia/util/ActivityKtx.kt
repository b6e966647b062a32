package com.ixlalia.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController

/** Whether the activity is laid out in landscape. */
val Activity.isInLandscapeMode: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/** Turns the screen to landscape (either side, as the sensor says): the video players show in landscape only. */
fun Activity.requestLandscapeMode() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

/**
 * Turns the screen back to portrait and shows the system bars again once the player screen
 * [playerDestinationId] has been left; while it is still the current screen (the activity is only
 * being recreated, e.g. for the landscape switch) nothing changes.
 */
@SuppressLint("SourceLockedOrientationActivity")
fun Activity.requestPortraitMode(navController: NavController, playerDestinationId: Int) {
    if (navController.currentDestination?.id == playerDestinationId) return
    WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

/** Hides the status and navigation bars; a swipe from the edge shows them for a while. */
fun Activity.enableImmersiveMode() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}
