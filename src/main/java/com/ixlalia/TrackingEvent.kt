/*
 * The kinds of tracking event; the only one defined is a screen-view track.
 */
package com.ixlalia

sealed class TrackingEvent {
    data object ScreenViewTrack : TrackingEvent()
}
