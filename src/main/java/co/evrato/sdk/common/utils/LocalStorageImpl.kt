/*
 * Implements LocalStorage on a single serialized LRUCache file in the given directory. Each read
 * loads the whole file, and each write reads it again, sets one key and rewrites it.
 */
package co.evrato.sdk.common.utils

import java.io.File

class LocalStorageImpl(cacheDirPath: String) : LocalStorage {

    private val fileStoragePath = cacheDirPath + File.separator + "enmasse_storage.ser"

    override fun readString(key: String): String? {
        val o = FileTools.read<Any, Any>(fileStoragePath)[key]
        return o?.toString()
    }

    override fun writeString(key: String, value: String?) {
        if (value == null) return
        val prefs = FileTools.read<String, Any>(fileStoragePath)
        prefs[key] = value
        FileTools.write(fileStoragePath, prefs)
    }
}
