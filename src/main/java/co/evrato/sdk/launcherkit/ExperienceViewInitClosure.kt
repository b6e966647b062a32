package co.evrato.sdk.launcherkit

import co.evrato.sdk.launcherkit.comm.InternalCommunicationBridgeListener

/**
 * Bridge listener that ignores the JavaScript-loaded event.
 */
class ExperienceViewInitClosure internal constructor(): InternalCommunicationBridgeListener {
    /**
     * This does nothing, so the JavaScript-loaded event has no effect through this listener.
     */
    override fun onJSLoaded() { }
}
