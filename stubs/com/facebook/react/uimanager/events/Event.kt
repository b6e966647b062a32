// Stand-in for React Native's uimanager Event (com.facebook.react:react-android, not used: needs native
// libraries): a native view event with its target surface and view and its payload. No event
// dispatcher sends it to JavaScript here.
package com.facebook.react.uimanager.events

import com.facebook.react.bridge.WritableMap

abstract class Event<T : Event<T>>(val surfaceId: Int, val viewTag: Int) {
    abstract fun getEventName(): String

    open fun canCoalesce(): Boolean = true

    open fun getEventData(): WritableMap? = null
}
