/*
 * Predicate that matches an element-list continuation handler when its eventId equals the eventId
 * given at construction and its handled flag is set.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.util.ContinuationHandler

import java.util.ArrayList

internal class ConnectDataSourceElementsContinuationClosure3(private val eventId: String) : (ContinuationHandler<ArrayList<Element>>) -> Boolean {
    override fun invoke(it: ContinuationHandler<ArrayList<Element>>) = it.eventId.contentEquals(eventId) && it.handled
}
