/*
 * Builds the stories screen in Compose. StoriesComposable gets a StoriesViewModel from Koin, built
 * with the story ids and the start id. It forwards lifecycle start and stop to the view model as
 * page and pause events, then renders the collected UI state through StoryContentRenderer. The
 * loading and error screens lay a close button, placed by getCloseButtonModifier, over their main
 * view. StoryPagerScreen turns each story's slides into page content and shows it in a pager that
 * keeps the screen on.
 */
package app.stories

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlalia.data.stories.model.feature.SlideData
import com.ixlalia.data.stories.model.feature.SlideTargetData
import com.ixlalia.ui.R
import com.ixlalia.ui.compose.CloseButton
import com.ixlalia.ui.compose.KeepScreenOnComposable
import com.ixlalia.ui.compose.LoadingView
import com.ixlalia.ui.compose.RetryErrorScreen
import com.ixlalia.ui.compose.theme.DflTheme
import com.ixlalia.ui.compose.theme.ForcedTheme
import com.ixlalia.ui.compose.util.DoOnLifecycleEvent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import stories.lib.NextStoryClick
import stories.lib.PageAction
import stories.lib.PauseSlide

@Composable
internal fun LoadingScreen(onCloseClick: () -> Unit) {
    Box {
        LoadingView()
        CloseButton(
            modifier = getCloseButtonModifier(),
            onClick = onCloseClick,
        )
    }
}

@Composable
internal fun ErrorScreen(
    onRetryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box {
        RetryErrorScreen(
            stringResource(R.string.error_general_title),
            stringResource(R.string.error_general_message),
            onRetryClick,
        )
        CloseButton(
            modifier = getCloseButtonModifier(),
            onClick = onCloseClick,
        )
    }
}

@Composable
fun StoriesComposable(
    storyIds: List<String>?,
    startStoryId: String?,
    onCtaButtonClick: (target: SlideTargetData, mediaId: String, mediaTitle: String, mediaType: String, triggerSource: String) -> Unit,
    onFinished: () -> Unit,
) {
    // The parameters are passed as a lambda, so they are only evaluated when Koin actually has to
    // create the view model.
    val viewModel: StoriesViewModel =
        koinViewModel<StoriesViewModel>(parameters = { parametersOf(storyIds, startStoryId) })
    // Each return to the started state sends PageAction again, and each stop sends a PauseSlide
    // event to the view model.
    DoOnLifecycleEvent(
        onStart = {
            viewModel.onEvent(PageAction)
        },
        onStop = {
            viewModel.onEvent(PauseSlide(0))
        }
    )
    val state = viewModel.uiState.collectAsState().value
    // Only ContentState forces the light theme; every other state passes null to DflTheme.
    val forcedTheme = if (state is ContentState) ForcedTheme.LIGHT else null
    DflTheme(
        forcedTheme = forcedTheme,
    ) {
        StoryContentRenderer(state, viewModel, onCtaButtonClick, onFinished).renderContent()
    }
}

@Composable
@Suppress("LongMethod", "ComplexMethod")
internal fun StoryPagerScreen(
    state: ContentState,
    viewModel: StoriesViewModel,
    onCtaButtonClick: (target: SlideTargetData, mediaId: String, mediaTitle: String, mediaType: String, triggerSource: String) -> Unit,
) {
    val contract = ActivityResultContracts.StartActivityForResult()
    // Whatever result the launched activity returns, the view model gets PageAction again once it
    // comes back.
    val deeplinkLauncher =
        rememberLauncherForActivityResult(contract) { viewModel.onEvent(PageAction) }

    // Keyed on state.stories, so the page list is rebuilt only when the stories list changes, not
    // on every recomposition. The result holds one list per story with one content item per slide.
    // For example, two stories with three and one slides give [[a, b, c], [d]].
    val pages = remember(state.stories) {
        state.stories.map { story ->
            story.slideData.map { slide ->
                when (slide) {
                    is SlideData.ArticleSlideData -> {
                        ArticleSlideContent(
                            slide,
                            onCtaButtonClick,
                            viewModel,
                            deeplinkLauncher,
                        )
                    }

                    is SlideData.ErrorSlideData -> ErrorSlideContent(
                        onNextStoryClick = { viewModel.onEvent(NextStoryClick) }
                    )
                }
            }
        }
    }
    KeepScreenOnComposable {
        StoryPager(pages, state, viewModel)
    }
}

/**
 * Pins the close button to the top-end corner, 40 dp from the top and 16 dp from the end, at 60%
 * opacity. It needs a BoxScope receiver, so it only works inside a Box.
 */
@Composable
fun BoxScope.getCloseButtonModifier(): Modifier =
    Modifier
        .align(Alignment.TopEnd)
        .padding(top = 40.dp, end = 16.dp)
        .alpha(alpha = .6f)
