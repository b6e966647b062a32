// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): values come from
// the defaults the app sets and a settings file (-Dfirebase.remoteconfig.file, a JSON object of
// key -> value; default stubs/data/remote-config.json when present), which counts as the values
// activated in an earlier session. fetch() re-reads the file; when values differ from the active ones,
// update listeners hear which keys changed, and activate() makes the fetched values active.
// Tasks come from the served play-services-tasks; listeners run on the main looper.
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class FirebaseRemoteConfig private constructor() {

    private val lock = Any()
    private var defaults: Map<String, String> = emptyMap()
    private var active: Map<String, String> = readFile()
    private var fetched: Map<String, String>? = null
    private val listeners = mutableListOf<ConfigUpdateListener>()

    fun getString(key: String): String = synchronized(lock) { active[key] ?: defaults[key] } ?: DEFAULT_VALUE_FOR_STRING

    /** "true", "1", "yes", "y", "on" (any case) are true; anything else is false. */
    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = getString(key).trim().toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    /** Values used for keys that have no active value (maps values to text as Firebase does). */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        synchronized(lock) { this.defaults = defaults.mapValues { it.value.toString() } }
        return Tasks.forResult(null)
    }

    /** Re-reads the settings file; listeners hear of keys whose fetched value is not the active one. */
    fun fetch(): Task<Void> {
        val changed = synchronized(lock) {
            val next = readFile()
            fetched = next
            (next.keys + active.keys).filterTo(mutableSetOf()) { next[it] != active[it] }
        }
        if (changed.isNotEmpty()) {
            val update = ConfigUpdate(changed)
            synchronized(lock) { listeners.toList() }.forEach { listener -> onMain { listener.onUpdate(update) } }
        }
        return Tasks.forResult(null)
    }

    /** Makes the last fetched values active; the result says whether anything changed. */
    fun activate(): Task<Boolean> {
        val changed = synchronized(lock) {
            val next = fetched ?: return@synchronized false
            fetched = null
            (next != active).also { active = next }
        }
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(lock) { listeners += listener }
        return ConfigUpdateListenerRegistration { synchronized(lock) { listeners -= listener } }
    }

    private fun readFile(): Map<String, String> {
        val named = System.getProperty(FILE_PROPERTY)
        val file = File(named ?: DEFAULT_FILE)
        if (!file.isFile) {
            check(named == null) { "Remote Config file '$file' (-D$FILE_PROPERTY) does not exist" }
            return emptyMap()
        }
        val json = JsonParser.parseString(file.readText()) as? JsonObject
            ?: throw FirebaseRemoteConfigException("Remote Config file '$file' does not hold a JSON object")
        // Strings stay as they are; numbers, booleans and JSON objects/arrays are kept as their JSON text
        return json.entrySet().associate { (key, value) ->
            key to if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value.toString()
        }
    }

    private fun onMain(block: () -> Unit) {
        val looper = Looper.getMainLooper()
        if (looper == null) block() else Handler(looper).post(block)
    }

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        const val DEFAULT_FILE = "stubs/data/remote-config.json"
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        private val TRUE_VALUES = setOf("true", "1", "yes", "y", "on")

        private val singleton by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = singleton
    }
}
