/*
 * Picks what to compose for the current StoriesUiState: tutorial, loading, story pager or error
 * screen, or a call to onBack when finished. The tutorial callback and the error screen's first
 * callback set a new state on the view model and may launch load or refresh actions in
 * viewModelScope. The loading screen's callback and the error screen's second callback send
 * DragRelease as a slide event instead.
 */
package app.stories

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.ixlalia.data.stories.model.feature.SlideTargetData
import kotlinx.coroutines.launch
import stories.lib.DragRelease
import slides.TutorialScreen

class StoryContentRenderer(
    private val state: StoriesUiState,
    private val viewModel: StoriesViewModel,
    private val content: (SlideTargetData, String, String, String, String) -> Unit,
    private val onBack: () -> Unit
) {
    @Composable
    fun renderContent() {
        // FinishedState composes nothing; onBack is called directly while this composable runs.
        when (state) {
            ClosedState -> TutorialScreen { handlePrimaryEvent(viewModel) }
            LoadingState -> LoadingScreen { dispatchPrimaryAction(viewModel) }
            is StoryPlaybackState -> StoryPagerScreen(state, viewModel, content)
            ErrorState -> ErrorScreen({ handleSecondaryEvent(viewModel) }, { dispatchSecondaryAction(viewModel) })
            FinishedState -> onBack()
        }
    }

    companion object {
        /**
         * The event is fixed to PrimaryEvent, so only the first branch runs. LoadingState is set
         * before LoadStoriesAction is launched, so the loading screen shows while it works.
         */
        private fun handlePrimaryEvent(viewModel: StoriesViewModel) {
            val event: Any = PrimaryEvent
            when (event) {
                PrimaryEvent -> {
                    viewModel.mutableState.value = LoadingState
                    viewModel.viewModelScope.launch(block = LoadStoriesAction(viewModel))
                }
                SecondaryEvent -> {
                    // Without loaded story ids there is nothing to refresh.
                    if (viewModel.storyIds == null) {
                        viewModel.mutableState.value = ErrorState
                    } else {
                        viewModel.mutableState.value = LoadingState
                        viewModel.viewModelScope.launch(block = RefreshStoriesAction(viewModel))
                    }
                }
            }
        }

        /**
         * Backs the loading screen's callback and only forwards DragRelease to the view model.
         */
        private fun dispatchPrimaryAction(viewModel: StoriesViewModel) {
            viewModel.onSlideEvent(DragRelease)
        }

        /**
         * The event is fixed to SecondaryEvent, so only the second branch runs. With storyIds null
         * the state goes straight to ErrorState and nothing is launched. Otherwise LoadingState is
         * set first and RefreshStoriesAction runs in viewModelScope.
         */
        private fun handleSecondaryEvent(viewModel: StoriesViewModel) {
            val event: Any = SecondaryEvent
            when (event) {
                PrimaryEvent -> {
                    viewModel.mutableState.value = LoadingState
                    viewModel.viewModelScope.launch(block = LoadStoriesAction(viewModel))
                }
                SecondaryEvent -> {
                    // Without loaded story ids there is nothing to refresh.
                    if (viewModel.storyIds == null) {
                        viewModel.mutableState.value = ErrorState
                    } else {
                        viewModel.mutableState.value = LoadingState
                        viewModel.viewModelScope.launch(block = RefreshStoriesAction(viewModel))
                    }
                }
            }
        }

        private fun dispatchSecondaryAction(viewModel: StoriesViewModel) {
            viewModel.onSlideEvent(DragRelease)
        }
    }
}
