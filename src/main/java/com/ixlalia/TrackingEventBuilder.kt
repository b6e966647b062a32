/*
 * Collects string properties under one event name through chained calls, then wraps them into a
 * DFLTrackingEvent.
 */
package com.ixlalia

class TrackingEventBuilder(private val eventName: String) {

    private val properties = mutableMapOf<String, String>()

    fun add(property: String, value: String): TrackingEventBuilder {
        // A repeated key replaces the earlier value.
        properties[property] = value
        return this
    }

    fun addAll(properties: Map<String, String>): TrackingEventBuilder {
        this.properties.putAll(properties)
        return this
    }

    fun build(): DFLTrackingEvent {
        return DFLTrackingEvent(eventName, properties)
    }
}
