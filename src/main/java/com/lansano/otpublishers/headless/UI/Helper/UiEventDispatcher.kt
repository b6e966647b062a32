/*
 * Routes a UI event to the supplied listener, or logs an error when the listener is null. With no
 * listener, the event is dropped rather than throwing.
 */
package com.lansano.otpublishers.headless.UI.Helper

import android.util.Log
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Event.UiEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object UiEventDispatcher {

    /** Hands [event] to [listener]; logs an error when no listener is set. */
    @JvmStatic
    fun dispatch(event: UiEvent, listener: UiEventListener?) {
        if (listener != null) {
            // Delivery is synchronous, on the caller's thread.
            listener.onEvent(event)
        } else {
            OTLogger.log(
                "OneTrust",
                Log.ERROR,
                "Error on sending UI events, listener set was found to be null. Please set listener to get UI event callbacks."
            )
        }
    }
}
