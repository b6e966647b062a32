/*
 * Singleton match notification type that links the API id "matches_editorial" to its label, icon
 * and tracking value.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object Editorial : MatchNotificationType(
    apiId = "matches_editorial",
    titleRes = R.string.more_pushCenter_editorial_label,
    iconRes = R.drawable.ic_attr_color_preferences_news,
    trackingValue = PushNotificationType.MATCH_NEWS
)
