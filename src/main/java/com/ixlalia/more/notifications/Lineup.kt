/*
 * Singleton match notification type that links the API id "matches_lineup" to its label, icon and
 * tracking value.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object Lineup : MatchNotificationType(
    apiId = "matches_lineup",
    titleRes = R.string.more_pushCenter_lineUp_label,
    iconRes = R.drawable.ic_attr_color_preferences_lineup,
    trackingValue = PushNotificationType.LINE_UP
)
