package com.ixlalia.more.notifications.model

/**
 * Holds the user's current notification setting.
 */
open class UserPreferences(open var setting: Setting)
