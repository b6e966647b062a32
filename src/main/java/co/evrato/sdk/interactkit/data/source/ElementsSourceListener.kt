/*
 * Callbacks that report poll changes (answer reveal, stop and result updates), each tagged with
 * the id of its event.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.common.models.Poll

interface ElementsSourceListener {
    fun onCorrectAnswerReveal(eventId: String, poll: Poll)
    fun onPollStop(eventId: String, poll: Poll)
    fun onUpdatePollResults(eventId: String, poll: Poll)
}
