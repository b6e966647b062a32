package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object RedCard : MatchNotificationType(
	name = "matches_redCard",
	labelRes = R.string.more_pushCenter_redCard_label,
	logoRes = R.drawable.ic_attr_color_preferences_redcard,
	pushType = PushNotificationType.RED_CARDS)
