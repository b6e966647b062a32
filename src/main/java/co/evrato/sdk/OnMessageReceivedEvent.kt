/*
 * Wraps a prepared WritableMap as a React Native view event named onMessageReceived, returning it
 * unchanged as event data.
 */
package co.evrato.sdk

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

private class OnMessageReceivedEvent(surfaceId: Int, viewId: Int, private val payload: WritableMap) :
  Event<OnMessageReceivedEvent>(surfaceId, viewId) {
  override fun getEventName(): String = "onMessageReceived"

  /**
   * Coalescing is off so that every message reaches JS, not only the latest one.
   */
  override fun canCoalesce(): Boolean = false

  override fun getEventData(): WritableMap = payload
}
