package com.amplitude

/**
 * Adapter so pack can be passed where an (RREvent) -> String is expected.
 */
internal class RREventPackerReference(private val receiver: EventCompressor) : Function1<RREvent, String> {
    override fun invoke(event: RREvent): String {
        return receiver.pack(event)
    }
}
