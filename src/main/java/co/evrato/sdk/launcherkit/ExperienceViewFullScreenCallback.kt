package co.evrato.sdk.launcherkit

/**
 * Internal class to proxy fullscreen callback up from Web Client
 */
internal class ExperienceViewFullScreenCallback(
	private val view: ExperienceView
) : ExperienceWebChromeClientListener {

	/**
	 * Forwards fullscreen changes to the listener of the view.
	 */
	override fun onDisplayedFullScreenChanged(fullscreen: Boolean) {
		// Dropped silently when the view has no listener; the view itself is passed as the source.
		view.listener?.onDisplayedFullScreenChanged(view, fullscreen)
	}
}
