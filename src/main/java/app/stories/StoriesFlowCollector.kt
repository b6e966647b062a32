/*
 * Turns each tutorial-visibility value into view model state. True closes the screen, null story
 * ids show an error, and otherwise loading begins.
 */
package app.stories

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StoriesFlowCollector(private val viewModel: StoriesViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when {
            value -> viewModel.mutableState.value = ClosedState
            viewModel.storyIds == null -> viewModel.mutableState.value = ErrorState
            else -> {
                viewModel.mutableState.value = LoadingState
                // Launched as its own coroutine, so emit returns without waiting for the stories
                // to load.
                viewModel.viewModelScope.launch {
                    LoadStoriesLambda(viewModel)()
                }
            }
        }
    }

}
