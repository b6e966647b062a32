/*
 * Contract for a key-value store of strings, numbers, booleans, string sets and maps, with
 * Flow-based observation of strings, booleans and sets; getMap takes a Gson TypeToken so the
 * generic map type is available at runtime despite erasure.
 */
package com.ixlalia.persistence

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.Flow

interface KeyValueStore {

    fun putValue(key: String, value: Any)

    fun removeValue(key: String)

    fun clear()

    /**
     * The return type is non-null even though defaultValue may be null.
     */
    fun getStringValue(key: String, defaultValue: String? = null): String

    fun getIntValue(key: String): Int

    fun getLongValue(key: String): Long

    fun observeStringValue(key: String, defaultValue: String): Flow<String>

    fun observeBooleanValue(key: String, defaultValue: Boolean): Flow<Boolean>

    fun getStringSet(key: String): Set<String>

    fun observeStringSet(key: String): Flow<Set<String>>

    fun <V> saveMap(key: String, map: Map<String, V>)

    fun <V, T> getMap(key: String, returnType: TypeToken<T>): Map<String, V>

    fun hasKey(key: String): Boolean

    fun appendStringToStringSet(matchID: String, setKey: String)

    fun removeStringFromStringSet(matchID: String, setKey: String)

    fun getBooleanValue(key: String, defaultValue: Boolean = false): Boolean
}
