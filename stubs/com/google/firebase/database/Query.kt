// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): a view of
// one location of the in-process database (LocalDatabase), optionally ordered by a child and limited to
// the first or last n children. Listeners get its value on the main looper, now and after each change.
package com.google.firebase.database

open class Query internal constructor(
    internal val path: List<String>,
    internal val spec: QuerySpec = QuerySpec(),
) {

    /** Orders the children by the value at [path] under each child (Firebase's value order). */
    fun orderByChild(path: String): Query {
        require(spec.orderByChild == null) { "You can't combine multiple orderBy calls!" }
        require(path.isNotEmpty() && !path.startsWith("$")) { "Can't use '$path' as path for orderByChild" }
        return Query(this.path, spec.copy(orderByChild = LocalDatabase.splitPath(path)))
    }

    fun limitToFirst(limit: Int): Query {
        require(limit > 0) { "Limit must be a positive integer!" }
        require(spec.limitToFirst == null && spec.limitToLast == null) {
            "Can't call limitToFirst on query with previously set limit!"
        }
        return Query(path, spec.copy(limitToFirst = limit))
    }

    fun limitToLast(limit: Int): Query {
        require(limit > 0) { "Limit must be a positive integer!" }
        require(spec.limitToFirst == null && spec.limitToLast == null) {
            "Can't call limitToLast on query with previously set limit!"
        }
        return Query(path, spec.copy(limitToLast = limit))
    }

    /** Delivers the current value on the main looper, then again after every write that changes it. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        LocalDatabase.addListener(this, listener)
        return listener
    }

    /** Stops deliveries to [listener] registered on this query (also those already posted). */
    fun removeEventListener(listener: ValueEventListener) {
        LocalDatabase.removeListener(this, listener)
    }

    override fun toString(): String = "/" + path.joinToString("/")
}

internal data class QuerySpec(
    val orderByChild: List<String>? = null,
    val limitToFirst: Int? = null,
    val limitToLast: Int? = null,
) {
    val isQuery: Boolean get() = orderByChild != null || limitToFirst != null || limitToLast != null

    fun comparator(): Comparator<Map.Entry<String, com.google.gson.JsonElement>> =
        orderByChild?.let { LocalDatabase.childOrder(it) }
            ?: Comparator { a, b -> LocalDatabase.keyOrder.compare(a.key, b.key) }
}
