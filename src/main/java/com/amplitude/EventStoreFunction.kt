/*
 * A function object bound to a store that passes each rrweb event to storeEvent. The store must be
 * an EventRecorder, or the cast fails.
 */
package com.amplitude

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class EventStoreFunction(
    store: Any,
) : FunctionReferenceImpl(1, store, EventRecorder::class.java, "storeEvent", "storeEvent(Lcom/amplitude/sessionreplay/transform/rrweb/RREvent;)V", 0),
    Function1<RrwebEvent, Unit> {
        override fun invoke(event: RrwebEvent) {
            (this.receiver as EventRecorder).storeEvent(event)
        }
    }
