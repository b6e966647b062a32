/*
 * Tracks activity lifecycle callbacks to report app launch and app exit events to separate
 * listeners. Activities are tracked by hash code in a set. Any lifecycle call other than destroy
 * or save-state treats an empty set as a launch, and launchTriggered limits this to one launch
 * event until the next exit. An exit is reported when onActivityStopped leaves the set empty,
 * unless a configuration change was flagged just before.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.eventtrackers

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent

/**
 * Determines when an app is exiting, assuming the app has exited when all foreground activities stop
 * and there is no active configuration change.
 */
@Suppress("TooManyFunctions")
internal class AppStateChanged : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * This is set during a configuration change and cleared by the next stop, so the stop caused
     * by activity recreation does not count as an exit.
     */
    private var configurationChanging = false
    /**
     * True after the most recent call was a pause. False after a create, start or resume.
     */
    private var paused = false
    /**
     * Because this is a set, repeated callbacks for the same activity store its hash code only
     * once.
     */
    private val activeActivities: MutableSet<Int> = mutableSetOf()
    /**
     * Blocks repeated launch events. Only an exit clears it.
     */
    private var launchTriggered = false

    private var appLaunchListener: ((SystemEventData) -> Unit)? = null
    private var appExitListener: ((SystemEventData) -> Unit)? = null

    override fun onActivityPaused(activity: Activity) {
        // An empty set means no activity is known. triggerAppLaunch still drops the event while
        // launchTriggered is set.
        if (activeActivities.size == 0) {
            triggerAppLaunch()
        }
        activeActivities.add(activity.hashCode())
        paused = true
    }

    override fun onActivityResumed(activity: Activity) {
        if (activeActivities.size == 0) {
            triggerAppLaunch()
        }
        activeActivities.add(activity.hashCode())
        paused = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activeActivities.size == 0) {
            triggerAppLaunch()
        }
        activeActivities.add(activity.hashCode())
        paused = false
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroy removes the activity without checking for an exit, so exits are only ever
        // reported from onActivityStopped.
        activeActivities.remove(activity.hashCode())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activeActivities.size == 0) {
            triggerAppLaunch()
        }
        activeActivities.add(activity.hashCode())
        paused = false
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: activity A rotates. The flag is set, then A stops and the set is empty, so the
        // flag makes this return without an exit. A's recreation then calls triggerAppLaunch,
        // which ignores it because launchTriggered is still true.
        activeActivities.remove(activity.hashCode())
        if (configurationChanging) {
            configurationChanging = false
            return
        }
        if (activeActivities.isEmpty()) {
            // Reset so that the next activity to appear reports a new launch.
            launchTriggered = false
            appExitListener?.let {
                val eventData = SystemEventData().apply {
                    add(SYSTEM_EVENT, SystemEvent.APP_EXIT)
                    add(CURRENT_TIME_MILLIS, System.currentTimeMillis())
                }
                it(eventData)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The flag is set only while activities are tracked and the last call was not a pause, so
        // a change while the app is backgrounded does not hide a real exit.
        if (activeActivities.size > 0 && !paused) {
            configurationChanging = true
        }
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    fun setOnAppExitListener(block: (SystemEventData) -> Unit) {
        this.appExitListener = block
    }

    /**
     * Trigger app launch callbacks
     *
     * @param manual - set true to ignore app launch if the app is already in the foreground
     */
    fun triggerAppLaunch(manual: Boolean = false) {
        // A manual call is ignored while any activity is tracked, because the lifecycle callbacks
        // already cover that case.
        if (manual && activeActivities.size > 0)
            return
        if (launchTriggered)
            return
        // This is set even when no listener is registered, so a launch without a listener still
        // blocks later launch events until the next exit.
        launchTriggered = true
        appLaunchListener?.let {
            val eventData = SystemEventData().apply {
                add(SYSTEM_EVENT, SystemEvent.APP_LAUNCH)
                add(CURRENT_TIME_MILLIS, System.currentTimeMillis())
            }
            it(eventData)
        }
    }

    fun setOnAppLaunchListeners(block: (SystemEventData) -> Unit) {
        this.appLaunchListener = block
    }
}
