/*
 * Reads flags and settings from RemoteConfiguration and turns them into typed values. JSON strings
 * are parsed with Gson, and booleans are read directly. Goal clips availability combines a config
 * variant string with the login state from AuthClient. getForcedUpdate returns a StateFlow that
 * starts from the current value and follows later updates. isFeatureAvailable maps each Feature to
 * one of these reads.
 */
package com.ixlalia.feature

import com.ixlalia.account.AuthClient
import com.ixlalia.feature.FeatureAvailability.AVAILABLE
import com.ixlalia.feature.FeatureAvailability.AVAILABLE_LOGIN_REQUIRED
import com.ixlalia.feature.FeatureAvailability.UNAVAILABLE
import com.ixlalia.firebase.FirebaseUrlListResponse
import com.ixlalia.model.game.GamesWhitelistResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.StateFlow

class FeaturesHelper(
    private val remoteConfig: RemoteConfiguration,
    private val authClient: AuthClient,
) {

    /**
     * The config string must be JSON for FirebaseUrlListResponse, and malformed JSON makes Gson
     * throw JsonSyntaxException.
     */
    fun getFirebaseDatabaseUrls() = remoteConfig
        .getStringForKey(
            RemoteConfigurationImpl.REMOTE_CONFIG_KEY_FIREBASE_URL_LIST
        )
        .let {
            Gson().fromJson(it, FirebaseUrlListResponse::class.java)
        }
        .firebaseDatabaseUrls

    /**
     * The initial value is read at once, so the StateFlow holds the current flag before any update
     * arrives. Each call starts a new eager collection with its own listener.
     */
    fun getForcedUpdate(): StateFlow<Boolean> = remoteConfig.subscribeBooleanForKey(
        RemoteConfigurationImpl.REMOTE_CONFIG_KEY_HAS_FORCED_UPDATE
    ).toEagerStateFlow(
        remoteConfig.getBooleanForKey(
            RemoteConfigurationImpl.REMOTE_CONFIG_KEY_HAS_FORCED_UPDATE
        )
    )

    fun getGamesWhiteList() = remoteConfig
        .getStringForKey(
            RemoteConfigurationImpl.REMOTE_CONFIG_KEY_GAMES_WHITELIST
        )
        .let {
            Gson().fromJson(it, GamesWhitelistResponse::class.java)
        }
        .gamesWhitelist

    /**
     * Pairs the variant string with the login state. For example,
     * "home_goalClipsSnippet_displayedLoggedIn" paired with false gives AVAILABLE_LOGIN_REQUIRED,
     * and the same variant paired with true gives AVAILABLE. "home_goalClipsSnippet_displayedFree"
     * gives AVAILABLE whatever the login state, and any other string gives UNAVAILABLE.
     */
    fun getGoalClipsAvailability(): FeatureAvailability {
        val goalVariantKey = remoteConfig.getStringForKey(
            RemoteConfigurationImpl.REMOTE_CONFIG_KEY_VIDEO
        ) to authClient.isLoggedIn()

        return when {
            goalVariantKey == "home_goalClipsSnippet_displayedFree" to true ||
                    goalVariantKey == "home_goalClipsSnippet_displayedFree" to false ||
                    goalVariantKey == "home_goalClipsSnippet_displayedLoggedIn" to true ->
                AVAILABLE
            goalVariantKey == "home_goalClipsSnippet_displayedLoggedIn" to false ->
                AVAILABLE_LOGIN_REQUIRED
            else -> UNAVAILABLE
        }
    }

    /**
     * Returns the raw config string without parsing it.
     */
    fun getJwpWidevineLicenseServerUrl() = remoteConfig.getStringForKey(
        RemoteConfigurationImpl.REMOTE_CONFIG_KEY_WIDEVINE_LICENSE_SERVER_URL
    )

    /**
     * Goal clips count as available even when a login is still required.
     */
    fun isFeatureAvailable(feature: Feature): Boolean = when (feature) {
        Feature.GOAL_CLIPS -> getGoalClipsAvailability().let {
            (it == AVAILABLE) || (it == AVAILABLE_LOGIN_REQUIRED)
        }
        Feature.MATCH_FACTS -> remoteConfig.getBooleanForKey(
            RemoteConfigurationImpl.REMOTE_CONFIG_KEY_BUNDESLIGA_MATCH_FACTS
        )
        Feature.RECOMMENDATIONS -> remoteConfig.getBooleanForKey(
            RemoteConfigurationImpl.REMOTE_CONFIG_KEY_RECOMMENDATIONS
        )
    }
}
