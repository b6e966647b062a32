package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.Project

/**
 * Callback interface for listening to events on the given [Project]
 * This is used when the listener already knows which project is being monitored
 */
interface ProjectUpdateListener {

    /**
     * Event notificator method for when a new event has been published on the project.
     * @param project The event's parent [Project]
     * @param event The published event
     */
    abstract fun onEventPublished(project: Project, event: Event)

    /**
     * Event notificator method for when an event has been removed from the project.
     * @param project The event's parent [Project]
     * @param event The unpublished event
     */
    abstract fun onEventRemoved(project: Project, event: Event)

    /**
     * Event notification method for when the listening's parent project receives an update.
     * @param project The project that has been updated
     */
    abstract fun onProjectFieldsUpdated(project: Project)

}
