/*
 * Stores simple values, string sets and JSON-encoded maps in one private SharedPreferences file
 * named by the constructor argument, behind the KeyValueStore interface. Writes go through
 * apply(), except clear(), which commits. The set helpers read the stored set, copy it, change the
 * copy and write it back. The observe methods wrap a change listener in a callbackFlow and emit
 * only when the watched key changes.
 */
package com.ixlalia.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SharedPrefsKeyValueStore(
    context: Context, prefsRepoID: String
) : KeyValueStore {

    private val preferences = context.getSharedPreferences(prefsRepoID, Context.MODE_PRIVATE)

    override fun appendStringToStringSet(matchID: String, setKey: String) {
        // SharedPreferences does not allow changes to the set it returns, so the set is copied
        // before adding to it.
        val matchIDStringSet = preferences.getStringSet(setKey, LinkedHashSet())?.toMutableSet()
            ?: mutableSetOf()
        // Adding a string that is already present leaves the set unchanged, but it is still
        // written back.
        matchIDStringSet.add(matchID)
        preferences.edit().putStringSet(setKey, matchIDStringSet).apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun clear() {
        // commit() blocks until the file is written, so the store is empty once this returns.
        preferences.edit().clear().commit()
    }

    override fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun getIntValue(key: String): Int {
        // A missing key gives -1, so a stored -1 looks the same as an absent value.
        return preferences.getInt(key, -1)
    }

    override fun getLongValue(key: String): Long {
        return preferences.getLong(key, -1)
    }

    override fun <V, T> getMap(key: String, returnType: TypeToken<T>): Map<String, V> {
        // A missing key gives "{}", which Gson parses into an empty map of the type named by
        // returnType.
        val serializedMap = preferences.getString(key, "{}")

        return Gson().fromJson(
            serializedMap,
            returnType.type
        )
    }

    override fun getStringSet(key: String): Set<String> {
        return preferences.getStringSet(key, LinkedHashSet()) ?: LinkedHashSet()
    }

    override fun getStringValue(key: String, defaultValue: String?): String {
        // A null default is turned into "", so callers never get null back.
        return preferences.getString(key, defaultValue ?: "") ?: ""
    }

    override fun hasKey(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * Nothing is emitted when collection starts; the first value arrives only after the key
     * changes.
     */
    override fun observeBooleanValue(key: String, defaultValue: Boolean): Flow<Boolean> = callbackFlow {
        val listener = OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key) {
                val value = sharedPreferences?.getBoolean(key, defaultValue) ?: defaultValue
                trySend(value)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The flow stays open until its collector cancels, and then the listener is removed.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /**
     * Observe a string value
     */
    override fun observeStringValue(key: String, default: String): Flow<String> = callbackFlow {
        val listener = OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key) {
                val value = sharedPreferences?.getString(key, default) ?: default
                trySend(value)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /**
     * Observe a set of string values
     */
    override fun observeStringSet(key: String): Flow<Set<String>> = callbackFlow {
        val listener = OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key) {
                val value = sharedPreferences?.getStringSet(key, setOf()) ?: setOf()
                trySend(value)
            }
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun putValue(key: String, value: Any) {
        // Every element of a Collection is cast to String and the result is turned into a set, so
        // listOf("a","a") is stored as {"a"}.
        when (value) {
            is String -> preferences.edit().putString(key, value).apply()
            is Collection<*> -> preferences.edit().putStringSet(
                key,
                value.map { it as String }.toSet()
            ).apply()
            is Boolean -> preferences.edit().putBoolean(key, value).apply()
            is Int -> preferences.edit().putInt(key, value).apply()
            is Long -> preferences.edit().putLong(key, value).apply()
            else -> throw UnknownValueTypeException()
        }
    }

    /**
     * Removing a string that is not in the set writes the same set back.
     */
    override fun removeStringFromStringSet(matchID: String, setKey: String) {
        val matchIDStringSet = preferences.getStringSet(setKey, LinkedHashSet())?.toMutableSet()
            ?: mutableSetOf()
        matchIDStringSet.remove(matchID)
        preferences.edit().putStringSet(setKey, matchIDStringSet).apply()
    }

    override fun removeValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun <V> saveMap(key: String, map: Map<String, V>) {
        // Gson turns the map into a JSON string, which getMap reads back with a TypeToken.
        val serializedMap = Gson().toJson(map)
        preferences.edit().putString(key, serializedMap).apply()
    }

    /**
     * putValue throws this for any type it does not handle, such as Double.
     */
    class UnknownValueTypeException: Exception()
}
