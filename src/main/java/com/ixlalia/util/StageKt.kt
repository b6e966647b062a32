package com.ixlalia.util

import com.ixlalia.BuildConfig

// Stage matching the build's configured stage key, Unknown if none matches
val stage =
    listOf(Stage.Development, Stage.Approval, Stage.Production, Stage.Unknown).firstOrNull {
        // Unmatched keys fall back to Unknown; its null key matches only a null STAGE.
        BuildConfig.STAGE == it.key
    } ?: Stage.Unknown
