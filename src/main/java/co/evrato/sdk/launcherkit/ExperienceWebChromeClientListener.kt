/*
 * Lets hosts hear about full-screen changes and errors; both methods default to doing nothing, so
 * implementers override only what they need.
 */
package co.evrato.sdk.launcherkit

interface ExperienceWebChromeClientListener {
    fun onDisplayedFullScreenChanged(fullscreen: Boolean) {
        // no-op
    }

    fun onError(experienceViewException: ExperienceViewException) {
        // no-op
    }

}
