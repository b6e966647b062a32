package com.ixlalia.videos.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.home.VideoClip
import com.ixlalia.persistence.Persistence
import com.ixlalia.repository.Repository
import com.ixlalia.ui.R
import com.ixlalia.viewcomponents.video.VideoItemCell
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

public class VideoHubViewModel(
    private val repository: Repository,
    private val persistence: Persistence
) : ViewModel(), ViewStateProvider<VideoHubViewState> {

    private var viewState = VideoHubViewState(
        state = State.Loading,
        videoHubItemCells = listOf(),
        isRefreshing = false
    )
    private val viewStateData = MutableLiveData(viewState)
    override val observableViewState: LiveData<VideoHubViewState> get() = viewStateData

    private var competitionData = MutableLiveData(DFLApplication.Companion.Competitions.BUNDESLIGA)

    public fun getCurrentCompetition(): MutableLiveData<DFLApplication.Companion.Competitions> =
        competitionData

    private fun List<HubPlaylist>.toVideoItemCells(): List<VideoItemCell> {
        fun HubPlaylist.toVideoItemCell(): VideoItemCell {
            return when (type) {
                HubPlaylistType.DEFAULT -> VideoItemCell.RegularVideoCarousel(this)
                HubPlaylistType.SHORT -> {
                    VideoItemCell.ShortsCarousel(
                        playlist = this,
                        toAllLinkText = R.string.videoHub_seeAll_label
                    )
                }
                HubPlaylistType.RECOMMENDED -> VideoItemCell.ShortsCarousel(
                    this,
                    R.string.videoHub_seeAll_label
                )
                HubPlaylistType.GOAL_CLIP -> VideoItemCell.RegularVideoCarousel(this)
            }
        }

        return map { it.toVideoItemCell() }
    }

    private fun updateViewState(value: VideoHubViewState) {
        if (viewState != value) {
            viewState = value
            viewStateData.value = value
        }
    }

    public fun getPlayListForVideoUrl(mediaId: String): String? {
        fun VideoClip.isOfMediaId(mId: String) = this.mediaId == mId

        return viewState.videoHubItemCells.firstOrNull() { it.playlist.clips.firstOrNull { it.isOfMediaId(mediaId) } != null }?.playlist?.url
    }

    public fun loadPlaylist(refresh: Boolean) {
        viewModelScope.launch {
            val state = if (refresh) State.Content else State.Loading
            updateViewState(
                viewState.copy(
                    state = state,
                    isRefreshing = refresh
                )
            )

            val result = GetVideoHubClipsUseCase(
                repository,
                persistence.currentCompetition.dflCompetitionId
            ).execute(
                refresh,
                15
            )

            val newState = when (result) {
                is Result.Error -> viewState.copy(
                    state = State.Error(result.throwable),
                    isRefreshing = false
                )
                is Result.Success -> viewState.copy(
                    state = State.Content,
                    videoHubItemCells = result.data.toVideoItemCells(),
                    isRefreshing = false
                )
            }
            updateViewState(newState)
        }
    }

    public fun setUpCompetitionSwitch() {
        persistence.observeCurrentCompetition()
            .onStart {
                competitionData.value = persistence.currentCompetition
            }
            .onEach {
                competitionData.value = it
            }
            .launchIn(viewModelScope)
    }

    public companion object
}
