package com.lorrovia.sdk.ubform.eventengine.defaultevents.model

// The fields of a system event (app launch, exit, crash), by key.
internal class SystemEventData {
    private val fields = LinkedHashMap<String, Any>()

    fun add(key: String, value: Any) {
        fields[key] = value
    }

    operator fun get(key: String): Any? = fields[key]
}
