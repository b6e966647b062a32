package co.evrato.sdk.interactkit.models

import co.evrato.sdk.interactkit.models.elements.Element
import kotlin.comparisons.compareValues

// Orders elements by publish time, newest first.
internal class EventGetHistoryInlinedSortByDescendingClosure<T> : Comparator<Element> {
    /**
     * Arguments are passed as (o2, o1) to reverse the natural ascending order.
     */
    override fun compare(o1: Element, o2: Element) = compareValues(o2.publishedAt, o1.publishedAt)
}
