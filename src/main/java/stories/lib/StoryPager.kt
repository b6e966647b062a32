/*
 * Shows story pages in an outer horizontal pager, each holding an inner pager of slides, and
 * reports navigation through the action callback. The outer pager turns pages with a cube-like
 * rotation and darkening, while only the active page's inner pager receives animationProgress and
 * moves to its next slide when that reaches 1. A downward drag shrinks and lowers the pager, and a
 * fast one asks to close. Taps on the edges ask for the previous or next page, and a pause after
 * touching sends one more action. nextPageIndex is shared between the effects and the page
 * content: while it is not -1, it overrides currentPage.
 */
package stories.lib

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp

import com.ixlalia.ui.compose.util.getWindowSize
import com.ixlalia.ui.compose.util.thenIf

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * animationProgress applies only to the active page, and a value of 1 or more means its current
 * slide has finished.
 */
@Composable
fun StoryPager(
    modifier: Modifier = Modifier,
    stories: List<SnapshotsStoryPage>,
    initialPageIndex: Int,
    initialStoryIndex: Int,
    animationProgress: Float,
    action: (PagerAction) -> Unit = {},
) {
    // Passed to detectAllGesturesEnded, so its gesture loop runs in the composition's scope and
    // not the pointerInput scope.
    val coroutineScope = rememberCoroutineScope()
    // Filled by onGloballyPositioned, and IntSize.Zero until the first layout.
    var storyContainerSize by remember { mutableStateOf(IntSize.Zero) }
    // The drag total in pixels, positive downward, and reset to 0 when the drag stops.
    var verticalDragOffset by remember { mutableFloatStateOf(0f) }
    // Starts at initialPageIndex and is set to -1 once the first scroll stops.
    val nextPageIndex = remember { mutableIntStateOf(initialPageIndex) }

    // The lambda reads stories.size on each call, so the page count follows the list.
    val pagerState = rememberPagerState(
        initialPage = initialPageIndex, pageCount = { stories.size }
    )
    // rememberPagerState only uses initialPage the first time, so a changed argument is applied
    // here.
    LaunchedEffect(key1 = initialPageIndex) {
        pagerState.scrollToPage(initialPageIndex)
    }
    LaunchedEffect(key1 = pagerState) {
        // True when no page lies between the current and settled page, and snapshotFlow emits only
        // on a change, so each settle is reported once.
        val pagesFullyScrolled = snapshotFlow { pagerState.currentPage == pagerState.settledPage }
        launch {
            pagesFullyScrolled.collectLatest {
                if (it) {
                    action(PageAction.UpdateCurrent(index = pagerState.currentPage))
                }
            }
            awaitCancellation()
        }
    }

    // Reading this during composition restarts the effect below whenever scrolling starts or
    // stops.
    val pagerScrollInProgress = pagerState.isScrollInProgress
    LaunchedEffect(key1 = pagerScrollInProgress) {
        val inProgress = pagerState.isScrollInProgress
        // For example, with initialPageIndex 1 and nextPageIndex -1, a swipe that stops on page 3
        // reports index 3 with animateForward true.
        if (!inProgress) {
            action(
                PageAction.UpdateCurrent(
                    index = nextPageIndex.intValue.takeIf { it != -1 } ?: pagerState.currentPage,
                    animateForward = pagerState.currentPage > initialPageIndex
                )
            )
            // Later reports fall back to pagerState.currentPage.
            nextPageIndex.intValue = -1
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .ensureAspectRatio(9f / 16f)
            .onGloballyPositioned {
                storyContainerSize = it.size
            }
            .draggable(
                orientation = Orientation.Vertical,
                state = rememberDraggableState { delta ->
                    verticalDragOffset += delta
                },
                onDragStopped = { velocityY ->
                    verticalDragOffset = 0f
                    if (velocityY > 500f) action(PageAction.Close)
                }
            )
            .offset {
                // Only a downward drag moves the story, at half the finger's speed
                val y = verticalDragOffset.roundToInt().coerceAtLeast(0)
                // A drag of 100 px moves the story down 50 px, and the scale line gives 1 - 400 *
                // 0.2 / 2000 = 0.96 for a 400 px drag on a 2000 px container.
                if (y > 0) IntOffset(0, y / 2) else IntOffset.Zero
            }
            .scale(
                if (verticalDragOffset > 0) 1f - verticalDragOffset * 0.2f / storyContainerSize.height else 1f
            )
            .pointerInput(Unit) {
                awaitEachGesture {
                    // requireUnconsumed = false lets the tap be seen even when the pager consumed
                    // it. With a width of 1000, x below 200 sends Previous, x above 800 sends
                    // Next, and the middle sends nothing.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    // Taps on the outer fifths of the story switch to the previous or next page
                    val highlightWidth = storyContainerSize.width / 5f
                    when {
                        down.position.x < highlightWidth -> action(PageAction.Previous)
                        down.position.x > storyContainerSize.width - highlightWidth -> action(PageAction.Next)
                    }
                }
            }.detectAllGesturesEnded(coroutineScope) {
                // Runs after a touch followed by 600 ms with no pointer event.
                action(PageAction)
            },
        beyondViewportPageCount = 1,
    ) { page ->
        val pageData = remember(page) { stories.getOrElse(page, { stories.first() }) }
        val storyIndex = remember(page) {
            // Only the page the pager opened on resumes at initialStoryIndex, and other pages
            // start at slide 0.
            if (page == initialPageIndex) initialStoryIndex else 0
        }
        val slidePagerState = rememberPagerState(initialPage = storyIndex) { pageData.stories.size }
        // Only the page that is shown runs the slide progress
        val isActivePage = page == (nextPageIndex.intValue.takeIf { it != -1 } ?: pagerState.currentPage)
        val progress = if (isActivePage) animationProgress else 0f
        // The keys restart the effect each time the page becomes active or progress crosses 1, so
        // one slide advances per crossing.
        LaunchedEffect(isActivePage, progress >= 1f) {
            if (isActivePage && progress >= 1f) {
                // On the last slide the whole page moves on, and otherwise the next slide animates
                // in.
                if (slidePagerState.currentPage == slidePagerState.pageCount - 1) {
                    action(PageAction.Next)
                } else {
                    slidePagerState.animateScrollToPage(slidePagerState.currentPage + 1)
                }
            }
        }
        // Passes this page's own index, so the modifier measures its offset from the current page.
        Box(modifier = Modifier.animated3dCubeModifier(state = pagerState, initialPage = page)) {
            SlidePager(
                slides = pageData.stories,
                state = slidePagerState,
                animationProgress = progress
            )
        }
    }
}

// Narrow windows fill the whole screen, wider ones keep the story's aspect ratio
@Composable
private fun Modifier.ensureAspectRatio(ratio: Float): Modifier {
    val isNarrow = getWindowSize().aspectRatio < ratio
    return thenIf(
        isNarrow,
        Modifier.fillMaxSize(),
        Modifier.aspectRatio(ratio, matchHeightConstraintsFirst = true)
    )
}

// Calls onGesturesEnded once no pointer event arrived for a while after a touch
@Composable
private fun Modifier.detectAllGesturesEnded(scope: CoroutineScope, onGesturesEnded: () -> Unit): Modifier =
    pointerInput(Unit) {
        // Launched in the given scope, so the loop lives as long as that scope.
        scope.launch {
            this@pointerInput.awaitPointerEventScope {
                while (true) {
                    // false also accepts downs already consumed by the pager or the tap handler.
                    awaitFirstDown(false)
                    var gestureInProgress: Boolean
                    do {
                        gestureInProgress = false
                        // Any event within 600 ms repeats the wait, and the loop ends only after
                        // 600 ms without events.
                        withTimeoutOrNull(timeMillis = 600) {
                            awaitPointerEvent()
                            gestureInProgress = true
                        }
                    } while (gestureInProgress)
                    onGesturesEnded.invoke()
                }
            }
        }
    }

/**
 * User scrolling is off, so the slides only move when StoryPager changes state. The indicator sits
 * over the top of the slides.
 */
@Composable
internal fun SlidePager(
    slides: List<StorySlide>,
    state: PagerState,
    animationProgress: Float
) {
    // The same height is passed as topPadding, so slide content starts below the indicator.
    val indicatorHeight = 65.dp
    Box(modifier = Modifier.fillMaxSize()) {
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 3,
            userScrollEnabled = false,
        ) {
            slides[it].UIComponent(topPadding = indicatorHeight)
        }
        SlideIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(indicatorHeight)
                .align(alignment = Alignment.TopCenter),
            count = state.pageCount,
            selectedIndex = state.currentPage,
            progress = animationProgress,
            height = (LocalDensity.current.fontScale * 8 - 6).dp.coerceIn(2.dp, 10.dp)
        )
    }
}

/**
 * The cube effect rotates each page about its edge and darkens it by its distance from the current
 * page.
 */
@Composable
fun Modifier.Companion.animated3dCubeModifier(
    state: PagerState,
    initialPage: Int
): Modifier {
    return graphicsLayer {
        // The offset is 0 for the current page. For example, with currentPage 2, page 3 and
        // fraction 0.3, it is -0.7.
        val pageOffset = ((state.currentPage - initialPage) + state.currentPageOffsetFraction)
        // We animate the rotation of each page
        val start = if (pageOffset < 0) 1 else -1
        val rotation = 90f * start
        // Calculate the eased rotation progress
        val rotationProgress = FastOutLinearInEasing.transform(abs(pageOffset))
        // Apply the eased rotation
        rotationY = (rotation * rotationProgress).coerceAtMost(90f)
        transformOrigin = TransformOrigin(
            if (pageOffset < 0) 0f else 1f,
            0.5f
        )
    }.drawWithContent {
        val pageOffset = ((state.currentPage - initialPage) + state.currentPageOffsetFraction)
        drawContent()
        // An offset of 0.5 draws black at alpha 0.35, and the current page with offset 0 stays
        // undarkened.
        drawRect(Color.Black.copy(alpha = abs(pageOffset) * 0.7f))
    }
}
