/*
 * Connection task for one event that records which of its channels have completed, along with the
 * elements and polls collected for that event.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.models.elements.Element

internal class EventConnectTask(
    val eventId: String,
    channels: ArrayList<String>
) : ConnectTask(channels) {

    val isCompleted: Boolean
        get() {
            // False while completedChannels is empty, even if channels is empty too; otherwise
            // true once every channel appears, and duplicates do not matter.
            return (completedChannels.isNotEmpty() &&
                    completedChannels.containsAll(channels))
        }

    var isListening = false
    var elements = ArrayList<Element>()
    var enmassePolls = ArrayList<Poll>()
    var completedChannels = ArrayList<String>()

}
