package com.ixlalia

/**
 * Events of the app that the current screen reacts to.
 */
sealed class AppEvent {
    /** The user tapped the bottom navigation item of the screen that is shown. */
    object BottomNavItemReselected : AppEvent()
}
