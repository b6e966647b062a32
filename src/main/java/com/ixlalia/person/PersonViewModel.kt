/*
 * Holds a person page's state for the UI: loadPerson fetches the person and publishes loading,
 * content or error through one view state LiveData, while skills and videos each load into their
 * own LiveData. The fetched person is kept in a field and feeds the screen name, the tracking
 * calls and the playlist URL. Calls that read it before a successful load see null.
 */
package com.ixlalia.person

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.PlayStoreReviewManager
import com.ixlalia.Resource
import com.ixlalia.Result
import com.ixlalia.State
import com.ixlalia.ViewStateProvider
import com.ixlalia.awsMatchFactsLinkContext
import com.ixlalia.common.ViewState
import com.ixlalia.home.VideoClip
import com.ixlalia.model.Season
import com.ixlalia.model.person.Person
import com.ixlalia.model.person.stats.PlayerSkill
import com.ixlalia.person.profile.GetPersonVideosUseCase
import com.ixlalia.person.profile.TrackPersonProfileScreenUseCase
import com.ixlalia.person.stats.GetPlayerSkillsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PersonViewModel(
    private val personId: String,
    private val useCase: GetPersonUseCase,
    private val skillsUseCase: GetPlayerSkillsUseCase,
    private val videosUseCase: GetPersonVideosUseCase,
    private val trackPersonProfileScreenUseCase: TrackPersonProfileScreenUseCase,
    private val playStoreReviewManager: PlayStoreReviewManager
) : ViewModel(), ViewStateProvider<PersonPageViewState> {
    private var person: Person? = null
    private var loadJob: Job? = null
    /**
     * The first read fixes the value, so reading it before loadPerson succeeds caches null for the
     * ViewModel's lifetime.
     */
    private val playlistUrlLazy: Lazy<String?> = lazy { person?.playlistUrl }
    val playlistUrl: String? by playlistUrlLazy
    private val trackingManagerLazy = lazy {
        // Throws IllegalArgumentException on first use if the application has no tracking manager.
        requireNotNull(DFLApplication.getInstance().trackingManager)
    }
    private val trackingManager: DFLTrackingManager by trackingManagerLazy

    /**
     * The setter pushes to the LiveData only when the new state differs, so an equal copy does not
     * notify observers again.
     */
    private var currentViewState: PersonPageViewState = PersonPageViewState(State.Content, null)
    set(value) {
        if (field != value) {
            field = value
            mutableViewState.value = value
        }
    }

    private val mutableViewState = MutableLiveData(currentViewState)
    override val observableViewState: LiveData<PersonPageViewState> = mutableViewState

    private val mutableSkills = MutableLiveData<Resource<List<PlayerSkill>>>()
    val playerSkills: LiveData<Resource<List<PlayerSkill>>> = mutableSkills

    private val mutableVideos = MutableLiveData<ViewState<List<VideoClip>>>()
    val playerVideos: LiveData<ViewState<List<VideoClip>>> = mutableVideos

    fun loadPerson(language: String) {
        // Cancels a still-running earlier load so its late result cannot overwrite the state of
        // this newer request.
        loadJob?.run {
            if (isActive) {
                cancel()
            }
        }

        loadJob = viewModelScope.launch {
            // First set the state to be loading
            currentViewState = currentViewState.copy(state = State.Loading)

            try {
                val info = useCase.execute(language, personId)
                // Stored before the state update, so observers reacting to Content already see it
                // in screenName and tracking.
                person = info
                currentViewState = currentViewState.copy(state = State.Content, person = person)
            } catch (e: Exception) {
                currentViewState = currentViewState.copy(state = State.Error(e))
            }
        }
    }

    fun loadSkills(competitionId: String, seasonId: String) {
        // Keeps the last loaded skills in the loading state so the UI can go on showing them.
        mutableSkills.value = Resource.loading(mutableSkills.value?.data)

        try {
            // Collection runs in viewModelScope and posts one value per emission; this try only
            // covers building the flow, while failures during collection arrive as Result.Error
            // and clear the data.
            skillsUseCase.execute(competitionId, seasonId, personId)
                .onEach { result ->
                    mutableSkills.postValue(
                        when (result) {
                            is Result.Success -> Resource.success(result.data)
                            is Result.Error -> Resource.error(result.throwable, null)
                        }
                    )
                }.launchIn(viewModelScope)
        } catch (e: Exception) {
            mutableSkills.postValue(Resource.error(e, mutableSkills.value?.data))
        }
    }

    fun loadVideos(season: Season?, playlistUrl: String) {
        viewModelScope.launch {
            val result = videosUseCase.execute(playlistUrl, personId)
            // On error the previously shown clips are kept alongside the throwable.
            val state = when (result) {
                is Result.Success -> {
                    // Only set a season label if the GoalClip belongs to a different season
                    val latestSeasonId = season?.dflDatalibrarySeasonId
                    // With latestSeasonId "X", a goal clip from season "Y" with seasonLabel "S1"
                    // and matchdayLabel "MD 5" becomes "S1 MD 5". With a null season, every goal
                    // clip whose seasonId is not null is relabelled. Other clip types pass through
                    // unchanged.
                    val clips = result.data.clips.map { clip ->
                        if (clip is VideoClip.GoalClip && clip.seasonId != latestSeasonId) {
                            clip.copy(matchdayLabel = "${clip.seasonLabel} ${clip.matchdayLabel}")
                        } else {
                            clip
                        }
                    }
                    // Only the first 15 clips are shown.
                    ViewState.Success(clips.take(15))
                }
                is Result.Error -> ViewState.Error(result.throwable, mutableVideos.value?.dataOrNull())
            }

            mutableVideos.postValue(state)
        }
    }

    fun requestPlayStoreReview(activity: Activity) {
        playStoreReviewManager.requestReview(activity, screenName)
    }

    /**
     * A club code "ABC" and id "p1" give "Player/ABC/p1/Profile". Before the person loads, both
     * parts read "null".
     */
    val screenName: String
        get() = "Player/${person?.club?.threeLetterCode}/${person?.id}/Profile"

    fun trackAWSClick(uri: Uri) {
        // Sends two events: first the banner click with the skills label, then the outbound click
        // carrying the full URI.
        trackingManager.trackAwsMatchFactsBannerClick(
            screenName, SKILLS_TRACKING_EVENT_LABEL
        )
        trackingManager.trackOutboundClick(screenName, uri.toString(), awsMatchFactsLinkContext)
    }

    fun trackAWSImpression() {
        trackingManager.trackAwsMatchFactsBannerImpression(
            screenName, SKILLS_TRACKING_EVENT_LABEL
        )
    }

    fun trackScreenView(activity: Activity) {
        // Nothing is tracked until a person has loaded.
        person?.let { trackPersonProfileScreenUseCase.execute(activity, it, personId) }
    }

    companion object {
        const val SKILLS_TRACKING_EVENT_LABEL = "Skills"
    }
}
