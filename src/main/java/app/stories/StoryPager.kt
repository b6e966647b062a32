/*
 * Lays out the stories screen as a horizontal pager with one page per story, where each page is
 * the list of that story's slides. The view model's PresentData drives the pager through an effect
 * keyed on the active story index, and the pager's own scroll state is watched separately and
 * reported back as events. Gestures are stacked as modifiers on the pager, and each one ends up as
 * an event sent to StoriesViewModel.onEvent. Remembered state for size, drag distance and the
 * selected page is shared between these pieces.
 */
package app.stories

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import stories.lib.DragResetEffect
import stories.lib.PageAction
import stories.lib.PagerScrollToPageAction
import stories.lib.ScrollSettledEffect
import stories.lib.ScrollStateObserver
import stories.lib.StoryPagerContent
import stories.lib.StorySlide
import stories.lib.TapGestureHandler
import stories.lib.pointerWatchLauncher

/**
 * The stories pager as StoriesComposable calls it, joined from the pieces of stories.lib it was lowered to:
 * the pager follows the active story of [state], a swipe that settles on another story sets it (SetStory),
 * taps go to the previous or next slide, a long press pauses and letting go resumes, a drag down closes.
 */
@Composable
fun StoryPager(pages: List<List<StorySlide>>, state: PresentData, viewModel: StoriesViewModel) {
    // The page count lambda reads pages.size each time it is asked; the initial page is only used
    // when the pager state is first remembered, and later story changes come through the effect
    // below.
    val pagerState = rememberPagerState(initialPage = state.activeStoryIndex) { pages.size }
    // Remembered without a key, so it keeps its own value across recompositions; the same
    // MutableIntState goes to ScrollSettledEffect and StoryPagerContent, which therefore share it.
    val selectedPage = remember { mutableIntStateOf(state.activeStoryIndex) }
    // Stays IntSize.Zero until the pager is first measured; onSizeChanged fills it and
    // TapGestureHandler reads it.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // Sums the vertical drag deltas; DragResetEffect receives it when the drag stops.
    val dragDistance = remember { mutableFloatStateOf(0f) }
    // Coroutines launched by pointerWatchLauncher in this scope are cancelled when StoryPager
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // Each new active story index cancels the previous run and starts a new one, so the scroll to
    // the new page finishes before ScrollSettledEffect starts for that index.
    LaunchedEffect(state.activeStoryIndex) {
        PagerScrollToPageAction(pagerState, state.activeStoryIndex)
        ScrollSettledEffect(pagerState, state.activeStoryIndex, selectedPage, viewModel::onEvent)
    }
    // pagerState is the same object for the composable's lifetime, so the scroll observer starts
    // once.
    LaunchedEffect(pagerState) {
        ScrollStateObserver(pagerState, viewModel::onEvent)
    }
    // Both pointerInput blocks are keyed on Unit, so they start once and are not restarted on
    // recomposition.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size.value = it }
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { dragDistance.floatValue += it },
                onDragStopped = { DragResetEffect(viewModel::onEvent, dragDistance) },
            )
            .pointerInput(Unit) { pointerWatchLauncher(this, scope) { viewModel.onEvent(PageAction) } }
            .pointerInput(Unit) { TapGestureHandler(viewModel::onEvent, size) },
    ) { page ->
        StoryPagerContent(
            pagerState,
            pages,
            state.activeStoryIndex,
            state.activeSlideIndex,
            state.slideProgress,
            viewModel::onEvent,
            selectedPage,
        )(this, page)
    }
}
