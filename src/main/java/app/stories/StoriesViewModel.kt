/*
 * Holds the stories screen state in a state flow and moves it between loading, playing, error and
 * finished states in response to pager and slide events. Playback runs on a lazily created
 * countdown timer. Its ticks write the current slide's progress, and a finished period is handled
 * as a NextStory event, so slides advance on their own. Each event handler copies the current
 * PresentData with new indices, resets, starts or pauses the timer, and logs analytics. seenSlides
 * collects the slide indices passed in the active story and is cleared when the story changes;
 * moving forward, jumping, closing or dragging away reports a view event with that count.
 */
package app.stories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.CloseClick
import analytics.CtaClick
import analytics.PauseClick
import stories.analytics.StoryInteraction
import stories.analytics.StoryView
import com.ixlalia.analytics.Analytics
import com.ixlalia.data.stories.usecases.GetStoriesByIdsUseCase
import com.ixlalia.data.stories.usecases.GetTutorialVisibilityUseCase
import com.ixlalia.data.stories.usecases.SetTutorialVisibilityUseCase
import stories.lib.CloseAction
import stories.lib.CtaAction
import stories.lib.DragRelease
import stories.lib.NextStory
import stories.lib.NextStoryClick
import stories.lib.PageAction
import stories.lib.PagerAction
import stories.lib.PauseSlide
import stories.lib.PreviousStory
import stories.lib.PreviousStoryClick
import stories.lib.SetStory
import stories.lib.SlideEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Loads the stories and drives their playback with a [CountdownTimer].
 *
 * The screen state is exposed as [uiState].
 */
public class StoriesViewModel(
    public val storyIds: List<String>?,
    public val source: String?,
    public val analytics: Analytics,
    public val getStoriesByIdUseCase: GetStoriesByIdsUseCase,
    public val getTutorialVisibilityUseCase: GetTutorialVisibilityUseCase,
    public val setTutorialVisibilityUseCase: SetTutorialVisibilityUseCase,
) : ViewModel() {

    /**
     * Public and writable so helper classes such as the load lambda can set state; it starts as
     * LoadingState until a result arrives.
     */
    public val mutableState: MutableStateFlow<StoriesUiState> =
        MutableStateFlow(LoadingState)

    public val uiState: StateFlow<StoriesUiState> = mutableState.asStateFlow()

    /**
     * Length of one slide's timer period and the denominator of slideProgress.
     */
    public val slideDuration: Duration = 7.seconds

    public val tickInterval: Duration = 10.milliseconds

    /**
     * Created on first access rather than at construction, and given viewModelScope as its scope.
     */
    private val progressTimer: CountdownTimer by
        lazy {
            createProgressTimer()
        }

    /**
     * Indices of slides in the active story that were left with NextStory. Because this is a set,
     * revisiting a slide does not raise the count, so slidesViewed is the number of distinct
     * slides passed.
     */
    private val seenSlides = mutableSetOf<Int>()

    init {
        viewModelScope.launch {
            ExecuteSuspendLambda(this@StoriesViewModel)
        }
    }

    /**
     * Ends the active story. On the last story it logs a view and switches to FinishedState.
     * Otherwise it resets the timer, moves to slide 0 of the next story, logs the view for the
     * story just left and clears seenSlides. With 3 stories, index 2 finishes the screen and index
     * 1 moves to index 2.
     */
    private fun onStoryFinished(state: PresentData) {
        if (state.activeStoryIndex == state.stories.lastIndex) {
            state.stories[state.activeStoryIndex]
                .let { story ->
                    analytics.trackEvent(
                        StoryView.create(
                            data = story,
                            slidesViewed = seenSlides.size,
                        ),
                    )
                }

            mutableState.value = FinishedState
        } else {
            progressTimer.resetTime()

            mutableState.value =
                state.copy(
                    activeStoryIndex = state.activeStoryIndex + 1,
                    activeSlideIndex = DEFAULT_INDEX,
                )

            // state is the snapshot from before the copy, so this reports the story being left,
            // counted before seenSlides is cleared below.
            state.stories[state.activeStoryIndex]
                .let { story ->
                    analytics.trackEvent(
                        StoryView.create(
                            data = story,
                            slidesViewed = seenSlides.size,
                        ),
                    )
                }

            seenSlides.clear()
        }
    }

    /**
     * Resets the timer. On the first story it only rewinds to slide 0 and keeps seenSlides;
     * otherwise it steps back one story to slide 0 and clears seenSlides. No view event is logged
     * on this path.
     */
    private fun goToPreviousStory(state: PresentData) {
        progressTimer.resetTime()

        if (state.activeStoryIndex == DEFAULT_INDEX) {
            mutableState.value =
                state.copy(
                    activeSlideIndex = DEFAULT_INDEX,
                )
        } else {
            mutableState.value =
                state.copy(
                    activeStoryIndex = state.activeStoryIndex - 1,
                    activeSlideIndex = DEFAULT_INDEX,
                )

            seenSlides.clear()
        }
    }

    /**
     * Called when a timer period finishes, so a slide that plays out advances exactly as a
     * NextStory event would.
     */
    private fun dismissStories() {
        onEvent(NextStory)
    }

    private fun createProgressTimer(): CountdownTimer =
        CountdownTimer(
            scope = viewModelScope,
            periodDuration = slideDuration,
            tickInterval = tickInterval,
            onPeriodFinished = {
                dismissStories()
            },
            onTick = { updateTimerProgress(it) },
        )

    /**
     * Turns remaining time into the elapsed fraction of the slide. With 7000 ms per slide and 5250
     * ms left it writes (7000 - 5250) / 7000 = 0.25. Ticks that arrive while the state is not
     * PresentData are ignored.
     */
    private fun updateTimerProgress(timeLeft: Duration) {
        (mutableState.value as? PresentData)?.let { playback ->
            mutableState.value =
                playback.copy(
                    slideProgress =
                        (slideDuration - timeLeft).inWholeMilliseconds.toFloat() /
                            slideDuration.inWholeMilliseconds,
                )
        }
    }

    /**
     * Single entry point for pager and slide events. Outside playback (closed, loading, finished
     * or error), only DragRelease has an effect, moving to FinishedState; every other event is
     * dropped.
     */
    public fun onEvent(event: PagerAction) {
        val previousState = mutableState.value

        if (previousState == ClosedState || previousState == LoadingState || previousState == FinishedState || previousState == ErrorState) {
            if (event == DragRelease) {
                previousState
                    .let {
                        if (it is PresentData) {
                            it.stories[it.activeStoryIndex]
                                .let { story ->
                                    StoryView.create(
                                        data = story,
                                        slidesViewed = seenSlides.size,
                                    )
                                }
                                .let { analytics.trackEvent(it) }
                        }
                    }

                mutableState.value = FinishedState
            }
            return
        }
        // Any state not listed above is taken to be PresentData; the cast throws a
        // ClassCastException otherwise.
        val currentState = previousState as PresentData

        when (event) {
            // Resumes playback from the current state.
            PageAction -> setPlaying(state = currentState, isPlaying = true)

            is PauseSlide -> {
                // Only pauses started by the user are logged, but every pause stops the timer.
                if (event.isPausedByUser) {
                    analytics.trackEvent(
                        StoryInteraction.create(
                            type = PauseClick.instance,
                            storyId = currentState.current().id,
                            story = null,
                        ),
                    )
                }
                setPlaying(state = currentState, isPlaying = false)
            }
            PreviousStory -> {
                // On the first slide, back goes to the previous story, or stays put on story 0;
                // otherwise it goes back one slide. The timer is reset after either.
                if (currentState.activeSlideIndex == DEFAULT_INDEX) {
                    goToPreviousStory(currentState)
                } else {
                    mutableState.value =
                        currentState.copy(
                            activeSlideIndex = currentState.activeSlideIndex - 1,
                        )
                }
                progressTimer.resetTime()
            }

            NextStory -> {
                val currentStory = currentState.stories[currentState.activeStoryIndex]

                // With 3 slides lastIndex is 2, so NextStory on slide 2 finishes the story and on
                // slide 0 or 1 advances one slide.
                val deltaTotalSlides = currentStory.slideData.lastIndex

                // Recorded before advancing so the slide being left counts as seen, including the
                // last one before onStoryFinished reads the count.
                seenSlides.add(currentState.activeSlideIndex)

                if (currentState.activeSlideIndex == deltaTotalSlides) {
                    onStoryFinished(currentState)
                } else {
                    mutableState.value =
                        currentState.copy(
                            activeSlideIndex = currentState.activeSlideIndex + 1,
                        )
                }

                // Also runs after onStoryFinished, so the timer resets even when the screen has
                // just switched to FinishedState.
                progressTimer.resetTime()
            }

            PreviousStoryClick -> goToPreviousStory(currentState)

            // Skips the remaining slides of the current story; the slide being left is not added
            // to seenSlides here.
            NextStoryClick -> onStoryFinished(currentState)

            DragRelease -> {
                // Logs the active story's view, then closes into FinishedState.
                currentState.stories[currentState.activeStoryIndex]
                    .let { story ->
                        StoryView.create(
                            data = story,
                            slidesViewed = seenSlides.size,
                        )
                    }
                    .let { analytics.trackEvent(it) }
                mutableState.value = FinishedState
            }

            is SetStory -> {
                // Selecting the story that is already active does nothing: no timer reset, no
                // analytics, and seenSlides is kept.
                if (currentState.activeStoryIndex == event.index) return
                progressTimer.resetTime()

                mutableState.value =
                    currentState.copy(
                        activeStoryIndex = event.index,
                        activeSlideIndex = DEFAULT_INDEX,
                    )

                // currentState still holds the previous index, so the logged view is for the story
                // being left.
                currentState.stories[currentState.activeStoryIndex]
                    .let { story ->
                        analytics.trackEvent(
                            StoryView.create(
                                data = story,
                                slidesViewed = seenSlides.size,
                            ),
                        )
                    }

                seenSlides.clear()
            }
            CtaAction -> {
                // CTA clicks are logged with the full story attached and leave the playback state
                // unchanged.
                analytics.trackEvent(
                    StoryInteraction.create(
                        type = CtaClick.instance,
                        storyId = currentState.current().id,
                        story = currentState.current(),
                    ),
                )
            }

            CloseAction -> {
                // Logs the close click, then the active story's view, then finishes.
                analytics.trackEvent(
                    StoryInteraction.create(
                        type = CloseClick.instance,
                        storyId = currentState.current().id,
                        story = null,
                    ),
                )

                currentState.stories[currentState.activeStoryIndex]
                    .let { story ->
                        analytics.trackEvent(
                            StoryView.create(
                                data = story,
                                slidesViewed = seenSlides.size,
                            ),
                        )
                    }

                mutableState.value = FinishedState
            }
        }
    }

    public fun onSlideEvent(event: SlideEvent) {
        // Slide events go through the same handler as pager events.
        onEvent(event)
    }

    /**
     * Publishes the given state with the new play flag first, then starts or pauses the timer in a
     * new coroutine, so the flow shows the change before the timer acts. The passed state replaces
     * whatever is current, which is how the load lambda installs the first PresentData.
     */
    public fun setPlaying(
        state: PresentData,
        isPlaying: Boolean,
    ) {
        mutableState.value = state.copy(isPlaying = isPlaying)

        viewModelScope.launch {
            if (isPlaying) {
                progressTimer.start()
            } else {
                progressTimer.pause()
            }
        }
    }

    /**
     * If the view model is cleared during playback, it reports a view for the active story; all
     * other states log nothing here.
     */
    override fun onCleared() {
        (mutableState.value as? PresentData)?.let { active ->
            active.stories[active.activeStoryIndex]
                .let { story ->
                    analytics.trackEvent(
                        StoryView.create(
                            data = story,
                            slidesViewed = seenSlides.size,
                        ),
                    )
                }
        }

        super.onCleared()
    }

    public companion object {
        /**
         * Index of the first story and of the first slide; used both to reset the slide index and
         * to detect the first story.
         */
        public const val DEFAULT_INDEX: Int = 0
    }
}
