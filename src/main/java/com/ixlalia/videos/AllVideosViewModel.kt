/*
 * Loads one playlist of video clips and exposes it to the UI as LiveData view states. Construction
 * either fetches a single clip by media id or picks a loader from the PlaylistType variant. Each
 * loader sets a Loading state that keeps the previous data, runs a use case in viewModelScope and
 * hands the resulting Playlist to publishPlaylist. publishPlaylist rebuilds a mediaId-to-index map
 * and posts either Success or an Error that keeps the old data. Paging and refresh re-run the same
 * loader with flags, while lookup, duration and load-more checks read whatever state was last
 * posted.
 */
package com.ixlalia.videos

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.MediaType
import com.ixlalia.Result
import com.ixlalia.common.ViewState
import com.ixlalia.home.GetFolloweddOrAllGoalClipsUseCase
import com.ixlalia.home.GetGoalClipsByClubsUseCase
import com.ixlalia.home.GetVideoClipUseCase
import com.ixlalia.home.GetVideoClipsUseCase
import com.ixlalia.home.VideoClip
import com.ixlalia.model.home.Playlist
import com.ixlalia.persistence.Persistence
import com.ixlalia.person.profile.GetPersonVideosUseCase
import com.ixlalia.repository.Repository
import com.ixlalia.videos.shorts.GetRecommendedShortsUseCase
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The optional videoClips list is read only to seed the recommended-shorts loader, and
 * singleVideoMediaId is consulted only once, in init.
 */
class AllVideosViewModel(
    private val playlistType: PlaylistType = PlaylistType.FavoriteClubsOrCompetitionGoalClips(),
    private val getFavoriteOrAllGoalClipsUseCase: GetFolloweddOrAllGoalClipsUseCase,
    private val repository: Repository,
    private val persistence: Persistence,
    val playlistUrl: String,
    singleVideoMediaId: String? = null,
    private val videoClips: List<VideoClip>? = null,
) : ViewModel(),
    KoinComponent {

    /**
     * Last club-filter flag reported by the followed-clips use case. Competition and default loads
     * also reuse it as showFilterButton, so the button stays visible after switching back to
     * competition clips.
     */
    private var filterByClubs: Boolean = false
    private var viewStateLiveData = MutableLiveData<ViewState<AllVideosViewState>>()
    /**
     * Maps each clip's mediaId to its position in the last published non-empty playlist. A
     * single-clip load empties it, so getVideoClipDurationMillis returns null for that clip.
     */
    private var uuidToIndex: Map<String, Int> = emptyMap()
    private val playListLiveDataSource: LiveData<ViewState<AllVideosViewState>> = viewStateLiveData
    val playListLiveData: LiveData<ViewState<AllVideosViewState>> get() = playListLiveDataSource

    /**
     * A non-empty singleVideoMediaId takes priority over playlistType. A null or empty id falls
     * through to the playlist loaders.
     */
    init {
        if (!singleVideoMediaId.isNullOrEmpty()) {
            loadSingleVideo(singleVideoMediaId)
        } else {
            loadByPlaylistType()
        }
    }

    private fun loadSingleVideo(mediaId: String) {
        // Loading carries the previous data, so observers can keep showing the old clips while the
        // request runs.
        viewStateLiveData.value = ViewState.Loading(viewStateLiveData.value?.dataOrNull())
        viewModelScope.launch {
            // The host of playlistUrl is the first argument of the clip request. If the URL has no
            // host, no request is made and the Error branch runs.
            val host = Uri.parse(playlistUrl).host
            val clip = host?.let { GetVideoClipUseCase(repository).execute(it, mediaId) }
            if (clip != null) {
                uuidToIndex = emptyMap()
                // The one-clip playlist has hasMore false, so hasMorePages is false and
                // loadMoreClips does nothing afterwards.
                viewStateLiveData.postValue(
                    ViewState.Success(
                        AllVideosViewState(
                            Playlist(clips = listOf(clip), hasMore = false),
                            false,
                            false
                        )
                    )
                )
            } else {
                viewStateLiveData.postValue(ViewState.Error(data = viewStateLiveData.value?.dataOrNull()))
            }
        }
    }

    private fun loadPersonClips(
        personUuid: String,
        isLastVideoOnScreen: Boolean = false,
        loadMoreClicked: Boolean = false,
    ) {
        // Returning here happens before Loading is set, so an empty id leaves the current state
        // untouched.
        if (personUuid.isEmpty()) {
            return
        }
        viewStateLiveData.value = ViewState.Loading(viewStateLiveData.value?.dataOrNull())
        viewModelScope.launch {
            // As in the other loaders, isLastVideoOnScreen is passed as loadMore and
            // loadMoreClicked is passed as refresh.
            when (
                val result =
                    GetPersonVideosUseCase(repository).execute(
                        playlistUrl = playlistUrl,
                        personId = personUuid,
                        loadMore = isLastVideoOnScreen,
                        refresh = loadMoreClicked,
                    )
            ) {
                is Result.Error -> {
                    viewStateLiveData.postValue(ViewState.Error(data = viewStateLiveData.value?.dataOrNull()))
                }
                is Result.Success -> {
                    // Person playlists never show the filter button and are never marked as
                    // filtered.
                    publishPlaylist(result.data, false, false)
                }
            }
        }
    }

    private fun loadClubClips(
        clubUuid: String,
        isLastVideoOnScreen: Boolean = false,
        loadMoreClicked: Boolean = false,
    ) {
        viewStateLiveData.value = ViewState.Loading(viewStateLiveData.value?.dataOrNull())
        viewModelScope.launch {
            // The club is sent as a one-element list with the same 100 that the other loaders
            // pass.
            val result =
                GetGoalClipsByClubsUseCase(repository).execute(
                    playlistUrl,
                    listOf(clubUuid),
                    100,
                    isLastVideoOnScreen,
                    loadMoreClicked,
                )
            publishPlaylist(result, false, false)
        }
    }

    private fun loadCompetitionClips(
        isLastVideoOnScreen: Boolean = false,
        loadMoreClicked: Boolean = false,
    ) {
        viewStateLiveData.value = ViewState.Loading(viewStateLiveData.value?.dataOrNull())
        viewModelScope.launch {
            // The competition id is read from persistence on every call, so a change of the
            // current competition takes effect on the next load.
            val result =
                GetVideoClipsUseCase(repository).execute(
                    playlistUrl,
                    persistence.getCurrentCompetition().dflCompetitionId,
                    100,
                    isLastVideoOnScreen,
                    loadMoreClicked,
                )
            // The button visibility follows the stored filterByClubs, but the list is published as
            // unfiltered.
            publishPlaylist(result, filterByClubs, false)
        }
    }

    private fun loadFavoriteClips(playlistType: PlaylistType.FavoriteClubsOrCompetitionGoalClips) {
        // This choice applies only to the first load. Paging, refresh and toggleClubFilter decide
        // between the two lists by isFilterButtonApplied instead.
        if (playlistType.showCompetitionGoals) {
            loadCompetitionClips()
        } else {
            loadFollowedClips()
        }
    }

    private fun loadFollowedClips(
        isLastVideoOnScreen: Boolean = false,
        loadMoreClicked: Boolean = false,
    ) {
        viewStateLiveData.value = ViewState.Loading(viewStateLiveData.value?.dataOrNull())
        viewModelScope.launch {
            val result =
                getFavoriteOrAllGoalClipsUseCase.execute(
                    playlistUrl = playlistUrl,
                    competitionId = persistence.getCurrentCompetition().dflCompetitionId,
                    minSize = 100,
                    loadMore = isLastVideoOnScreen,
                    refresh = loadMoreClicked,
                    followedClubsByCompetition = true,
                )
            // The flag is stored before publishing, so later competition loads keep the button
            // visible.
            filterByClubs = result.isFilteredByClubs
            publishPlaylist(result.playlist, filterByClubs, result.isFilteredByClubs)
        }
    }

    private fun loadByPlaylistType() {
        // The when covers every PlaylistType variant. RecommendedShorts is matched by equality
        // because it is an object.
        when (val type = playlistType) {
            is PlaylistType.Default -> {
                loadVideoClips(type.byCompetition)
            }
            is PlaylistType.FavoriteClubsOrCompetitionGoalClips -> {
                loadFavoriteClips(type)
            }
            is PlaylistType.Shorts -> {
                loadVideoClips(type.byCompetition, isShorts = true)
            }
            is PlaylistType.ClubGoalClips -> loadClubClips(type.clubId)
            is PlaylistType.PersonGoalClips -> loadPersonClips(type.personId)
            PlaylistType.RecommendedShorts -> loadRecommendedClips()
        }
    }

    private fun loadRecommendedClips(
        refresh: Boolean = false,
        loadMore: Boolean = false,
    ) {
        // inject returns a lazy handle, and RecommendedClipsLoader resolves it. Unlike the other
        // loaders, this path posts no Loading state before launching.
        val useCase = inject<GetRecommendedShortsUseCase>()
        // Only RecommendedClip entries of the constructor list are kept. A null list gives an
        // empty set.
        val alreadyLoaded = videoClips
            ?.filterIsInstance<VideoClip.RecommendedClip>()
            ?.toMutableSet()
            ?: mutableSetOf()
        // The loader object itself is the coroutine block and receives this ViewModel so it can
        // publish results.
        viewModelScope.launch(block = RecommendedClipsLoader(alreadyLoaded, loadMore, refresh, this, useCase))
    }

    private fun loadVideoClips(
        byCompetition: Boolean,
        isLastVideoOnScreen: Boolean = false,
        loadMoreClicked: Boolean = false,
        isShorts: Boolean? = false,
    ) {
        viewStateLiveData.value = ViewState.Loading(viewStateLiveData.value?.dataOrNull())
        viewModelScope.launch {
            // Without byCompetition, an empty competition id is sent.
            val competitionUuid = if (byCompetition) persistence.getCurrentCompetition().dflCompetitionId else ""
            val result =
                GetVideoClipsUseCase(repository).execute(
                    playlistUrl,
                    competitionUuid,
                    100,
                    isLastVideoOnScreen,
                    loadMoreClicked,
                    isShorts,
                )
            publishPlaylist(result, filterByClubs, false)
        }
    }

    /**
     * Returns false when no state or no data has been posted yet.
     */
    private fun hasMorePages(): Boolean {
        return playListLiveDataSource.value?.dataOrNull()?.playlist?.hasMore == true
    }

    internal fun publishPlaylist(
        playlist: Playlist,
        showFilterButton: Boolean,
        isFiltered: Boolean,
    ) {
        // When the new playlist equals the current one, an extra Success with no data is posted
        // before the playlist is posted again.
        if (viewStateLiveData.value?.dataOrNull()?.playlist == playlist) {
            viewStateLiveData.postValue(ViewState.Success(null))
        }
        val viewState =
            if (playlist.clips.isNotEmpty()) {
                // Clips [a, b, c] give {a: 0, b: 1, c: 2}. If two clips share a mediaId, the later
                // index wins.
                uuidToIndex = playlist.clips.withIndex().associate { (i, clip) -> clip.mediaId to i }
                ViewState.Success(AllVideosViewState(playlist, showFilterButton, isFiltered))
            } else {
                // An empty result becomes Error with the previous data. uuidToIndex is left
                // unchanged, so it still describes the old clips.
                ViewState.Error(data = viewStateLiveData.value?.dataOrNull())
            }
        viewStateLiveData.postValue(viewState)
    }

    /**
     * Uses the argument rather than the constructor's playlistType. Goal-clip variants map to
     * GOAL_CLIP, Default maps to HORIZONTAL and both shorts variants map to SHORT.
     */
    fun deriveMediaType(playlistType: PlaylistType): MediaType {
        return when (playlistType) {
            is PlaylistType.ClubGoalClips,
            is PlaylistType.PersonGoalClips,
            is PlaylistType.FavoriteClubsOrCompetitionGoalClips,
            -> MediaType.GOAL_CLIP

            is PlaylistType.Default -> MediaType.HORIZONTAL
            PlaylistType.RecommendedShorts,
            is PlaylistType.Shorts,
            -> MediaType.SHORT
        }
    }

    /**
     * Linear search over the current clips. The result is null when there is no data or no match.
     */
    fun getVideoClipById(mediaId: String?): VideoClip? {
        if (mediaId == null) return null
        return playListLiveDataSource.value
            ?.dataOrNull()
            ?.playlist
            ?.clips
            ?.find { it.mediaId == mediaId }
    }

    fun getVideoClipDurationMillis(videoId: String?): Int? {
        if (videoId == null) {
            return null
        }
        // The index comes from uuidToIndex rather than a search. An unknown id yields -1 and then
        // null. A clip with duration 42 returns 42000.
        return playListLiveDataSource.value
            ?.dataOrNull()
            ?.playlist
            ?.clips
            ?.let { clips ->
                val index = uuidToIndex[videoId] ?: -1
                if (index >= 0) clips[index].duration * 1000 else null
            }
    }

    /**
     * False when nothing has been posted or the data is null.
     */
    fun isFilterButtonApplied(): Boolean = playListLiveDataSource.value?.dataOrNull()?.isFilterButtonApplied == true

    /**
     * Does nothing unless the last posted data reported more pages. For favorites, the current
     * filter state picks followed or competition clips. The positional true is
     * isLastVideoOnScreen.
     */
    fun loadMoreClips() {
        if (hasMorePages()) {
            when (val type = playlistType) {
                is PlaylistType.Default -> loadVideoClips(type.byCompetition, isLastVideoOnScreen = true)
                is PlaylistType.FavoriteClubsOrCompetitionGoalClips -> {
                    if (isFilterButtonApplied()) loadFollowedClips(true) else loadCompetitionClips(true)
                }
                is PlaylistType.Shorts -> loadVideoClips(type.byCompetition, isLastVideoOnScreen = true, isShorts = true)
                is PlaylistType.ClubGoalClips -> loadClubClips(type.clubId, isLastVideoOnScreen = true)
                is PlaylistType.PersonGoalClips -> loadPersonClips(type.personId, isLastVideoOnScreen = true)
                PlaylistType.RecommendedShorts -> loadRecommendedClips(loadMore = true)
            }
        }
    }

    /**
     * Runs regardless of hasMore. The loadMoreClicked flag reaches each use case as its refresh
     * argument.
     */
    fun refresh() {
        when (val type = playlistType) {
            is PlaylistType.Default -> loadVideoClips(type.byCompetition, loadMoreClicked = true)
            is PlaylistType.FavoriteClubsOrCompetitionGoalClips -> {
                if (isFilterButtonApplied()) loadFollowedClips(loadMoreClicked = true) else loadCompetitionClips(loadMoreClicked = true)
            }
            is PlaylistType.Shorts -> loadVideoClips(type.byCompetition, loadMoreClicked = true, isShorts = true)
            is PlaylistType.ClubGoalClips -> loadClubClips(type.clubId, loadMoreClicked = true)
            is PlaylistType.PersonGoalClips -> loadPersonClips(type.personId, loadMoreClicked = true)
            PlaylistType.RecommendedShorts -> loadRecommendedClips(refresh = true)
        }
    }

    /**
     * With 10 clips, index 7 gives 7 >= 7, which is true, while index 6 gives false. An unknown id
     * gives -1, which is still true when the list has two clips or fewer.
     */
    fun shouldLoadMore(videoId: String?): Boolean {
        if (!hasMorePages()) {
            return false
        }
        val clips =
            playListLiveDataSource.value?.dataOrNull()?.playlist?.clips ?: return false
        val index = clips.indexOfFirst { it.mediaId == videoId }
        return index >= clips.size - 3
    }

    /**
     * Only favorites react. Tracking receives the negated current flag, and the opposite list is
     * then loaded. The flag itself changes only when the loaded state arrives.
     */
    fun toggleClubFilter() {
        if (playlistType is PlaylistType.FavoriteClubsOrCompetitionGoalClips) {
            DFLApplication
                .getInstance()
                .trackingManager
                ?.trackFilterGoalClips(!isFilterButtonApplied())
            if (isFilterButtonApplied()) {
                loadCompetitionClips()
            } else {
                loadFollowedClips()
            }
        }
    }

    companion object
}
