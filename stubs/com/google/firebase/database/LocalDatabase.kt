// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served): the
// in-process database behind every FirebaseDatabase instance. It holds one JSON tree, read at first use
// from the file named by -Dfirebase.database.file (default stubs/data/firebase-database.json, relative
// to the working directory; a missing default file gives an empty database). "{{baseUrl}}" in the file
// is replaced by -Dfirebase.database.baseUrl when that is set. The tree is stored the way Firebase
// stores data: arrays become objects keyed "0", "1"..., nulls and empty objects are dropped. Nodes are
// never changed in place (a write copies the objects along its path), so snapshots can share them.
// Listeners get the current value on the main looper and again whenever a write changes what they see.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.math.BigDecimal

internal object LocalDatabase {

    const val FILE_PROPERTY = "firebase.database.file"
    const val BASE_URL_PROPERTY = "firebase.database.baseUrl"
    const val DEFAULT_FILE = "stubs/data/firebase-database.json"
    const val INFO = ".info"

    /** Maps snapshots to classes and values to JSON; fields marked [Exclude] are left out. */
    val gson: Gson = GsonBuilder().setExclusionStrategies(ExcludeStrategy).create()

    private val lock = Any()
    private var loaded = false
    private var data: JsonElement? = null
    private var connected = true
    private val registrations = mutableListOf<Registration>()

    private class Registration(val query: Query, val listener: ValueEventListener) {
        var last: JsonElement? = null
        @Volatile var active = true
    }

    // region reading

    fun snapshot(query: Query): DataSnapshot = synchronized(lock) {
        val node = read(query.path)
        val key = query.path.lastOrNull()
        val spec = query.spec
        if (!spec.isQuery || node !is JsonObject) return DataSnapshot(key, node, ordered = false)
        val entries = node.entrySet().sortedWith(spec.comparator())
        val kept = when {
            spec.limitToFirst != null -> entries.take(spec.limitToFirst)
            spec.limitToLast != null -> entries.takeLast(spec.limitToLast)
            else -> entries
        }
        val result = JsonObject().apply { kept.forEach { add(it.key, it.value) } }
        DataSnapshot(key, result.takeIf { it.size() > 0 }, ordered = true)
    }

    private fun read(path: List<String>): JsonElement? {
        val start = if (path.firstOrNull() == INFO) JsonObject().apply { addProperty("connected", connected) } else tree()
        val rest = if (path.firstOrNull() == INFO) path.drop(1) else path
        return rest.fold(start) { node, key -> (node as? JsonObject)?.get(key) }
    }

    private fun tree(): JsonElement? {
        if (!loaded) {
            data = load()
            loaded = true
        }
        return data
    }

    private fun load(): JsonElement? {
        val named = System.getProperty(FILE_PROPERTY)
        val file = File(named ?: DEFAULT_FILE)
        if (!file.isFile) {
            check(named == null) { "Realtime Database file '$file' (-D$FILE_PROPERTY) does not exist" }
            return null
        }
        var text = file.readText()
        System.getProperty(BASE_URL_PROPERTY)?.let { text = text.replace("{{baseUrl}}", it.removeSuffix("/")) }
        return normalize(JsonParser.parseString(text))
    }

    // endregion

    // region writing

    fun write(path: List<String>, value: Any?) = update(path, mapOf("" to value))

    /** Writes each value of [values] at [path]/key (a key may itself be a path) and notifies once. */
    fun update(path: List<String>, values: Map<String, Any?>) {
        // Only /.info is refused here. Keys are not checked for the characters Firebase forbids in
        // paths ('.', '#', '$', '[', ']'), on which Firebase throws.
        if (path.firstOrNull() == INFO) throw DatabaseException("Invalid write location: /${path.joinToString("/")}")
        val delivered = synchronized(lock) {
            var next = tree()
            // Keys apply in map order, and a later key overwrites any earlier one it overlaps.
            // Firebase rejects an update whose paths overlap.
            values.forEach { (key, value) ->
                next = withChild(next, path + splitPath(key), normalize(toTree(value)))
            }
            // Writes stay in memory and never reach the file, so each new process starts from the
            // file again. Firebase keeps writes on its server.
            data = next
            changedRegistrations()
        }
        delivered.forEach { it() }
    }

    /**
     * A switch only this stub has for /.info/connected. Firebase sets that value from its own
     * connection state.
     */
    fun setConnected(online: Boolean) {
        val delivered = synchronized(lock) {
            connected = online
            changedRegistrations()
        }
        delivered.forEach { it() }
    }

    private fun withChild(node: JsonElement?, path: List<String>, value: JsonElement?): JsonElement? {
        if (path.isEmpty()) return value
        val copy = JsonObject()
        (node as? JsonObject)?.entrySet()?.forEach { (key, child) -> copy.add(key, child) }
        val child = withChild(copy.get(path[0]), path.drop(1), value)
        if (child == null) copy.remove(path[0]) else copy.add(path[0], child)
        return copy.takeIf { it.size() > 0 }
    }

    private fun toTree(value: Any?): JsonElement? = when (value) {
        null -> null
        is JsonElement -> value
        else -> gson.toJsonTree(value)
    }

    // endregion

    // region listeners

    fun addListener(query: Query, listener: ValueEventListener) {
        val registration = Registration(query, listener)
        val snapshot = synchronized(lock) {
            registrations += registration
            snapshot(query).also { registration.last = it.node }
        }
        post(registration, snapshot)
    }

    fun removeListener(query: Query, listener: ValueEventListener) = synchronized(lock) {
        registrations.removeAll { registration ->
            val match = registration.listener === listener && registration.query.path == query.path &&
                registration.query.spec == query.spec
            if (match) registration.active = false
            match
        }
    }

    /** Called under the lock after a change: which listeners see a new value; posted after unlocking. */
    private fun changedRegistrations(): List<() -> Unit> = registrations.mapNotNull { registration ->
        val snapshot = snapshot(registration.query)
        if (snapshot.node == registration.last) {
            null
        } else {
            registration.last = snapshot.node
            { post(registration, snapshot) }
        }
    }

    /** Firebase calls listeners on the main thread; without a main looper (plain JVM) they run at once. */
    private fun post(registration: Registration, snapshot: DataSnapshot) {
        val delivery = Runnable { if (registration.active) registration.listener.onDataChange(snapshot) }
        val looper = Looper.getMainLooper()
        if (looper == null) delivery.run() else Handler(looper).post(delivery)
    }

    // endregion

    // region tree forms

    fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

    /** The stored form: arrays as objects keyed by index, no nulls, no empty objects. */
    fun normalize(element: JsonElement?): JsonElement? = when (element) {
        null, is JsonNull -> null
        is JsonPrimitive -> element
        is JsonArray -> JsonObject().apply {
            element.forEachIndexed { index, item -> normalize(item)?.let { add(index.toString(), it) } }
        }.takeIf { it.size() > 0 }
        is JsonObject -> JsonObject().apply {
            element.entrySet().forEach { (key, item) -> normalize(item)?.let { add(key, it) } }
        }.takeIf { it.size() > 0 }
        else -> null
    }

    /**
     * The form values are read in: an object whose keys are all indexes, with more than half of the
     * indexes up to the highest one present, becomes an array (the gaps become null), as in Firebase.
     */
    fun export(element: JsonElement?): JsonElement = when (element) {
        null -> JsonNull.INSTANCE
        is JsonObject -> {
            val indexes = element.keySet().map { it.toIndex() }
            if (indexes.isNotEmpty() && indexes.all { it != null } && indexes.maxOf { it!! } < 2 * indexes.size) {
                JsonArray().apply {
                    for (index in 0..indexes.maxOf { it!! }) add(export(element.get(index.toString())))
                }
            } else {
                JsonObject().apply { element.entrySet().forEach { (key, item) -> add(key, export(item)) } }
            }
        }
        else -> element
    }

    /** A JSON value as Firebase hands it out: Map, List, Long, Double, String or Boolean. */
    fun toValue(element: JsonElement): Any? = when {
        element.isJsonNull -> null
        element is JsonArray -> element.mapTo(ArrayList()) { toValue(it) }
        element is JsonObject -> element.entrySet().associateTo(LinkedHashMap()) { (key, item) -> key to toValue(item) }
        element is JsonPrimitive && element.isBoolean -> element.asBoolean
        element is JsonPrimitive && element.isNumber -> element.asBigDecimal.let { number ->
            runCatching { number.longValueExact() }.getOrElse { number.toDouble() }
        }
        else -> element.asString
    }

    private fun String.toIndex(): Int? = toIntOrNull()?.takeIf { it >= 0 && it.toString() == this }

    // endregion

    // region ordering

    /** Firebase's key order: keys that are 32-bit integers first, by number, then the others as text. */
    val keyOrder = Comparator<String> { a, b ->
        val intA = a.toIntOrNull()?.takeIf { it.toString() == a }
        val intB = b.toIntOrNull()?.takeIf { it.toString() == b }
        when {
            intA != null && intB != null -> intA.compareTo(intB)
            intA != null -> -1
            intB != null -> 1
            else -> a.compareTo(b)
        }
    }

    /** Firebase's value order: missing, false, true, numbers, strings, objects; ties by key. */
    fun childOrder(childPath: List<String>) = Comparator<Map.Entry<String, JsonElement>> { a, b ->
        val valueA = childPath.fold<String, JsonElement?>(a.value) { node, key -> (node as? JsonObject)?.get(key) }
        val valueB = childPath.fold<String, JsonElement?>(b.value) { node, key -> (node as? JsonObject)?.get(key) }
        compareValues(valueA, valueB).takeIf { it != 0 } ?: keyOrder.compare(a.key, b.key)
    }

    private fun rank(value: JsonElement?): Int = when {
        value == null || value.isJsonNull -> 0
        value is JsonPrimitive && value.isBoolean -> if (value.asBoolean) 2 else 1
        value is JsonPrimitive && value.isNumber -> 3
        value is JsonPrimitive -> 4
        else -> 5
    }

    private fun compareValues(a: JsonElement?, b: JsonElement?): Int {
        val byRank = rank(a).compareTo(rank(b))
        if (byRank != 0) return byRank
        return when (rank(a)) {
            3 -> BigDecimal(a!!.asString).compareTo(BigDecimal(b!!.asString))
            4 -> a!!.asString.compareTo(b!!.asString)
            else -> 0
        }
    }

    // endregion

    private object ExcludeStrategy : ExclusionStrategy {
        override fun shouldSkipField(field: FieldAttributes): Boolean {
            if (field.getAnnotation(Exclude::class.java) != null) return true
            val name = field.name.replaceFirstChar { it.uppercaseChar() }
            val accessors = setOf("get$name", "is$name", "set$name", field.name)
            return field.declaringClass.declaredMethods.any {
                it.name in accessors && it.isAnnotationPresent(Exclude::class.java)
            }
        }

        override fun shouldSkipClass(clazz: Class<*>) = false
    }
}
