/*
 * Feeds every value of the tutorial-visibility flow into StoriesFlowCollector.
 */
package app.stories

suspend fun ExecuteSuspendLambda(viewModel: StoriesViewModel) {
    viewModel.getTutorialVisibilityUseCase.execute().collect(StoriesFlowCollector(viewModel))
}
