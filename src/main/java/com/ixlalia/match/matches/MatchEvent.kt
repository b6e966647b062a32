/*
 * Events passed to onEvent callbacks, such as the one MatchItemContent hands to MatchView.
 */
package com.ixlalia.match.matches

sealed class MatchEvent {
    data object PushPermissionDenied : MatchEvent()

    data class MatchTapped(val matchdayId: String, val matchId: String) : MatchEvent()

    data class SubscriptionNotificationTapped(val subscribe: Boolean, val match: MatchData): MatchEvent()
}
