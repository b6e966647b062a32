/*
 * Holds the mutable setting of a single match notification preference.
 */
package com.ixlalia.more.notifications.model

data class MatchNotificationsPreference(
	override var setting: Setting
) : UserPreferences(setting)
