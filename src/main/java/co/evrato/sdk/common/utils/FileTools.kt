/*
 * Saves and loads an LRUCache to a file path using Java object serialization. Reads return a new
 * empty LRUCache when the file is missing, empty or unreadable, and write errors are printed and
 * dropped.
 */
package co.evrato.sdk.common.utils

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object FileTools {

    fun <K, V> read(fileName: String): LRUCache<K, V> {
        return try {
            FileInputStream(fileName).use {
                // A zero-length file skips ObjectInputStream, whose constructor would fail reading
                // the stream header.
                if (it.available() > 0) {
                    ObjectInputStream(it).use { objectInputStream ->
                        val o = objectInputStream.readObject()
                        o as LRUCache<K, V>
                    }
                } else LRUCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LRUCache()
        }
    }

    fun <K, V> write(fileName: String, prefs: LRUCache<K, V>) {
        try {
            FileOutputStream(fileName).use {
                ObjectOutputStream(it).use { objectOutputStream ->
                    objectOutputStream.writeObject(prefs)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
