/*
 * Loads the view model's stories by id and source, using an empty list when no ids were given. On
 * success it starts playback at the result's starting story, first slide and zero progress; on
 * failure it switches to ErrorState.
 */
package app.stories

public class LoadStoriesLambda(
    private val viewModel: StoriesViewModel,
) {

    public suspend operator fun invoke() {
        val storiesResult =
            viewModel.getStoriesByIdUseCase.execute(
                viewModel.storyIds.orEmpty(),
                viewModel.source,
            )

        if (storiesResult.isSuccess) {
            storiesResult.getOrThrow().let {
                // Passing true publishes this state and starts the slide timer.
                viewModel.setPlaying(
                    PresentData(
                        stories = it.stories,
                        activeStoryIndex = it.startingIndex,
                        activeSlideIndex = StoriesViewModel.DEFAULT_INDEX,
                        isPlaying = true,
                        slideProgress = 0f,
                    ),
                    true,
                )
            }
        }

        if (storiesResult.exceptionOrNull() != null) {
            viewModel.mutableState.value = ErrorState
        }
    }
}
