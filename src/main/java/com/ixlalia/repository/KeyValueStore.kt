/*
 * Declares a string-keyed store that takes any value and reads it back as a String or Boolean.
 */
package com.ixlalia.repository

interface KeyValueStore {
    fun putValue(key: String, value: Any)

    fun getStringValue(key: String): String
    fun getBooleanValue(key: String): Boolean

    fun clear()
}
