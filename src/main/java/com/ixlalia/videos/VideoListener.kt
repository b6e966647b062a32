/*
 * Callbacks through which video lists report taps on a clip, a recommended clip, a view-all action
 * or a share. Both clip-click methods default most arguments, so callers must pass only mediaId
 * and triggerName.
 */
package com.ixlalia.videos

import com.ixlalia.MediaType
import com.ixlalia.TriggerName
import com.ixlalia.home.VideoClip
import com.ixlalia.model.home.RecommendationTrackingParameters

interface VideoListener {

  fun onVideoClipClick(
    playlistType: PlaylistType? = null,
    mediaId: String,
    playlistUrl: String? = null,
    loadSingleVideo: Boolean = false,
    screenName: String? = null,
    mediaPosition: Int = -1,
    triggerName: TriggerName,
    sharedLinkUrl: String? = null
  )

  fun onAllVideosClick(
    playlistType: PlaylistType,
    playlistUrl: String,
    title: String,
    titleFiltered: String? = null,
    screenName: String
  )

  /**
   * Takes the same arguments as onVideoClipClick, plus an optional recommendation id, tracking
   * parameters and recommended clip list.
   */
  fun onRecommendedClipClick(
    playlistType: PlaylistType? = null,
    mediaId: String,
    playlistUrl: String? = null,
    loadSingleVideo: Boolean = false,
    screenName: String? = null,
    mediaPosition: Int = -1,
    triggerName: TriggerName,
    sharedLinkUrl: String? = null,
    recommendationId: String? = null,
    recommendationTrackingParams: RecommendationTrackingParameters? = null,
    recommendedClips: List<VideoClip.RecommendedClip>? = null,
  )

  fun onShareVideoClick(videoClip: VideoClip, screenName: String? = null, mediaType: MediaType)
}
