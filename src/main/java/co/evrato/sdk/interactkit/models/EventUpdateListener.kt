package co.evrato.sdk.interactkit.models

import co.evrato.sdk.interactkit.models.elements.Element

/**
 * Callbacks for changes on an Event. Each call passes that Event, so one listener can serve
 * several events.
 */
interface EventUpdateListener {
    /**
     * Invoked when an element is published.
     *
     * @param event The [Event] on which the element has been published.
     * @param element The published [Element].
     */
    fun onElementPublished(event: Event, element: Element)

    /**
     * Invoked when an element is revoked.
     *
     * @param event The [Event] on which the element has been revoked.
     * @param element The revoked [Element].
     */
    fun onElementRevoked(event: Event, element: Element)

    /**
     * Invoked when an event state is changed.
     *
     * @param event The [Event] that changed state.
     */
    fun onEventStateChanged(event: Event)

    /**
     * Invoked when an event is updated.
     *
     * @param event The [Event] that was updated.
     */
    fun onEventUpdated(event: Event)
}
