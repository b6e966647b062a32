/*
 * Runs one transport connection built from a config, passes received text to an Observer and
 * reconnects after drops. connect resets the backoff and allows reconnects, then connects at once;
 * disconnect forbids reconnects before closing. The inner transport observer updates the backoff
 * on connect results, splits incoming frames into messages and, when asked, reconnects after the
 * current backoff delay.
 */
package co.evrato.sdk.connectkit.core

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.connectkit.core.transport.Transport
import co.evrato.sdk.connectkit.core.transport.TransportObserver
import co.evrato.sdk.connectkit.core.transport.websocket.Websocket
import co.evrato.sdk.connectkit.models.Config
import co.evrato.sdk.connectkit.util.Backoff

import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame

import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("LogConditional")
class ConnectionManager(config: Config, private val mObserver: Observer?) {
    /**
     * Owner callbacks: each non-empty received message, the text of a frame that failed to send,
     * and the delay before a reconnect.
     */
    interface Observer {
        fun onTransportMessageReceived(message: String)
        fun onTransportFailedToSendMessage(message: String)
        fun onTransportScheduleReconnect(backoffMillis: Long)
    }

    private val mTransportManager: TransportManager = TransportManager(config)
    private var mTransport: Transport? = null

    /**
     * Cleared by disconnect and set by connect; checked on each reconnect request, so a deliberate
     * disconnect is not undone by the transport.
     */
    private val mAllowReconnect = AtomicBoolean(true)
    /**
     * Updated on connect success and failure; its current backoff value is the reconnect delay in
     * milliseconds.
     */
    private val mReconnectionBackoff = Backoff()

    fun connect() {
        Log.d(Websocket.TAG, "connect")
        // Clears earlier backoff state and allows reconnects again after a previous disconnect.
        mReconnectionBackoff.reset()
        mAllowReconnect.set(true)
        mTransport = mTransportManager.transport
        mTransport?.connect(0, mTransportObserver)
    }

    fun disconnect() {
        Log.d(Websocket.TAG, "disconnect")
        mAllowReconnect.set(false)
        // Only a Websocket gets a close frame with normal status 1000 before the transport is torn
        // down.
        if (mTransport is Websocket) {
            mTransport?.sendTransportMessage(CloseWebSocketFrame(WEBSOCKET_CLOSE_STATUS_CODE, null))
        }
        mTransport?.disconnect()
    }

    internal fun handleTransportMessage(transportMessage: String) {
        // A frame may hold several messages separated by NUL characters, and empty pieces are
        // dropped, so "a", NUL, "b", NUL yields just "a" and "b".
        val messages: Array<String> = transportMessage.split("\u0000").toTypedArray()
        for (message in messages) {
            if (message.isNotEmpty()) {
                mObserver?.onTransportMessageReceived(message)
            }
        }
    }

    /**
     * Reading transport re-initialises it, possibly with another random host, before connecting
     * after delay milliseconds.
     */
    internal fun reconnect(delay: Long) {
        mTransport = mTransportManager.transport
        mTransport?.connect(delay, mTransportObserver)
    }

    private val mTransportObserver: TransportObserver = object : TransportObserver {
        override fun onConnected() {
            Log.d(Websocket.TAG, "onTransportConnected")
            mReconnectionBackoff.trackSuccess()
        }

        override fun onDisconnected() {
            Log.d(Websocket.TAG, "onTransportDisconnected")
        }

        override fun onFailedToConnect(cause: String) {
            Log.d(Websocket.TAG, "onTransportFailedToConnect $cause")
            mReconnectionBackoff.trackFailure()
        }

        override fun onFailedToSendMessage(transportMessage: Any, cause: String) {
            Log.d(Websocket.TAG, "onTransportFailedToSendMessage $cause")
            var message: String? = null
            // Only text frames can be reported back; a failed send of any other object is only
            // logged.
            if (transportMessage is TextWebSocketFrame) {
                message = transportMessage.text()
            }
            if (mObserver != null && message != null) {
                mObserver.onTransportFailedToSendMessage(message)
            }
        }

        override fun onIdleTimeout() {
            Log.d(Websocket.TAG, "onTransportIdleTimeout")
        }

        override fun onMessageReceived(transportMessage: Any) {
            if (transportMessage is TextWebSocketFrame) {
                handleTransportMessage(transportMessage.text())
            }
        }

        override fun onMessageSent(transportMessage: Any) {
            Log.d(Websocket.TAG, "onTransportMessageSent")
        }

        /**
         * The transport is requesting a reconnection.
         */
        override fun onScheduleReconnect() {
            // The delay is read once, so the Observer and reconnect see the same value.
            val shouldReconnect = mAllowReconnect.get()
            val delay = mReconnectionBackoff.backoff

            if (shouldReconnect) {
                Log.d(Websocket.TAG, "onTransportScheduleReconnect backoff=" + String.format("%.1fs", delay / 1000.0f))
                mObserver?.onTransportScheduleReconnect(delay)

                // Schedule the reconnection
                reconnect(delay)
            }
        }
    }

    fun send(message: String) {
        // A Websocket needs the text wrapped in a frame, while other transports take the raw
        // string; before connect there is no transport and nothing is sent.
        if (mTransport is Websocket) {
            if (mTransport != null) {
                mTransport!!.sendTransportMessage(TextWebSocketFrame(message))
            }
        } else {
            if (mTransport != null) {
                mTransport!!.sendTransportMessage(message)
            }
        }
    }

    companion object {
        private const val WEBSOCKET_CLOSE_STATUS_CODE = 1000
    }
}
