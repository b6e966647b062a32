/*
 * Wraps either a Message or a klass with a Poll; toString reports the message's klass when a
 * message is set, otherwise the stored klass.
 */
package co.evrato.sdk.interactkit.util

import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll

class DelayMessage {

    /**
     * Only the two-argument constructor sets this; the message constructor leaves it null.
     */
    var klass: String? = null
        private set
    var poll: Poll? = null
    var message: Message? = null

    override fun toString(): String {

        val k = if (message != null)
            message!!.klass
        else
            klass

        return "DelayMessage $k"
    }

    constructor(
        klass: String?,
        poll: Poll?,
    ) {
        this.klass = klass
        this.poll = poll
    }

    constructor(
        message: Message?,
    ) {
        this.message = message
    }
}
