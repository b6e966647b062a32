/*
 * Holds an event name and its string properties for the tracking manager's send.
 */
package com.ixlalia

class DFLTrackingEvent(val name: String, val data: Map<String, String>)
