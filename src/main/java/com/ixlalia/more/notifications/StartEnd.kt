package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object StartEnd : MatchNotificationType(
	name = "matches_startEnd",
	labelRes = R.string.more_pushCenter_startEnd_label,
	logoRes = R.drawable.ic_attr_color_preferences_startend,
	pushType = PushNotificationType.HALFTIME_START_AND_ENDS)
