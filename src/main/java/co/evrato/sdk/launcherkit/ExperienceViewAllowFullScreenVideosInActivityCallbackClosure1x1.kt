/*
 * Forwards full-screen changes reported by the web chrome client to the view's current listener,
 * passing the view along.
 */
package co.evrato.sdk.launcherkit

class ExperienceViewAllowFullScreenVideosInActivityCallbackClosure1x1 internal constructor(
    private val experienceView: ExperienceView
) : ExperienceWebChromeClientListener {
    override fun onDisplayedFullScreenChanged(fullscreen: Boolean) {
        // The listener is read on each event, and the event is dropped while it is null.
        experienceView.listener?.onDisplayedFullScreenChanged(experienceView, fullscreen)
    }
}
