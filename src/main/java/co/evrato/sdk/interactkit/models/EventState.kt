/*
 * Lists three event states; unlike EventInternalState it has no PROLONGED.
 */
package co.evrato.sdk.interactkit.models

enum class EventState {
    UPCOMING, ACTIVE, FINISHED
}
