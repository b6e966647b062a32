/*
 * Turns one map of tracking parameters into at most one Matomo hit. Method a needs an "event" key,
 * copies cd0 to cd200 into custom dimensions on a fresh TrackHelper builder, and reads the typed
 * fields. It then sends only the branch whose event type and required fields match, using the
 * static tracker. setTracker must run before any branch sends, because reading the uninitialized
 * lateinit tracker throws.
 */
package com.ixlalia

import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper

class ConverlyticsMatomoCTP : ee.a_2 {

    companion object {
        private lateinit var tracker: Tracker

        /**
         * Stores one tracker for every instance; a later call replaces it.
         */
        fun setTracker(tracker: Tracker) {
            ConverlyticsMatomoCTP.tracker = tracker
        }
    }

    override fun a(params: Map<*, *>) {
        val builder = TrackHelper.track()

        // Without an event type, nothing is read or sent.
        if (params["event"] == null) {
            return
        }

        // Custom dimensions are passed as cd0 .. cd200
        for (i in 0..200) {
            val dimensionKey = "cd${i}"
            val dimensionValue = params[dimensionKey]

            // Absent keys are skipped and numbers are sent as text, so 42 becomes "42". Any other
            // type is dropped and reported as an exception through analytics, but only when that
            // wrapper is present.
            when (dimensionValue) {
                null -> {}
                is String -> builder.dimension(i, dimensionValue)
                is Number -> builder.dimension(i, dimensionValue.toString())
                else -> {
                    val analyticsTrackingWrapper =
                        DFLApplication.accessor.instance().analytics()
                    analyticsTrackingWrapper?.logException(Exception("Dimension ${dimensionKey} with value ${dimensionValue} was ignored"))
                }
            }
        }
        val screenEventName = (params["sn"] as? String)
        val searchEventName = (params["q"] as? String)
        val campaignName = (params["cn"] as? String)
        val campaignKeyword = (params["ck"] as? String)
        // The safe casts give null on a type mismatch. gi must be an Int, so a Long skips the
        // goal. gv and ev must be Float, so a Double yields a null revenue or value.
        val goalid = (params["gi"] as? Int)
        val goalRevenue = (params["gv"] as? Float)
        val eventCategory = (params["ec"] as? String)
        val eventAction = (params["ea"] as? String)
        val eventName = (params["el"] as? String)
        val eventValue = (params["ev"] as? Float)

        // Unknown event types, or a type missing its required fields, send nothing. A campaign
        // needs both sn and cn, while ck, gv, el and ev may be null.
        when (params["event"]) {
            "screenView" -> if (screenEventName != null) {
                builder.screen(screenEventName).with(tracker)
            }

            "search" -> if (searchEventName != null) {
                builder.search(searchEventName).with(tracker)
            }

            "campaign" -> if (screenEventName != null && campaignName != null) {
                builder.screen(screenEventName).campaign(campaignName, campaignKeyword).with(tracker)
            }

            "goal" -> if (goalid != null) {
                builder.goal(goalid).revenue(goalRevenue).with(tracker)
            }

            "customEvent" -> if (eventCategory != null && eventAction != null) {
                builder.event(eventCategory, eventAction).name(eventName).value(eventValue)
                    .with(tracker)
            }
        }

        // Reset all custom dimensions after tracking
        for (i in 0..200) {
            builder.dimension(i, null)
        }

    }
}
