package com.ixlalia.videos.livestream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLTrackingManager
import com.ixlalia.Resource
import com.ixlalia.feature.FeaturesHelper
import com.ixlalia.videos.model.PlayoutResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Live stream view model
 *
 * @property getLiveStreamPlayoutUseCase [GetLiveStreamPlayoutUseCase]
 * @property featuresHelper [FeaturesHelper]
 * @property trackingManager [DFLTrackingManager]
 *
 * @see GetLiveStreamPlayoutUseCase
 * @see FeaturesHelper
 * @see DFLTrackingManager
 */
class LiveStreamViewModel(
  private val getLiveStreamPlayoutUseCase: GetLiveStreamPlayoutUseCase,
  private val featuresHelper: FeaturesHelper,
  private val trackingManager: DFLTrackingManager?
) : ViewModel() {

  /**
   * LiveStream video playout state
   *
   * @see Resource
   * @see PlayoutResponse
   */
  private val mutableLiveStreamState = MutableStateFlow<Resource<PlayoutResponse>>(
    Resource(Resource.Status.LOADING)
  )

  /**
   * Live stream video playout state
   */
  val liveStreamState: StateFlow<Resource<PlayoutResponse>> = mutableLiveStreamState.asStateFlow()

  /**
   * Show play start only once for live stream
   * true = waiting to emit event false = already emitted
   */
  private var playStartPending = true

  /**
   * Fetch live stream from use case
   */
  fun getLiveStream(matchId: String) {
    // Each call launches its own coroutine. Overlapping calls emit in completion order, so the
    // last fetch to finish wins.
    viewModelScope.launch {
      // The state is not reset to LOADING first, so the previous result stays visible until this
      // one arrives.
      mutableLiveStreamState.emit(getLiveStreamPlayoutUseCase.execute(matchId))
    }
  }

  /**
   * Get widevine license server url
   *
   * @return [String]
   */
  fun getWidevineLicenseServerUrl(): String {
    return featuresHelper.getJwpWidevineLicenseServerUrl()
  }

  /**
   * Track live stream start event for tracking
   *
   * @param matchId [String] matchId
   * @param playWhenReady true: emit event, false: do not emit
   */
  fun trackLivestreamStartEvent(matchId: String, playWhenReady: Boolean) {
    // Calls with playWhenReady false leave the flag set, so the event fires on the first ready
    // call. The flag is per ViewModel, not per matchId.
    if (playWhenReady && playStartPending) {
      trackingManager?.trackLiveStreamStart(matchId)
      // Cleared even when trackingManager is null, so no later call emits.
      playStartPending = false
    }
  }
}
