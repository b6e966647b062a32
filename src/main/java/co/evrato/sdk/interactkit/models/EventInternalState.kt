/*
 * Lists four event states, adding PROLONGED to those in EventState.
 */
package co.evrato.sdk.interactkit.models

enum class EventInternalState {
    UPCOMING, ACTIVE, FINISHED, PROLONGED
}
