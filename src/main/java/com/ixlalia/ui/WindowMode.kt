/*
 * Lists each main screen layout as a fixed set of flags for the toolbar, up navigation,
 * competition switch, title, more menu, bottom navigation, skip button and back icon. Later
 * entries pass their first arguments by position, so the order of the constructor parameters
 * matters. Reordering those parameters would silently change those entries. skipButtonVisible and
 * switchToBackNavIcon default to false.
 */
package com.ixlalia.ui

/**
 * Defines parameters for the Main App Screen
 */
enum class WindowMode(
    val toolBarVisible: Boolean,
    val homeAsUpEnabled: Boolean,
    val competitionSwitchVisible: Boolean,
    val screenTitleVisible: Boolean,
    val moreMenuVisible: Boolean,
    val bottomNavigationVisible: Boolean,
    val skipButtonVisible: Boolean = false,
    val switchToBackNavIcon: Boolean = false,
) {

    /**
     * Screen in fullscreen mode
     */
    FULL_SCREEN(
        toolBarVisible = false,
        homeAsUpEnabled = false,
        competitionSwitchVisible = false,
        screenTitleVisible = false,
        moreMenuVisible = false,
        bottomNavigationVisible = false,
        skipButtonVisible = false,
        switchToBackNavIcon = false
    ),

    /**
     * Screen as modal dialog
     */
    MODAL(
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        switchToBackNavIcon = false
    ),

    /**
     * Normal screen mode
     */
    NORMAL(
        true,
        false,
        true,
        false,
        true,
        true,
        false,
        switchToBackNavIcon = false
    ),

    // Custom privacy onboarding
    CUSTOM_PRIVACY_INTRO(
        true,
        false,
        false,
        true,
        false,
        false,
        false,
        switchToBackNavIcon = false
    ),
    /**
     * Same flags as CUSTOM_PRIVACY_INTRO except that up navigation is enabled and the nav icon
     * switches to back.
     */
    CUSTOM_PRIVACY_ONBOARDING(
        true,
        true,
        false,
        true,
        false,
        false,
        false,
        switchToBackNavIcon = true
    ),

    // Custom club selection onboarding
    CUSTOM_CLUB_SELECTION_ONBOARDING(
        true,
        false,
        false,
        true,
        false,
        false,
        skipButtonVisible = true,
        switchToBackNavIcon = false
    ),
    /**
     * Like CUSTOM_CLUB_SELECTION_ONBOARDING, with the skip button still shown, but it adds up
     * navigation and the back icon.
     */
    CUSTOM_CLUB_SELECTION(
        true,
        true,
        false,
        true,
        false,
        false,
        skipButtonVisible = true,
        switchToBackNavIcon = true
    ),
    /**
     * The only custom mode that shows the competition switch. Like NORMAL, it hides the title, but
     * it also drops the more menu and bottom navigation.
     */
    CUSTOM_EDIT_CLUBS(
        true,
        true,
        competitionSwitchVisible = true,
        screenTitleVisible = false,
        moreMenuVisible = false,
        bottomNavigationVisible = false,
        skipButtonVisible = false,
        switchToBackNavIcon = false
    ),

    // Custom sign up
    CUSTOM_SIGNUP(
        true,
        true,
        false,
        true,
        false,
        false,
        false,
        switchToBackNavIcon = true
    ),
    /**
     * CUSTOM_SIGNUP with up navigation disabled and no switch to the back icon.
     */
    CUSTOM_SIGNUP_NO_BACK_NAV(
        true,
        false,
        false,
        true,
        false,
        false,
        false,
        switchToBackNavIcon = false
    ),
    /**
     * Enables up navigation like CUSTOM_SIGNUP but leaves the nav icon unswitched.
     */
    CUSTOM_SIGNUP_BACK_NAV_X(
        true,
        true,
        false,
        true,
        false,
        false,
        false,
        switchToBackNavIcon = false
    )

}
