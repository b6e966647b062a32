// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): the value
// of a location or query at one moment, mapped to classes with Gson (fields marked @Exclude left out).
package com.google.firebase.database

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.ParameterizedType

class DataSnapshot internal constructor(
    /** The last part of the location's path, null at the root. */
    val key: String?,
    /** The stored JSON node, null when nothing is there. */
    internal val node: JsonElement?,
    /** True for query results, whose children are already in the query's order. */
    private val ordered: Boolean,
) {

    fun exists(): Boolean = node != null

    /** The value as Map<String, Any?>, List<Any?>, Long, Double, String or Boolean; null when absent. */
    val value: Any? get() = node?.let { LocalDatabase.toValue(LocalDatabase.export(it)) }

    /** The direct children, in key order, or in the query's order for a query result. */
    val children: Iterable<DataSnapshot>
        get() {
            val entries = (node as? JsonObject)?.entrySet()?.toList().orEmpty()
            val inOrder = if (ordered) entries else entries.sortedWith { a, b -> LocalDatabase.keyOrder.compare(a.key, b.key) }
            return inOrder.map { DataSnapshot(it.key, it.value, ordered = false) }
        }

    fun <T> getValue(valueType: Class<T>): T? =
        node?.let { LocalDatabase.gson.fromJson(LocalDatabase.export(it), valueType) }

    fun <T> getValue(typeIndicator: GenericTypeIndicator<T>): T? {
        val json = node?.let { LocalDatabase.export(it) } ?: return null
        @Suppress("UNCHECKED_CAST")
        return LocalDatabase.gson.fromJson(json, typeArgumentOf(typeIndicator)) as T?
    }

    private fun typeArgumentOf(typeIndicator: GenericTypeIndicator<*>): java.lang.reflect.Type {
        var type: java.lang.reflect.Type? = typeIndicator.javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == GenericTypeIndicator::class.java) {
                return type.actualTypeArguments[0]
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        throw DatabaseException("Not a direct subclass of GenericTypeIndicator: ${typeIndicator.javaClass}")
    }

    override fun toString(): String = "DataSnapshot { key = $key, value = $value }"
}
