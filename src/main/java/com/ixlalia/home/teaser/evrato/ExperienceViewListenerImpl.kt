/*
 * Receives callbacks from an Evrato ExperienceView, logs each one under one tag, then forwards it
 * to the interface's default implementation through super. Only two callbacks do more. onReady
 * runs the supplied onReady lambda before forwarding, and onMessage turns a message whose action
 * is "share" into an onShare call. In EvratoExperienceView, onReady is where credentials are
 * applied, and onShare goes straight to the composable's share handler.
 */
package com.ixlalia.home.teaser.evrato

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.launcherkit.ExperienceView
import co.evrato.sdk.launcherkit.ExperienceViewException
import co.evrato.sdk.launcherkit.ExperienceViewListener
import co.evrato.sdk.launcherkit.model.Message
import com.ixlalia.AppLogger

class ExperienceViewListenerImpl(
  private val onReady: () -> Unit,
  private val onShare: (url: String?, eventLabel: String?, elementId: String?) -> Unit
) : ExperienceViewListener {

  companion object {
    const val TAG = "EvratoViewListener"
  }

  override fun onDisplayedFullScreenChanged(
    experienceView: ExperienceView,
    fullscreen: Boolean
  ) {
    AppLogger.d(TAG, "onDisplayedFullScreenChanged: fullscreen=$fullscreen")
    super.onDisplayedFullScreenChanged(experienceView, fullscreen)
  }

  override fun onEndLoading(experienceView: ExperienceView) {
    AppLogger.d(TAG, "onEndLoading")
    super.onEndLoading(experienceView)
  }

  override fun onExperienceError(
    experienceView: ExperienceView,
    experienceViewException: ExperienceViewException
  ) {
    AppLogger.d(TAG, "onExperienceError: ${experienceViewException.message}")
    super.onExperienceError(experienceView, experienceViewException)
  }

  override fun onFailLoading(
    experienceView: ExperienceView,
    error: EvratoSdkError
  ) {
    AppLogger.d(TAG, "onFailLoading: ${error.message}")
    super.onFailLoading(experienceView, error)
  }

  override fun onIntrinsicSizeChanged(
    experienceView: ExperienceView,
    width: Float,
    height: Float
  ) {
    AppLogger.d(
      TAG,
      "onIntrinsicSizeChanged: width=$width, height=$height"
    )
    super.onIntrinsicSizeChanged(experienceView, width, height)
  }

  override fun onMessage(
    experienceView: ExperienceView,
    message: Message
  ) {
    AppLogger.d(TAG, "onMessage: $message")
    // Only the exact action string "share" triggers the callback; any other action is just logged
    // and forwarded.
    if (message.action == "share") {
      // Each payload entry is cast with as?, so a missing key or a non-String value becomes null
      // instead of throwing. For example, a payload holding only url yields (url, null, null).
      val url = message.payload["url"] as? String
      val eventLabel = message.payload["event_label"] as? String
      val elementId = message.payload["element_id"] as? String
      onShare(url, eventLabel, elementId)
    }

    super.onMessage(experienceView, message)
  }

  override fun onMoreDataRequested(experienceView: ExperienceView) {
    AppLogger.d(TAG, "onMoreDataRequested")
    super.onMoreDataRequested(experienceView)
  }

  /**
   * The lambda runs before super, so credential setup happens before the default ready handling.
   */
  override fun onReady(experienceView: ExperienceView) {
    AppLogger.d(TAG, "onReady")
    onReady.invoke()
    super.onReady(experienceView)
  }

  override fun onStartLoading(experienceView: ExperienceView) {
    AppLogger.d(TAG, "onStartLoading")
    super.onStartLoading(experienceView)
  }

  override fun onUILoaded(experienceView: ExperienceView) {
    AppLogger.d(TAG, "onUILoaded")
    super.onUILoaded(experienceView)
  }
}
