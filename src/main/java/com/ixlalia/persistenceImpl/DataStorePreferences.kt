/*
 * Reads and writes boolean flags in a DataStore of preferences, turning each plain string key into
 * a boolean preference key. Reads return a Flow that emits again whenever the stored data changes.
 */
package com.ixlalia.persistenceImpl

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class DataStorePreferences(
    private val dataStore: DataStore<Preferences>
) : com.ixlalia.persistence.Preferences {

    override fun getBooleanValue(key: String, value: Boolean): Flow<Boolean> {
        return dataStore.data.map {
            // A key that was never set yields the caller's value as the default, so an unset key
            // read with false emits false.
            it[booleanPreferencesKey(key)] ?: value
        }
    }

    override suspend fun setBooleanValue(key: String, value: Boolean) {
        dataStore.edit {
            it[booleanPreferencesKey(key)] = value
        }
    }
}
