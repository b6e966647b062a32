package com.ixlalia.persistence

import kotlinx.coroutines.flow.Flow

/**
 * This interface provides methods to store user settings
 * */
interface Preferences {

    suspend fun setBooleanValue(key: String, value: Boolean)

    /**
     * Reads come back as a Flow while writes suspend; the default is false.
     */
    fun getBooleanValue(key: String, defaultValue: Boolean = false): Flow<Boolean>
}
