package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object YellowCard : MatchNotificationType(
	name = "matches_yellowCard",
	labelRes = R.string.more_pushCenter_yellowCard_label,
	logoRes = R.drawable.ic_attr_color_preferences_yellowcard,
	pushType = PushNotificationType.YELLOW_CARDS)
