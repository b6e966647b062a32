/*
 * Holds one connection state and reports it to a listener's onConnectionStateChanged when invoked;
 * a null listener is skipped.
 */
package co.evrato.sdk.connectkit

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConnectKitListener

internal class ConnectKitConnectionStateClosure(private val state: ConnectionState) : (ConnectKitListener?) -> Unit {
    override fun invoke(listener: ConnectKitListener?) {
        listener?.onConnectionStateChanged(state)
    }
}
