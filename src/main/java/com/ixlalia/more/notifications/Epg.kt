/*
 * Singleton match notification type that links the API id "matches_epg" to its label, icon and
 * tracking value.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object Epg : MatchNotificationType(
    apiId = "matches_epg",
    titleRes = R.string.more_pushCenter_epg_label,
    iconRes = R.drawable.ic_attr_color_preferences_epg,
    trackingValue = PushNotificationType.TUNE_IN_REMINDERS
)
