/*
 * Declares the callbacks an ExperienceView reports to its host. Every method has an empty default
 * body, so an implementation overrides only the events it needs, and each callback receives the
 * view that raised it.
 */
package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.ShareContent

public interface ExperienceViewListener {
	public fun onMessage(experienceView: ExperienceView, message: Message) {}
	public fun onShare(experienceView: ExperienceView, shareContent: ShareContent) {}
	/**
	 * ExperienceViewFullScreenCallback calls this when the web client reports a fullscreen change,
	 * passing along the view it holds.
	 */
	public fun onDisplayedFullScreenChanged(experienceView: ExperienceView, fullscreen: Boolean) {}
	public fun onMoreDataRequested(experienceView: ExperienceView) {}
	public fun onStartLoading(experienceView: ExperienceView) {}
	public fun onUILoaded(experienceView: ExperienceView) {}
	public fun onReady(experienceView: ExperienceView) {}
	public fun onEndLoading(experienceView: ExperienceView) {}
	public fun onFailLoading(experienceView: ExperienceView, error: EvratoSdkError) {}
	public fun onExperienceError(experienceView: ExperienceView, experienceViewException: ExperienceViewException) {}
	public fun onIntrinsicSizeChanged(experienceView: ExperienceView, width: Float, height: Float) {}
}
