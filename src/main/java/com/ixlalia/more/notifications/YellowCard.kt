/*
 * Defines the yellow card match notification type by tying its server id, label, icon and tracking
 * value together.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object YellowCard : MatchNotificationType(
	apiId = "matches_yellowCard",
	titleRes = R.string.more_pushCenter_yellowCard_label,
	iconRes = R.drawable.ic_attr_color_preferences_yellowcard,
	trackingValue = PushNotificationType.YELLOW_CARDS)
