/*
 * Backs RemoteConfiguration with Firebase Remote Config. The getters return the currently
 * activated values. subscribeBooleanForKey registers an update listener; when an update names the
 * key, the listener activates the fetched values and emits the key's new boolean. The companion
 * holds the key strings that FeaturesHelper reads.
 */
package com.ixlalia.feature

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RemoteConfigurationImpl(
    private val firebaseConfig: FirebaseRemoteConfig
) : RemoteConfiguration {

    override fun getBooleanForKey(featureKey: String) = firebaseConfig.getBoolean(featureKey)

    override fun getStringForKey(featureKey: String): String = firebaseConfig.getString(featureKey)

    override fun subscribeBooleanForKey(featureKey: String): Flow<Boolean> {
        // Cleared when the flow is closed so later config updates are ignored
        var listening = true
        // Each collection runs this block again and registers a new listener.
        return callbackFlow {
            val configUpdateListener = object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    if (!listening) return
                    // Updates for other keys are ignored. activate must complete before
                    // getBoolean, or the old value would be read.
                    if (configUpdate.updatedKeys.contains(featureKey)) {
                        firebaseConfig.activate().addOnCompleteListener {
                            // trySend does not suspend, and it returns a failure instead of
                            // throwing once the channel is closed.
                            trySend(firebaseConfig.getBoolean(featureKey))
                            Log.d("FirebaseRemoteConfig", "Update arrived for $featureKey")
                        }
                    }
                }

                // Errors are only logged, and the flow stays open without emitting anything.
                override fun onError(error: FirebaseRemoteConfigException) {
                    Log.d("FirebaseRemoteConfig", "Something went wrong while getting Config updates: $error")
                }
            }
            firebaseConfig.addOnConfigUpdateListener(configUpdateListener)
            // Suspends until the collector cancels, then clears the flag so that later updates
            // emit nothing.
            awaitClose { listening = false }
        }
    }

    companion object {
        /**
         * These strings are passed directly to the Firebase getters, so changing one changes which
         * remote value is read.
         */
        const val REMOTE_CONFIG_KEY_GAMES_WHITELIST = "games_whitelist"
        const val REMOTE_CONFIG_KEY_HAS_FORCED_UPDATE = "hasForcedUpdate"
        const val REMOTE_CONFIG_KEY_REVIEW_PROMPTS = "display_reviewPrompts"
        const val REMOTE_CONFIG_KEY_BUNDESLIGA_MATCH_FACTS = "display_bmfs2122"
        const val REMOTE_CONFIG_KEY_RECOMMENDATIONS = "display_recommendations"
        const val REMOTE_CONFIG_KEY_VIDEO = "video_group"
        const val REMOTE_CONFIG_KEY_WIDEVINE_LICENSE_SERVER_URL = "jwp_widevine_license_server_url"
        const val REMOTE_CONFIG_KEY_FIREBASE_URL_LIST = "firebase_database_array"
    }
}
