/*
 * Merges both trackers into one stream. initialize registers three handlers with AppCrashed and
 * AppStateChanged, and each handler forwards its event unchanged to the one subscriber set by
 * subscribeToAll. Events that arrive before a subscriber is set are dropped, and a new
 * subscription replaces the old one.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData

internal class SystemEventTracker(
    private val appStateChanged: AppStateChanged,
    private val appCrashed: AppCrashed
) {
    private var listener: ((SystemEventData) -> Unit)? = null

    internal fun onAppCrashed(systemEventData: SystemEventData) {
        listener?.invoke(systemEventData)
    }

    internal fun onAppExit(systemEventData: SystemEventData) {
        listener?.invoke(systemEventData)
    }

    internal fun onAppLaunch(systemEventData: SystemEventData) {
        listener?.invoke(systemEventData)
    }

    /**
     * No events reach the subscriber until this runs.
     */
    fun initialize() {
        appCrashed.setOnAppCrashListener(::onAppCrashed)
        appStateChanged.setOnAppExitListener(::onAppExit)
        appStateChanged.setOnAppLaunchListeners(::onAppLaunch)
    }

    fun subscribeToAll(block: (SystemEventData) -> Unit) {
        this.listener = block
    }
}
