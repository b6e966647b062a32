/*
 * Builds a full-snapshot rrweb event that wraps one root session node in a document node with the
 * given id. The initial offset is always zero, and the event carries the given timestamp and
 * sequence id.
 */
package com.amplitude

internal class FullSnapshotEvent(node: SessionNode, timestamp: Long, sequenceId: Long, mockId: Int) :
    RrwebEvent(
        type = RRWebEventType.FullSnapshot.value,
        data = mapOf(
            "node" to DocumentNode(
                id = mockId,
                childNodes = listOf(node)
            ),
            "initialOffset" to mapOf(
                "left" to 0,
                "top" to 0
            )
        ),
        timestamp = timestamp,
        sequenceId = sequenceId
    )
