/*
 * Connects a communication bridge to an Identify API in both directions. Requests arrive as
 * Message objects, are dispatched by action name to the API, and are answered through
 * respondToRequest. Identify listener callbacks are turned into outgoing bridge messages with an
 * sdk source. Nothing reaches the API until identify is assigned, and its setter also registers
 * this delegate as a listener, so updates flow only after that assignment. Two request types call
 * the API on a background coroutine scope and reply when the call completes; the others reply at
 * once, and clear cancels that scope.
 */
package co.evrato.sdk.launcherkit.delegate

import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.interfaces.IdentifyKitListener
import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.Serialization
import co.evrato.sdk.launcherkit.comm.CommunicationBridge
import co.evrato.sdk.launcherkit.comm.CommunicationBridgeDelegate
import co.evrato.sdk.launcherkit.extensions.MapExtensions
import co.evrato.sdk.launcherkit.model.Message
import co.evrato.sdk.launcherkit.model.MessageKeys
import co.evrato.sdk.launcherkit.model.MessageResult
import co.evrato.sdk.launcherkit.logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Takes messages received over the communication bridge and forwards
 * them to the Identify API, reporting Identify updates back over the bridge.
 */
class IdentifyCommsBridgeDelegate(
    private val bridge: CommunicationBridge
) : CommunicationBridgeDelegate, IdentifyKitListener {
    /**
     * Each assignment of a non-null API adds this delegate to it. Assigning null only clears the
     * field, and a previously assigned API is not told anything.
     */
    var identify: IdentifyKitApi? = null
        set(value) {
            field = value
            value?.add(this)
        }

    private val scope: CoroutineScope

    init {
        // The SupervisorJob keeps one failed request coroutine from cancelling the scope and its
        // other requests. The handler logs any exception that escapes a launch, so it does not
        // reach the thread's default handler.
        val parentJob = SupervisorJob()
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                logger.error(exception.toString())
            }
        }
        // Dispatchers.Default runs the API calls off the caller's thread, so onMessageReceived
        // returns before those responses are sent.
        this.scope = CoroutineScope(parentJob + Dispatchers.Default + exceptionHandler)
    }

    /**
     * Only identifyOnCredentialsUpdated is answered, and only when both an API and its current
     * credentials exist; any other action, or a missing value, sends nothing.
     */
    override fun sendMessageForAction(action: String) {
        when (action) {
            "identifyOnCredentialsUpdated" -> {
                val i = identify
                if (i != null) {
                    val credentials: Credentials? = i.credentials
                    if (credentials != null) {
                        sendCredentialsUpdatedMessage(credentials)
                    }
                }
            }
        }
    }

    /**
     * Every handled action first replies with a failure result and stops if no API is assigned; an
     * action not listed here gets no response at all.
     */
    override fun onMessageReceived(message: Message) {
        when (message.action) {
            "identifySetCredentials" -> {
                val i = identify
                if (i == null) {
                    sendResponse(
                        message,
                        mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        )
                    )
                    return
                }

                // The token is read from the payload with toString and set on the API, and an
                // empty payload is sent right after the assignment.
                i.credentials = Credentials(token = message.payload["token"].toString())
                sendResponse(message, mapOf())
            }

            "identifyLogout" -> {
                val i = identify
                if (i == null) {
                    sendResponse(
                        message,
                        mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        )
                    )
                    return
                }

                i.logout()
                sendResponse(message, mapOf())
            }

            "identifyRequestLogin" -> {
                val i = identify
                if (i == null) {
                    sendResponse(
                        message,
                        mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        )
                    )
                    return
                }

                // i.listener is given a block that calls onLoginRequestedByExperience on the
                // listener it passes in, skipping a null one. The response does not wait for any
                // login to happen.
                i.listener.invoke { listener -> listener?.onLoginRequestedByExperience() }
                sendResponse(message, mapOf())
            }

            "identifyGetUserData" -> {
                val i = identify
                if (i == null) {
                    sendResponse(
                        message,
                        mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        )
                    )
                    return
                }

                // The payload is turned into options inside the coroutine. onSuccess and onFailure
                // then choose between a success reply carrying data and a failure reply carrying
                // the error's message.
                scope.launch {
                    run {
                        val options = MapExtensions.toOptions(message.payload)
                        i.getUserData(options)
                    }.onSuccess { value ->
                        sendResponse(
                            message,
                            mapOf(
                                MessageKeys.data to value.data?.let { responseData ->
                                    try {
                                        // Data is encoded to a JSON object and each value is
                                        // turned back into a plain value with Serialization.toAny.
                                        // If encoding fails or the value is not a JSON object,
                                        // data is sent as null but the result is still success; a
                                        // null value.data also gives null data.
                                        Serialization.json.encodeToJsonElement(responseData)
                                            .jsonObject.mapValues { entry -> Serialization.toAny(entry.value) }
                                    } catch (e: Exception) {
                                        null
                                    }
                                },
                                MessageKeys.result to MessageResult.success
                            )
                        )
                    }.onFailure { error ->
                        sendResponse(
                            message,
                            mapOf(
                                MessageKeys.message to error.message,
                                MessageKeys.result to MessageResult.failure
                            )
                        )
                    }
                }
            }

            "identifyGetSessionSignature" -> {
                val i = identify
                if (i == null) {
                    sendResponse(
                        message,
                        mapOf(
                            MessageKeys.message to "Identify was not configured",
                            MessageKeys.result to MessageResult.failure
                        )
                    )
                    return
                }

                // Follows the same pattern as identifyGetUserData, except the signature is
                // converted with toWebPayload and no conversion failure is caught here.
                scope.launch {
                    run {
                        val options = MapExtensions.toOptions(message.payload)
                        i.getSessionSignature(options)
                    }.onSuccess { value ->
                        sendResponse(
                            message,
                            mapOf(
                                MessageKeys.data to value.toWebPayload(),
                                MessageKeys.result to MessageResult.success
                            )
                        )
                    }.onFailure { error ->
                        sendResponse(
                            message,
                            mapOf(
                                MessageKeys.message to error.message,
                                MessageKeys.result to MessageResult.failure
                            )
                        )
                    }
                }
            }
        }
    }

    override fun clear() {
        // Cancelling the scope cancels any request coroutines still running, while the listener
        // registration on the Identify API is left as it is.
        scope.cancel()
    }

    override fun onCredentialsUpdated(credentials: Credentials?) {
        sendCredentialsUpdatedMessage(credentials)
    }

    override fun onCredentialsValidationFailed(exception: Exception) {
        // A null exception message is sent as the string unknown, so the error entry always holds
        // text.
        sendMessage(
            action = "identifyOnCredentialsValidationFailed",
            messagePayload = mapOf(
                MessageKeys.error to (exception.message ?: "unknown")
            )
        )
    }

    override fun onUserDataUpdated(userData: UserData?) {
        // A null userData, null data or null inner data all give a null userData entry, and the
        // message is still sent.
        val messagePayload = mapOf(MessageKeys.userData to userData?.data?.data)
        sendMessage("identifyOnUserDataUpdated", messagePayload)
    }

    override fun onSessionSignatureUpdated(signature: Signature?) {
        val messagePayload = mapOf(MessageKeys.signature to signature?.toWebPayload())
        sendMessage("identifyOnSessionSignatureUpdated", messagePayload)
    }

    private fun sendCredentialsUpdatedMessage(credentials: Credentials?) {
        // Shared by listener updates and by sendMessageForAction. Null credentials, and
        // credentials that fail to encode into a JSON object, both send a null credentials entry.
        val credentialsPayload = credentials?.let { c ->
            try {
                Serialization.json.encodeToJsonElement(c)
                    .jsonObject.mapValues { entry -> Serialization.toAny(entry.value) }
            } catch (e: Exception) {
                null
            }
        }
        val messagePayload = mapOf(MessageKeys.credentials to credentialsPayload)
        sendMessage("identifyOnCredentialsUpdated", messagePayload)
    }

    private fun sendMessage(action: String, messagePayload: Map<String, Any?>) {
        // Unsolicited events go out as new bridge messages, while sendResponse answers a specific
        // request; both mark the source as sdk.
        bridge.sendMessage(
            action = action,
            messagePayload = messagePayload.asBridgePayload(),
            source = Message.MessageSource.sdk
        )
    }

    private fun sendResponse(message: Message, payload: Map<String, Any?>) {
        bridge.respondToRequest(
            message = message,
            messagePayload = payload.asBridgePayload(),
            source = Message.MessageSource.sdk
        )
    }

    // The bridge's payloads carry JSON null for a missing value (Serialization.anyToJsonElement).
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.asBridgePayload(): Map<String, Any> = this as Map<String, Any>
}
