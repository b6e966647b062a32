/*
 * Keeps string key-value pairs for one experience in an in-memory map and, while the experience is
 * marked persistent, also writes each change to a SharedPreferences file named after the
 * experience id. The persistence flag is stored through SharedPrefsImpl under that same id.
 * Changing the flag syncs the two stores, and reads check the map before the file.
 */
package co.evrato.sdk.launcherkit.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import co.evrato.sdk.common.utils.SharedPrefsImpl

internal class SharedStorage(
    val context: Context,
    private val experienceId: String
) : StorageType {

    private val sharedPrefs = SharedPrefsImpl(context)

    private val inMemoryStorage = mutableMapOf<String, String>()

    /**
     * Returns early when the value is unchanged, so syncData runs only on a real switch and only
     * after the new flag is stored.
     */
    internal var isPersistent = sharedPrefs.readBoolean(experienceId)
        set(value) {
            if (field == value) return

            field = value

            sharedPrefs.writeBoolean(experienceId, value)

            syncData()
        }

    init {
        // Persistent unless a flag is stored for the experience; goes through the setter, so the new flag is stored
        if (!context.getSharedPreferences(sharedPrefs.sharedPreferences, Context.MODE_PRIVATE).contains(experienceId)) isPersistent = true
    }

    private fun getPersistentStorage(): SharedPreferences =
        context.getSharedPreferences(experienceId, Context.MODE_PRIVATE)

    /**
     * Switching on copies the map into the file; switching off moves file entries into the map as
     * toString text and empties the file.
     */
    private fun syncData() {
        if (isPersistent) {
            getPersistentStorage().edit {
                inMemoryStorage.forEach { putString(it.key, it.value) }
            }
        } else {
            val persistentStorage = getPersistentStorage()
            persistentStorage.all.forEach { inMemoryStorage[it.key] = it.value.toString() }
            persistentStorage.edit { clear() }
        }
    }

    override fun clear() {
        inMemoryStorage.clear()

        if (isPersistent) {
            getPersistentStorage().edit(commit = false) { clear() }
        }
    }

    /**
     * A key in the map wins over the file; when not persistent, only the map is checked.
     */
    override fun read(key: String): String? {
        return when {
            inMemoryStorage.containsKey(key) -> inMemoryStorage[key]
            isPersistent -> getPersistentStorage().getString(key, null)
            else -> null
        }
    }

    override fun remove(key: String) {
        inMemoryStorage.remove(key)

        if (isPersistent) {
            getPersistentStorage().edit(commit = false) { remove(key) }
        }
    }

    /**
     * The map is updated first; with commit = false the file change is applied asynchronously.
     */
    override fun write(key: String, value: String) {
        inMemoryStorage[key] = value

        if (isPersistent) {
            getPersistentStorage().edit(commit = false) { putString(key, value) }
        }
    }
}
