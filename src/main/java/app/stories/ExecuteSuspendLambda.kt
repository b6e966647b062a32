package app.stories

suspend fun ExecuteSuspendLambda(viewModel: StoriesViewModel) {
    viewModel.getTutorialVisibility.execute().collect(StoriesFlowCollector(viewModel))
}
