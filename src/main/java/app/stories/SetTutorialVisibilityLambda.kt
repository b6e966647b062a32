/*
 * Runs the view model's tutorial-visibility setter use case once per invocation.
 */
package app.stories

public class SetTutorialVisibilityLambda(
    private val viewModel: StoriesViewModel,
) {

    public suspend operator fun invoke() {
        viewModel.setTutorialVisibilityUseCase.execute()
    }
}
