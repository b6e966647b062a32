/*
 * Holds one poll and passes it to a listener's onPollCreated when invoked; a null listener is
 * skipped.
 */
package co.evrato.sdk.connectkit

import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Poll

internal class ConnectKitHandlePollClosure(private val poll: Poll) : (ConnectKitListener?) -> Unit {
    override fun invoke(listener: ConnectKitListener?) {
        listener?.onPollCreated(poll)
    }
}
