package app.stories

import com.ixlalia.data.stories.model.feature.StoryData
import kotlinx.coroutines.CoroutineScope

/** What the stories screen shows (StoryContentRenderer); [PresentData] is the stories being played. */
sealed class StoriesUiState

/** The stories are being loaded. */
data object LoadingState : StoriesUiState()

/** Loading failed (or no story ids were given): the error screen with retry. */
data object ErrorState : StoriesUiState()

/** The tutorial is shown before the stories are loaded (first open only). */
data object ClosedState : StoriesUiState()

/** The stories were closed or played to the end: the screen goes back. */
data object FinishedState : StoriesUiState()

typealias ContentState = PresentData

typealias StoryPlaybackState = PresentData

/** The story being shown. */
fun PresentData.current(): StoryData = stories[activeStoryIndex]

/** The tutorial's continue button. */
data object PrimaryEvent

/** The error screen's retry button. */
data object SecondaryEvent

/** After the tutorial: it is not shown again; the tutorial visibility flow (ExecuteSuspendLambda) then loads the stories. */
fun LoadStoriesAction(viewModel: StoriesViewModel): suspend CoroutineScope.() -> Unit = {
    SetTutorialVisibilityLambda(viewModel)()
}

/** Retry: loads the stories again. */
fun RefreshStoriesAction(viewModel: StoriesViewModel): suspend CoroutineScope.() -> Unit = {
    LoadStoriesLambda(viewModel)()
}
