/*
 * Singleton match notification type that links the API id "matches_goal" to its label, icon and
 * tracking value.
 */
package com.ixlalia.more.notifications

import com.ixlalia.PushNotificationType
import com.ixlalia.ui.R

data object Goal : MatchNotificationType(
    apiId = "matches_goal",
    titleRes = R.string.more_pushCenter_goal_label,
    iconRes = R.drawable.ic_attr_color_preferences_goal,
    trackingValue = PushNotificationType.GOALS
)
