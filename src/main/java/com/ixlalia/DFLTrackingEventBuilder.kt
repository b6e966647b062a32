/*
 * Accumulates a name and string properties, then produces a DFLTrackingEvent. Each setter writes
 * one fixed key into the map and returns this, so calls chain. Because the setters are infix, they
 * can also be written without dots. Calling the same setter twice keeps the last value. The class
 * is marked deprecated, with a replacement pointing to TrackingEventBuilder.
 */
package com.ixlalia

@Deprecated(
    "Use TackingEventBuilder instead",
    ReplaceWith("TrackingEventBuilder(eventName)", "com.ixlalia.TrackingEventBuilder")
)
class DFLTrackingEventBuilder {

    private companion object {
        @Deprecated("")
        const val EVENT_ACTION = "eventAction"
        @Deprecated("")
        const val EVENT_CATEGORY = "eventCategory"
        @Deprecated("")
        const val EVENT_LABEL = "eventLabel"
        @Deprecated("")
        const val EVENT_SCREEN_NAME = "screenName"
        @Deprecated("")
        const val EVENT_TECHNICAL_LABEL = "technicalLabel"
        @Deprecated("")
        const val EVENT_VALUE = "eventValue"
    }

    private val properties = mutableMapOf<String, String>()
    private var eventName = ""

    private fun addProperty(key: String, value: String): DFLTrackingEventBuilder {
        properties[key] = value
        return this
    }

    infix fun setEventAction(action: String): DFLTrackingEventBuilder {
        return addProperty(EVENT_ACTION, action)
    }

    infix fun setEventCategory(category: String): DFLTrackingEventBuilder {
        return addProperty(EVENT_CATEGORY, category)
    }

    infix fun setEventLabel(label: String): DFLTrackingEventBuilder {
        return addProperty(EVENT_LABEL, label)
    }

    infix fun setEventScreenName(screenName: String): DFLTrackingEventBuilder {
        return addProperty(EVENT_SCREEN_NAME, screenName)
    }

    infix fun setEventValue(value: String): DFLTrackingEventBuilder {
        return addProperty(EVENT_VALUE, value)
    }

    infix fun setTechnicalEventLabel(technicalLabel: String): DFLTrackingEventBuilder {
        return addProperty(EVENT_TECHNICAL_LABEL, technicalLabel)
    }

    infix fun setEventName(name: String): DFLTrackingEventBuilder {
        eventName = name
        return this
    }

    /**
     * The event receives this builder's own map, not a copy, so setters called after build also
     * change the data of events already built.
     */
    fun build(): DFLTrackingEvent {
        return DFLTrackingEvent(eventName, properties)
    }
}
