/*
 * Screen state for notification preferences: the shared State plus preferences, which stay null
 * until they are supplied.
 */
package com.ixlalia.more.notifications

import com.ixlalia.State
import com.ixlalia.ViewState
import com.ixlalia.more.notifications.model.NotificationsPreferences

data class NotificationsPreferenceViewState(
    override val state: State,
    val notificationsPreferences: NotificationsPreferences? = null
) : ViewState
