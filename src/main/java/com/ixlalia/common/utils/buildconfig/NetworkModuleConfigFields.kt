package com.ixlalia.common.utils.buildconfig

import java.io.File

/**
 * The build's settings for the Ktor client of the NetworkModule (the app's back end for stories).
 */
data class NetworkModuleConfigFields(
    val bffUrl: String,
    val apiKey: String,
    val buildVersionName: String,
    val isDebug: Boolean,
    val cacheDir: File,
)
