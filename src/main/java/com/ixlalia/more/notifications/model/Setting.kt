package com.ixlalia.more.notifications.model

/**
 * A notification setting identified by [id] and whether it is checked.
 */
data class Setting(
    val id: String,
    val isChecked: Boolean
)
