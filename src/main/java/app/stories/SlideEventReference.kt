/*
 * Wraps a StoriesViewModel as a one-argument function: invoking it with a SlideEvent calls
 * onSlideEvent on the receiver given to the constructor.
 */
package app.stories

import kotlin.jvm.internal.FunctionReferenceImpl
import stories.lib.SlideEvent

class SlideEventReference(receiver: Any?) :
    FunctionReferenceImpl(
        1, receiver, StoriesViewModel::class.java,
        "onSlideEvent",
        "onSlideEvent(Lcom/ixlalia/stories/lib/SlideEvent;)V",
        0
    ), Function1<SlideEvent, Any?> {

    override fun invoke(p1: SlideEvent) {
        (receiver as StoriesViewModel).onSlideEvent(p1)
    }
}
