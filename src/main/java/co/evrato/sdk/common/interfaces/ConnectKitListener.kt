package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll

/**
 * None of these callbacks has a default, unlike IdentifyKitListener, so implementers must override
 * all three.
 */
interface ConnectKitListener {

    /**
     * Delivers a received [Message]
     */
    fun onMessageReceived(message: Message)

    /**
     * Delivers a newly created [Poll]
     */
    fun onPollCreated(poll: Poll)

    /**
     * Connectivity updates
     */
    fun onConnectionStateChanged(state: ConnectionState)
}
