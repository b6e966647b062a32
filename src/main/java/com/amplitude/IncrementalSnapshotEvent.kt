/*
 * Builds an incremental-snapshot rrweb event that carries the mutation data as given, with its
 * timestamp and sequence id.
 */
package com.amplitude

internal class IncrementalSnapshotEvent(data: MutationData, timestamp: Long, sequenceId: Long) :
    RrwebEvent(
        type = RRWebEventType.IncrementalSnapshot.value,
        data = data,
        timestamp = timestamp,
        sequenceId = sequenceId
    )
