/*
 * One-shot destinations: a match center for given ids, or the permission sheet.
 */
package com.ixlalia.match.matches

sealed class NavigationEvent {
    data class NavigateToMatchCenter(val matchdayId: String, val matchId: String) : NavigationEvent()
    data object NavigateToPermissionBottomSheet : NavigationEvent()
}
