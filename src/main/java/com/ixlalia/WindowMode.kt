package com.ixlalia

/**
 * The Window Mode describes the look and feel of the current visible screen.
 *
 * @param showsToolbar `true` when a toolbar with back button shall be displayed
 * @param isDismissible `true` when a user can exit the screen by dragging it out of the screen
 * @param showsStatusBar `true` when the status bar shall be visible
 * @param isTransparent `true` when the screen shall have a transparent status bar and navigation bar
 * @param showsBottomBar `true` when the bottom navigation bar shall be visible
 * @param hidesNavigation `true` when the navigation shall be hidden
 * @param isCloseable `true` when there's a close (cross) X button displayed
 * @param allowsBack `true` when back button exits this screen
 */
enum class WindowMode(

    val showsToolbar: Boolean,
    val isDismissible: Boolean,
    val showsStatusBar: Boolean,
    val isTransparent: Boolean,
    val showsBottomBar: Boolean,
    val hidesNavigation: Boolean,
    val isCloseable: Boolean = false,
    val allowsBack: Boolean = false

) {

    /**
     * Every flag is false here, including the defaulted isCloseable and allowsBack.
     */
    FULL_SCREEN(
        showsToolbar = false,
        isDismissible = false,
        showsStatusBar = false,
        isTransparent = false,
        showsBottomBar = false,
        hidesNavigation = false,
    ),

    MODAL(
        showsToolbar = true,
        isDismissible = true,
        showsStatusBar = false,
        isTransparent = false,
        showsBottomBar = false,
        hidesNavigation = false
    ),

    /**
     * NORMAL is the only mode that shows the bottom bar and the only one with hidesNavigation set.
     */
    NORMAL(
        showsToolbar = true,
        isDismissible = false,
        showsStatusBar = true,
        isTransparent = false,
        hidesNavigation = true,
        showsBottomBar = true
    ),

    CUSTOM_PRIVACY_INTRO(
        showsToolbar = true,
        isDismissible = false,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false
    ),

    CUSTOM_PRIVACY_ONBOARDING(
        showsToolbar = true,
        isDismissible = true,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false,
        allowsBack = true
    ),

    /**
     * Unlike CUSTOM_CLUB_SELECTION, this can only be left with the close button: it is neither
     * dismissible nor does back exit it.
     */
    CUSTOM_CLUB_SELECTION_ONBOARDING(
        showsToolbar = true,
        isDismissible = false,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false,
        isCloseable = true
    ),

    CUSTOM_CLUB_SELECTION(
        showsToolbar = true,
        isDismissible = true,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false,
        isCloseable = true,
        allowsBack = true
    ),


    /**
     * The only custom mode that shows the status bar and is not transparent.
     */
    CUSTOM_EDIT_CLUBS(
        showsToolbar = true,
        isDismissible = true,
        showsStatusBar = true,
        isTransparent = false,
        showsBottomBar = false,
        hidesNavigation = false
    ),

    CUSTOM_SIGNUP(
        showsToolbar = true,
        isDismissible = true,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false,
        allowsBack = true
    ),

    /**
     * Compared with CUSTOM_SIGNUP, this can be neither dismissed nor left with back.
     */
    CUSTOM_SIGNUP_NO_BACK_NAV(
        showsToolbar = true,
        isDismissible = false,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false
    ),

    /**
     * Matches CUSTOM_SIGNUP except that allowsBack is false. isCloseable keeps its default of
     * false.
     */
    CUSTOM_SIGNUP_BACK_NAV_X(
        showsToolbar = true,
        isDismissible = true,
        showsStatusBar = false,
        isTransparent = true,
        showsBottomBar = false,
        hidesNavigation = false
    )
}
