/*
 * Turns events recorded inside an embedded page into rrweb events placed under parentId in the
 * host replay. Every node id is renumbered with values from DefaultCounter, and style ids are
 * renumbered through a separate map. An original id keeps its new id until the next full snapshot
 * clears the maps. A full snapshot becomes a Mutation event that adds the page as an iframe child
 * of parentId, and it fixes the time offset. Later incremental events are remapped in place,
 * shifted by that offset and wrapped in RrwebEvent, and failures come back as Result.failure.
 */
package com.amplitude

import com.amplitude.android.internal.embedded.EmbeddedEvent
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class RrwebEventConverter(
    private val parentId: Int,
) {
    /**
     * Maps embedded node ids to ids drawn from DefaultCounter; it is cleared on each full
     * snapshot.
     */
    private val idMap: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Works like idMap, but for the styleId values of style events.
     */
    private val styleMap: MutableMap<Int, Int> = mutableMapOf()
    /**
     * Remapped id of the latest full snapshot's top node, stamped onto nodes that lack a rootId;
     * it is -1 until a snapshot arrives.
     */
    private var rootId: Int = -1
    /**
     * Difference between the full snapshot's timestamp and baseTimestamp, subtracted from later
     * event timestamps.
     */
    private var timeOffset: Long = 0L
    private var hasFullSnapshot: Boolean = true
    private val gson = GsonBuilder().serializeNulls().create()
    /**
     * Captured once at construction, and every full snapshot is dated to it. For example, a base
     * of 1000 and a snapshot at 5000 give an offset of 4000, so a later event at 5250 is emitted
     * at 1250.
     */
    private var baseTimestamp: Long = System.currentTimeMillis()

    @Suppress("LongMethod")
    fun convertEvent(event: EmbeddedEvent): Result<RrwebEvent> {
        if (event.type == RRWebEventType.FullSnapshot.value) {
            // Clearing first means ids from the new snapshot get fresh numbers instead of reusing
            // old mappings.
            idMap.clear()
            styleMap.clear()

            val node = event.data.getAsJsonObject("node")
            // Remapping before reading the id makes rootId the renumbered id. setRootId then fills
            // rootId on descendants that have none.
            remapChildIds(node)
            rootId = node.get("id").asInt
            setRootId(node, rootId)

            val data =
                JsonObject().apply {
                    addProperty("parentId", parentId)
                    add("node", node)
                }

            val mutationEventData =
                JsonObject().apply {
                    addProperty("source", IncrementalSource.Mutation.value)
                    val adds = JsonArray().apply { add(data) }
                    add("adds", adds)
                    add("removes", JsonArray())
                    add("texts", JsonArray())
                    add("attributes", JsonArray())
                    addProperty("isAttachIframe", true)
                }
            timeOffset = event.timestamp - baseTimestamp

            val rrfullSnapshot =
                RrwebEvent(
                    type = RRWebEventType.IncrementalSnapshot.value,
                    timestamp = baseTimestamp,
                    data = mutationEventData,
                    delay = -1,
                )
            hasFullSnapshot = true

            return Result.success(rrfullSnapshot)
        }

        // Incremental snapshots are only converted while hasFullSnapshot is set
        if (!hasFullSnapshot ||
            event.type != RRWebEventType.IncrementalSnapshot.value
        ) {
            // An incremental event without an active snapshot fails with IncrementalSnapshotError;
            // every other type fails as unsupported.
            return if (event.type == RRWebEventType.IncrementalSnapshot.value) {
                Result.failure(IncrementalSnapshotError())
            } else {
                Result.failure(UnsupportedEventTypeException("Unsupported event type: ${event.type}"))
            }
        }

        val sourceVal = event.data.get("source").asInt
        val source = IncrementalSource.fromValue(sourceVal)
        // Shifts the event by the snapshot's offset so it lines up with the rewritten snapshot
        // time.
        val timestamp = event.timestamp - timeOffset

        val convertedEvent: RrwebEvent? =
            when (source) {
                IncrementalSource.Mutation -> {
                    // These arrays are edited in place, so the returned event carries the
                    // rewritten event.data object itself.
                    val adds = event.data.getAsJsonArray("adds")
                    val removes = event.data.getAsJsonArray("removes")
                    val attributes = event.data.getAsJsonArray("attributes")
                    val texts = event.data.getAsJsonArray("texts")

                    // Each added node gets its references, subtree ids and missing rootIds
                    // rewritten as in the snapshot. nextId and previousId use the same map, so
                    // siblings still point at each other's new ids.
                    adds.forEach { addItem ->
                        remapIds(addItem.asJsonObject, listOf("parentId", "nextId", "previousId"), idMap)
                        val node = addItem.asJsonObject.get("node").asJsonObject
                        remapChildIds(node)
                        setRootId(node, rootId)
                    }

                    removes.forEach { removeItem ->
                        remapIds(removeItem.asJsonObject, listOf("parentId", "id"), idMap)
                    }

                    attributes.forEach { attrItem ->
                        remapIds(attrItem.asJsonObject, listOf("id"), idMap)
                    }

                    texts.forEach { textItem ->
                        remapIds(textItem.asJsonObject, listOf("id"), idMap)
                    }

                    RrwebEvent(
                        type = RRWebEventType.IncrementalSnapshot.value,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                IncrementalSource.MouseInteraction -> {
                    // Only the top-level id is rewritten; the event keeps its original type.
                    remapIds(event.data, listOf("id"), idMap)
                    RrwebEvent(
                        type = event.type,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                IncrementalSource.MouseMove, IncrementalSource.TouchMove, IncrementalSource.Drag -> {
                    // Movement events carry one id per position entry, and each one is remapped.
                    val positions = event.data.getAsJsonArray("positions")
                    positions.forEach { posItem ->
                        remapIds(posItem.asJsonObject, listOf("id"), idMap)
                    }
                    RrwebEvent(
                        type = RRWebEventType.IncrementalSnapshot.value,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                IncrementalSource.Scroll,
                IncrementalSource.ViewportResize,
                IncrementalSource.TouchInteraction,
                IncrementalSource.Input,
                -> {
                    remapIds(event.data, listOf("id"), idMap)
                    RrwebEvent(
                        type = event.type,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                // Passed through without any id remapping.
                IncrementalSource.MediaInteraction -> {
                    RrwebEvent(
                        type = event.type,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                IncrementalSource.StyleSheetRule,
                IncrementalSource.StyleDeclaration,
                -> {
                    // Node ids and style ids use separate maps, so the same number in the two
                    // spaces can map to different new ids.
                    remapIds(event.data, listOf("id"), idMap)
                    remapIds(event.data, listOf("styleId"), styleMap)

                    RrwebEvent(
                        type = event.type,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                IncrementalSource.Selection -> {
                    // A range's start and end are node ids and are remapped like any other id.
                    val ranges = event.data.getAsJsonArray("ranges")
                    ranges.forEach { rangeItem ->
                        remapIds(rangeItem.asJsonObject, listOf("start", "end"), idMap)
                    }
                    RrwebEvent(
                        type = RRWebEventType.IncrementalSnapshot.value,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                IncrementalSource.AdoptedStyleSheet -> {
                    RrwebEvent(
                        type = event.type,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }

                // Yields null, which becomes an UnsupportedIncrementalSource failure below.
                IncrementalSource.CustomElement -> {
                    null
                }

                else -> {
                    // Any other source passes through unchanged except for the shifted timestamp.
                    RrwebEvent(
                        type = event.type,
                        timestamp = timestamp,
                        data = event.data,
                        delay = -1,
                    )
                }
            }

        return if (convertedEvent != null) {
            Result.success(convertedEvent)
        } else {
            Result.failure(UnsupportedIncrementalSource())
        }
    }

    // ========== Helper Methods ==========

    private fun setRootId(
        node: JsonObject,
        rootId: Int,
    ) {
        // Recurses over childNodes, adding rootId to every non-Document node that has a type and
        // no rootId; existing rootId values stay as they are.
        if (node.has("type") &&
            node.get("type").asInt != NodeType.Document.value &&
            !node.has("rootId")
        ) {
            node.addProperty("rootId", rootId)
        }

        if (node.has("childNodes") && node.get("childNodes") is JsonArray) {
            val childNodes = node.getAsJsonArray("childNodes")
            for (i in 0 until childNodes.size()) {
                setRootId(childNodes.get(i).asJsonObject, rootId)
            }
        }
    }

    private fun remapChildIds(node: JsonObject) {
        // Renumbers this node's id and any existing rootId, then recurses depth-first into
        // childNodes.
        remapIds(node, listOf("id", "rootId"), idMap)
        if (node.has("childNodes")) {
            val childNodes = node.getAsJsonArray("childNodes")
            for (i in 0 until childNodes.size()) {
                remapChildIds(childNodes.get(i).asJsonObject)
            }
        }
    }

    private fun remapIds(
        node: JsonObject,
        keys: List<String>,
        map: MutableMap<Int, Int>,
    ) {
        for (key in keys) {
            // Missing keys and JSON null values are skipped. getOrPut keeps the mapping stable: if
            // 7 first draws 101 from DefaultCounter, every later 7 in this map also becomes 101.
            if (node.has(key) && !node.get(key).isJsonNull) {
                val id = node.get(key).asNumber.toInt()
                val newId = map.getOrPut(id) { DefaultCounter.next() }
                node.addProperty(key, newId)
            }
        }
    }
}
