/*
 * Kit contract for a realtime connection: log in with a signature, subscribe to channels, send
 * messages and poll votes, and notify added listeners.
 */
package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Signature

interface ConnectKitAPI : EvratoKit {

    val serverTime: Long

    val state: ConnectionState

    val sessionId: String?

    fun login(signature: Signature, completion: ((Boolean) -> Unit)?)
    fun logout()

    fun open(configUrl: String)

    fun add(listener: ConnectKitListener)
    fun remove(listener: ConnectKitListener)

    fun subscribe(channelId: String)
    fun unsubscribe(channelId: String)

    fun send(message: Message)

    /**
     * Declared without a body, so implementers must write close themselves instead of inheriting
     * EvratoKit's empty default.
     */
    override fun close()

    fun vote(pollId: String, options: List<Int>, votes: List<Int>)

    fun setWssSupport(useWSS: Boolean)

    companion object {
        val TAG: String = ConnectKitAPI::class.java.simpleName
    }
}
