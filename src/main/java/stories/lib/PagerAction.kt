package stories.lib

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow

/** An action of the story pager or its slides; StoriesViewModel.onEvent handles it. */
abstract class PagerAction

typealias SlideEvent = PagerAction

/** Base of the actions that carry data (PauseSlide, SetStory). */
abstract class Action : PagerAction()

abstract class DragGestureRelease : PagerAction()

/** The story was dragged down and let go: the stories close. */
data object DragRelease : DragGestureRelease()

/** Playback (re)starts at the active slide. StoryPager names the other actions through it. */
data object PageAction : PagerAction() {
    fun UpdateCurrent(index: Int, animateForward: Boolean = false): PagerAction = SetStory(index)
    val Close: PagerAction get() = CloseAction
    val Previous: PagerAction get() = PreviousStory
    val Next: PagerAction get() = NextStory
}

/** The close button. */
data object CloseAction : PagerAction()

/** A slide's call-to-action button. */
data object CtaAction : PagerAction()

/** Next slide (a tap on the right, or the slide's time is up); after the last slide the next story. */
data object NextStory : PagerAction()

/** Previous slide (a tap on the left); before the first slide the previous story. */
data object PreviousStory : PagerAction()

/** Straight to the next story. */
data object NextStoryClick : PagerAction()

/** Straight to the previous story. */
data object PreviousStoryClick : PagerAction()

/** One story of the pager: its slides. */
class SnapshotsStoryPage(val stories: List<StorySlide>)

/** One slide of a story. */
interface StorySlide {
    @Composable
    fun UIComponent(topPadding: Dp)
}

/** The upstream's false values only (the scroll has stopped). */
@Suppress("UNCHECKED_CAST")
fun FalseOnlyFlow(upstream: Flow<Boolean>): Flow<Boolean> = WrappedFlow(upstream) as Flow<Boolean>
