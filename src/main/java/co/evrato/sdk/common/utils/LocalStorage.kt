/*
 * Declares get and set of strings by key, plus one shared key name for the session id.
 */
package co.evrato.sdk.common.utils

interface LocalStorage {

    fun readString(key: String): String?
    fun writeString(key: String, value: String?)

    companion object {
        const val KEY_SESSION_ID = "key_session_id"
    }
}
