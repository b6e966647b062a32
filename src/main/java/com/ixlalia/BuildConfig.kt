package com.ixlalia

/**
 * The build's settings, as Gradle's generated BuildConfig would hold them. The back-end base URLs
 * are settings: a run or a test points them elsewhere with the system properties named here.
 */
object BuildConfig {
    const val APPLICATION_ID = "com.ixlalia"
    const val VERSION_NAME = "3.56.1"
    const val VERSION_CODE = 35601

    /** development, approval or production (see util.Stage). */
    val STAGE: String = System.getProperty("dfl.stage", "production")

    /** The app's API (DFLCoreService). */
    val API_BASE_URL: String = System.getProperty("dfl.api.baseUrl", "https://api.sportsapp.example/")

    /** The push API (DFLPushService); its paths start at the host's root. */
    val PUSH_BASE_URL: String = System.getProperty("dfl.push.baseUrl", "https://api.sportsapp.example/")

    /** The sign-in service (Okta): token, introspect and profile endpoints. */
    val AUTH_BASE_URL: String = System.getProperty("dfl.auth.baseUrl", "https://auth.sportsapp.example/")

    /** The stories back end (BFF, Ktor client of the NetworkModule). */
    val STORIES_BASE_URL: String = System.getProperty("dfl.stories.baseUrl", "https://bff.sportsapp.example/")

    /** The Evrato project URL (its miccfg.json names the project's static host and id). */
    val EVRATO_BASE_URL: String = System.getProperty("dfl.evrato.baseUrl", "https://cdn.evrato.example/")

    /** The live-stream playout service (DRM tokens). */
    val PLAYOUT_BASE_URL: String = System.getProperty("dfl.playout.baseUrl", "https://api.playout.example/")

    /** When set, the media host asked for single clips (v2/media/<id>) instead of the playlist's own host. */
    val MEDIA_BASE_URL: String? = System.getProperty("dfl.media.baseUrl")
}
