package com.ixlalia.model

/** Holds the app's [Contest] configuration. */
data class AppConfiguration(
    /** [Contest]s mapped by their key. */
    val contests: Map<String, Contest>,
    /** Last updated date with time. */
    val lastUpdateTime: String,
) : BaseModel() {}
