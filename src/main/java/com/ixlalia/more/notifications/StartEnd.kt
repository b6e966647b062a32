/*
 * Defines the match start and end notification type, which is tracked as the halftime start and
 * end kind.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object StartEnd : MatchNotificationType(
	apiId = "matches_startEnd",
	titleRes = R.string.more_pushCenter_startEnd_label,
	iconRes = R.drawable.ic_attr_color_preferences_startend,
	trackingValue = PushNotificationType.HALFTIME_START_AND_ENDS)
