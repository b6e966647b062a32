/*
 * Collects the user's notification choices, and the system-settings-off flag defaults to false.
 */
package com.ixlalia.more.notifications.model

data class NotificationsPreferences(
	val systemSettingsOff: Boolean = false,
	val breakingNews: Boolean,
	val matchesPreferences: List<MatchNotificationsPreference>,
	val clubPreferences: List<ClubNotificationPreference>
) {
	companion object {
		/**
		 * Match ids such as matches_redCard start with this prefix.
		 */
		const val MATCHES_PREFIX = "matches_"
		const val EDITORIAL = "editorial"
		const val EDITORIAL_PREFIX = "${EDITORIAL}_"
	}
}
