/*
 * Holds a club's notification setting together with a logo URL that may be null.
 */
package com.ixlalia.more.notifications.model

data class ClubNotificationPreference(
	override var setting: Setting,
	val clubLogoUrl: String?
) : UserPreferences(setting)
