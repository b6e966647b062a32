/*
 * Callbacks that receive queued items once their delay has passed, either as plain messages or as
 * polls.
 */
package co.evrato.sdk.interactkit.util

import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll

interface DelayMessageQueueListener {

    fun onDelayedMessage(message: Message)

    fun onDelayedPollMessage(klass: String, poll: Poll)
}
