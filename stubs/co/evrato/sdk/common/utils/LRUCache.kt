// Stand-in for the Evrato SDK's co.evrato.sdk.common.utils.LRUCache (part of the Evrato SDK, not in
// this tree): a serializable map that keeps its most recently used entries, dropping the least
// recently used one beyond maxSize, as FileTools reads and writes it.
package co.evrato.sdk.common.utils

import java.io.Serializable

class LRUCache<K, V>(private val maxSize: Int = DEFAULT_MAX_SIZE) :
    LinkedHashMap<K, V>(16, 0.75f, true), Serializable {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize

    companion object {
        private const val serialVersionUID = 1L
        const val DEFAULT_MAX_SIZE = 100
    }
}
