package co.evrato.sdk.launcherkit

internal interface ExperienceWebChromeClientListener {
    fun onDisplayedFullScreenChanged(fullscreen: Boolean) {
        // no-op
    }

    fun onError(experienceViewException: ExperienceViewException) {
        // no-op
    }

}
