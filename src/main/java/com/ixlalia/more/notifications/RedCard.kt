/*
 * Defines the red card match notification type by tying its server id, label, icon and tracking
 * value together.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object RedCard : MatchNotificationType(
	apiId = "matches_redCard",
	titleRes = R.string.more_pushCenter_redCard_label,
	iconRes = R.drawable.ic_attr_color_preferences_redcard,
	trackingValue = PushNotificationType.RED_CARDS)
