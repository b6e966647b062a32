package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

// keys for the system event data fields
internal const val SYSTEM_EVENT = "systemEvent"
/**
 * Epoch milliseconds, added to launch and exit events but not to crash events.
 */
internal const val CURRENT_TIME_MILLIS = "currentTimeMillis"
