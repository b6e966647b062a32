package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.elements.Element

// Orders elements by publish date, newest first
class DataProviderGetElementsInlinedSortByDescendingClosure : Comparator<Element> {
    /**
     * The arguments are swapped to sort newest first, and compareValues puts a null publishedAt
     * last.
     */
    override fun compare(first: Element, second: Element) = compareValues(second.publishedAt, first.publishedAt)
}
