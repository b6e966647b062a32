/*
 * Implements the bridge by serializing outgoing messages and passing them into the page as a
 * window.evratoSdk.receiveMessage call through the JSEvaluator. Incoming strings arrive via
 * postMessage and are decoded. Each one either completes a pending request or is routed by source
 * and action to the listener, the internal listener or the delegates. Until the page sends
 * onBridgeReady, only storage actions go out at once; everything else waits in delayedMessagesPool
 * and is flushed in order when ready arrives. Requests store a completion keyed by message id, and
 * a Timer task fails it with TimeoutException if no response arrives first.
 */
package co.evrato.sdk.launcherkit.comm

import android.webkit.JavascriptInterface
import androidx.annotation.VisibleForTesting
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.common.utils.Serialization
import co.evrato.sdk.launcherkit.model.DelayedMessage
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException

/**
 * bridgeId is stamped on every outgoing message, and handleMessage drops any incoming message
 * carrying a different id.
 */
class SdkCommunicationBridge(private val jsEvaluator: JSEvaluator, private var listener: CommunicationBridgeListener?, override val bridgeId: String) :
    CommunicationBridge {
    /**
     * False until onBridgeReady arrives; it is written under the delayedMessagesPool lock, and
     * every send path reads it under that lock.
     */
    private var experienceReady = false
    override var internalListener: InternalCommunicationBridgeListener? = null

    /**
     * Request id to completion; the matching response and the timeout task each remove the entry
     * under this lock before invoking it, so only one of them ever runs a given completion.
     */
    private val awaitingResponseMessageActions: MutableMap<String, ((Result<Map<String, Any>>) -> Unit)>  =
        LinkedHashMap()
    /**
     * A single Timer thread runs every timeout task, so timeout failures are delivered on that
     * thread rather than the caller's.
     */
    private var timer = Timer()

    /**
     * A queued request keeps its completion and timeout, so its wait begins only when it is
     * actually sent.
     */
    private val delayedMessagesPool = mutableListOf<DelayedMessage>()

    private val commBridgeDelegates = MulticastListener<CommunicationBridgeDelegate>()

    /**
     * Sends queued messages in insertion order; holding the lock for the whole flush makes a
     * concurrent send wait until it ends.
     */
    private fun fireDelayedMessages() {
        synchronized(delayedMessagesPool) {
            if (delayedMessagesPool.isEmpty()) return
            logger.log("↻ Sending ${delayedMessagesPool.size} queued messages as experience is ready.")
            for (message in delayedMessagesPool) {
                send(message.message)
                // Inside apply, this is the stored completion, and its timeout clock starts now,
                // not at enqueue time.
                message.completion?.apply { startAwaitingResponse(message.message.id, message.timeout, this) }
            }
            delayedMessagesPool.clear()
        }
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate without racing the queue.
     */
    @VisibleForTesting
    val bufferedMessages: List<DelayedMessage>
        get() = synchronized(delayedMessagesPool) { delayedMessagesPool.toList() }

    /**
     * Returns if the message is responding to a pending request.
     * If the message is not a response to a pending request, false is returned, true otherwise.
     * @param message a message of call reception.
     * If the message is a response to a pending call, the registered response closure is retrieved,
     * the message's payload is passed to the closure and true is returned.
     */
    private fun isMessageRespondingToPendingRequest(message: Message): Boolean {
        val respondingTo = message.respondingTo ?: return false
        // Lookup and removal happen in one locked block, so a racing timeout task finds no entry
        // and does nothing.
        val response = synchronized(awaitingResponseMessageActions) {
            awaitingResponseMessageActions[respondingTo]?.also { stopAwaitingResponse(respondingTo) }
        } ?: return false
        // The completion is invoked after the lock is released.
        response(Result.success(message.payload))
        return true
    }

    private fun logBufferMessage(message: Message) {
        logger.log("🚫 Buffering message until Experience is ready, id=" + message.id)
    }

    /**
     * If a delegate sends the action now, the bridge is already ready and sends it directly, while
     * a queued copy would go out in the flush right after, so the check avoids sending it twice.
     */
    private fun sendCredentialsUpdatedMessage() {
        //check if it exists already in queue and not send another message.
        synchronized(delayedMessagesPool) {
            for (message in delayedMessagesPool) {
               if (message.message.action.equals("identifyOnCredentialsUpdated")) {
                   return
               }
            }
        }
        commBridgeDelegates(invocation =
        {it.sendMessageForAction("identifyOnCredentialsUpdated")})
    }

    /**
     * Before ready, only storageRead, storageWrite, storageRemove and storageClear pass; any other
     * action returns false and is queued. Callers hold the queue lock while this runs.
     */
    private fun shouldProcessMessage(action: String): Boolean {
        val arrayAlwaysSend = listOf("storageRead", "storageWrite", "storageRemove", "storageClear")
        if (experienceReady) {
            return true
        } else {
            return arrayAlwaysSend.contains(action)
        }
    }

    private fun stopAwaitingResponse(id: String) {
        synchronized(awaitingResponseMessageActions) {
            awaitingResponseMessageActions.remove(id)
        }
    }

    /**
     * Each delegate gets clear() before the list is emptied; reversing the order would reach no
     * delegates.
     */
    override fun clearDelegates() {
        commBridgeDelegates {
            it.clear()
        }
        commBridgeDelegates.removeAll()
        commBridgeDelegates.cancel()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun handleMessage(message: Message) {
        // A message whose bridgeId differs from this bridge's is ignored with no log.
        if (!message.bridgeId.contentEquals(bridgeId)) {
            return
        }
        when (message.source) {
            // User-sourced messages go straight to the host listener; all other sources are routed
            // by action.
            Message.MessageSource.user -> {
                listener?.onMessage(message)
            }
            else -> {
                when (message.action) {
                    "onJavascriptLoaded" -> {
                        internalListener?.onJSLoaded()
                    }
                    "onBridgeReady" -> {
                        // A concurrent send either queued before this point and is flushed below,
                        // or sees ready and sends directly.
                        synchronized(delayedMessagesPool) { experienceReady = true }
                        // Acknowledges onBridgeReady with respondingTo set to its id; ready is
                        // already true, so this is sent at once.
                        respondToRequest(message, mapOf(), Message.MessageSource.sdk)
                        sendCredentialsUpdatedMessage()
                        fireDelayedMessages()
                        // onReady is called only after the queue has been flushed.
                        listener?.onReady()
                    }
                    else -> {
                        // Every other action goes to every registered delegate, with no filtering
                        // by action here.
                        commBridgeDelegates(invocation =
                        {it.onMessageReceived(message)})
                    }
                }
            }
        }
    }

    @JavascriptInterface
    override fun postMessage(message: String) {
        logger.log("⬇ Received Message: $message")
        try {
            val parsedMessage = Serialization.json.decodeFromString(Message.serializer(), message)
            // Responses to pending requests stop here and never reach handleMessage, so they skip
            // the bridgeId check and routing.
            if (!isMessageRespondingToPendingRequest(parsedMessage)) {
                handleMessage(parsedMessage)
            }
        } catch (exception: Exception) {
            // Decode failures and exceptions thrown by listeners or delegates are logged here and
            // not rethrown.
            logger.error("Something went wrong while handling message: $message, Exception: $exception")
        }
    }

    /**
     * Register a CommunicationBridge Delegate that handles postMessage events
     */
    override fun registerDelegate(delegate: CommunicationBridgeDelegate) {
        commBridgeDelegates.add(delegate)
    }

    override fun respondToRequest(message: Message, messagePayload: Map<String, Any>, source: Message.MessageSource) {
        // The reply keeps the request's action and points respondingTo at its id, but carries this
        // bridge's id.
        val newMessage = Message(
            action = message.action,
            bridgeId = bridgeId,
            payload = messagePayload,
            respondingTo = message.id,
            source = source)
        synchronized(delayedMessagesPool) {
            // Buffering depends on the original action, so replies to storage requests go out even
            // before ready.
            if (shouldProcessMessage(message.action)) {
                send(newMessage)
            } else {
                logBufferMessage(message)
                // Queued without a completion, so no timeout is started when it is flushed.
                delayedMessagesPool.add(DelayedMessage(newMessage))
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun send(message: Message) {
        val messageString = Serialization.json.encodeToString(Message.serializer(), message)
        // The serialized JSON is placed directly into the script as its argument; the result
        // callback only logs and ignores the returned string.
        jsEvaluator.evaluateJavascript("window.evratoSdk.receiveMessage($messageString);")  {
            logger.log("⬆ Sent Message: $messageString")
        }
    }

    override fun sendMessage(action: String, messagePayload: Map<String, Any>, source: Message.MessageSource) {
        val message = Message(action = action,
            bridgeId = bridgeId,
            payload = messagePayload,
            source = source)
        synchronized(delayedMessagesPool) {
            if (shouldProcessMessage(action)) {
                send(message)
            } else {
                logBufferMessage(message)
                delayedMessagesPool.add(DelayedMessage(message))
            }
        }
    }

    /**
     * Works like sendMessage, but also registers the completion under the new message's id.
     */
    override fun sendRequest(action: String,
                    messagePayload: Map<String, Any>,
                    source: Message.MessageSource,
                    timeout: Long,
                    completion: (Result<Map<String, Any>>) -> Unit) {
        val message = Message(action = action,
            bridgeId = bridgeId,
            payload = messagePayload,
            source = source)
        synchronized(delayedMessagesPool) {
            if (shouldProcessMessage(action)) {
                send(message)
                startAwaitingResponse(message.id, timeout, completion)
            } else {
                logBufferMessage(message)
                // A buffered request keeps its completion and timeout until fireDelayedMessages
                // sends it.
                delayedMessagesPool.add(DelayedMessage(message, completion, timeout))
            }
        }
    }

    /**
     * The timeout is in milliseconds, as Timer.schedule expects; with 5000, the completion fails
     * with TimeoutException about five seconds after the send unless a response removed the entry
     * first.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun startAwaitingResponse(id: String,
                              timeout: Long,
                              completion: (Result<Map<String, Any>>) -> Unit) {
        synchronized(awaitingResponseMessageActions) {
            awaitingResponseMessageActions[id] = completion
        }
        timer.schedule(object : TimerTask() {
            override fun run() {
                // If a response already took the entry, this finds null and the task ends without
                // calling anything.
                val completionLambda = synchronized(awaitingResponseMessageActions) {
                    awaitingResponseMessageActions[id]?.also { stopAwaitingResponse(id) }
                }
                if (completionLambda != null) {
                    // Runs on the Timer thread.
                    completionLambda(Result.failure(TimeoutException("Timeout")))
                }
            }
        }, timeout)
    }
}
