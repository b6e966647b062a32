package com.ixlalia.article

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.ixlalia.DFLTrackingManager
import com.ixlalia.MediaType
import com.ixlalia.PlayStoreReviewManager

class ArticleViewModel(
  private val playStoreReviewManager: PlayStoreReviewManager,
  private val trackingManager: DFLTrackingManager) : ViewModel() {

   fun requestPlayStoreReview(activity : Activity, screenName: String) {
     playStoreReviewManager.requestReview(activity, screenName)
   }

  private fun trackArticleView(screenName: String,
                               articleUrl: String,
                               mediaId: String,
                               mediaTitle: String,
                               mediaType: String,
                               triggerSource: String) {

    // trackArticleViewEvent takes its arguments in a different order from this method, with
    // triggerSource before mediaType and articleUrl last. Keep the mapping in step if either
    // signature changes.
    trackingManager.trackArticleViewEvent(
      screenName, mediaId, mediaTitle, triggerSource, mediaType, articleUrl)
  }

  /**
   * Events other than ArticleViewEvent do nothing here.
   */
  fun onArticleEvent(articleEvent: ArticleEvent) {
    when (articleEvent) {
      is ArticleEvent.ArticleViewEvent -> {
        articleEvent.trackArticleView()
      }
    }
  }

  /**
   * Track a Share Event
   *
   * @param eventLabel The label of the share event
   * @param screenName The screen name
   * @param mediaType The mediaType to be used in the tracking event
   * @param mediaId The mediaId to be used in the tracking event
   * @param mediaTitle The mediaTitle to be used in the tracking event
   */
  fun trackShareEvent(eventLabel: String,
                      screenName: String,
                      mediaType: MediaType,
                      mediaId: String,
                      mediaTitle: String) {

    // Each share sends two events: the label-only share event first, then the social share event
    // with the media details.
    trackingManager.trackShareEvent(eventLabel)
    trackingManager.trackSocialShareEvent(screenName, mediaType, mediaId, mediaTitle)
  }

  private fun ArticleEvent.ArticleViewEvent.trackArticleView() {
    trackArticleView(
      screenName, articleUrl, mediaId, mediaTitle, mediaType, triggerSource
    )
  }

}
