/*
 * Reads remote config values by key, either once or as a boolean Flow.
 */
package com.ixlalia.feature

import kotlinx.coroutines.flow.Flow

interface RemoteConfiguration {
    fun getBooleanForKey(featureKey: String): Boolean
    fun getStringForKey(featureKey: String): String
    fun subscribeBooleanForKey(featureKey: String): Flow<Boolean>
}
