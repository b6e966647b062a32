/*
 * Caches a session signature and user data for the current credentials. Each is fetched through
 * the API service only when nothing is cached, and is cleared again 10 seconds after it is set.
 * Kits come from the companion, which returns a kit already registered on a Core under the
 * identifier, or else creates, configures and registers a new one. configure must run before any
 * fetch, because the fetch helpers read the stored Core. Each change to credentials, signature or
 * user data is sent to the multicast listener, and a change of credentials also drops both cached
 * values.
 */
package co.evrato.sdk.identifykit

import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.IdentifyKitApi
import co.evrato.sdk.common.interfaces.IdentifyKitListener
import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.SignatureData
import co.evrato.sdk.common.models.UserData
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.core.Core
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Manages identification and session signature handling within the Evrato SDK.
 *
 * @property identifier identifier for this kit
 * @property identifyAPIService Service responsible for signature and user data requests.
 * @property scope Coroutine scope for async operations.
 * @property listener Multicast listener for identify events.
 */
class IdentifyKit(
    override var identifier: String,
    private val identifyAPIService: IdentifyAPIService,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
): IdentifyKitApi {

    companion object {
        /**
         * Passed to delay, so it is in milliseconds: a signature set at time t is cleared at about
         * t + 10000 ms unless it is replaced first.
         */
        private const val SIGNATURE_TTL = 10000L
        private const val USER_TTL = 10000L

        const val defaultIdentifier = "evrato.sdk.identifykit.default"

        fun from(
            core: Core,
            identifier: String = defaultIdentifier
        ): IdentifyKit {
            return registerIdentifyIfNeeded(
                core = core,
                identifier = identifier
            )
        }

        fun getDefault(): IdentifyKit {
            return from(Core.default)
        }

        private fun registerIdentifyIfNeeded(
            core: Core,
            identifier: String
        ): IdentifyKit {
            // The safe cast turns a kit of another type under this identifier into null, so a new
            // IdentifyKit is created and registered.
            val existing = core.kit(identifier) as? IdentifyKit
            // This service is built on every call but is used only when no existing kit is found.
            val identifyAPIService = IdentifyAPIServiceImpl()
            val kit = existing ?: run {
                val identifyKit = IdentifyKit(
                    identifier = identifier,
                    identifyAPIService = identifyAPIService
                )
                identifyKit.configure(core)
                core.register(identifyKit)
                identifyKit
            }
            return kit
        }
    }

    private var core: Core? = null
    override val listener = MulticastListener<IdentifyKitListener>()
    /**
     * Each non-null signature assignment increments this counter. The expiry coroutine clears the
     * signature only if the counter still equals the value it captured, so an older timer cannot
     * wipe a newer signature.
     */
    private val signatureGeneration = AtomicInteger(0)
    private val userDataGeneration = AtomicInteger(0)

    override var credentials: Credentials? = null
        set(value) {
            // Assigning an equal value leaves both caches in place and sends no notification.
            if (field == value) return
            field = value
            // Both caches are reset through their setters, which cancel their expiry jobs and,
            // when they held a value, notify with null before onCredentialsUpdated is sent.
            userData = null
            signature = null
            listener.invoke { it?.onCredentialsUpdated(credentials) }
        }

    override var signature: Signature? = null
        private set(value) {
            if (field == value) return
            field = value
            // The previous expiry job is cancelled whether the new value is null or not, so only
            // the newest signature keeps a timer.
            signatureJob?.cancel()
            signatureJob = null
            value?.let {
                val generation = signatureGeneration.incrementAndGet()
                signatureJob = scope.launch {
                    delay(SIGNATURE_TTL)
                    // The expiry goes through the setter, so listeners also receive
                    // onSessionSignatureUpdated(null) when the signature times out.
                    if (signatureGeneration.get() == generation) signature = null
                }
            }

            listener.invoke { it?.onSessionSignatureUpdated(signature) }
        }

    override var userData: UserData? = null
        private set(value) {
            if (field == value) return
            field = value
            userDataJob?.cancel()
            userDataJob = null
            value?.let {
                // The same generation check as for the signature guards user data against an
                // earlier expiry timer.
                val generation = userDataGeneration.incrementAndGet()
                userDataJob = scope.launch {
                    delay(USER_TTL)
                    if (userDataGeneration.get() == generation) userData = null
                }
            }

            listener.invoke { it?.onUserDataUpdated(userData) }
        }

    private var signatureJob: Job? = null
    private var userDataJob: Job? = null

    override fun add(listener: IdentifyKitListener) {
        this.listener.add(listener)
    }

    override fun close() {
        super<IdentifyKitApi>.close()
        scope.cancel()
        listener.removeAll()
        listener.cancel()
    }

    override fun configure(configurationProvider: ConfigurationProvider) {
        // A provider that is not a Core makes this cast throw ClassCastException.
        core = configurationProvider as Core
    }

    fun destroy() {
        close()
    }

    override fun load() {
        super.load()
    }

    override suspend fun getSessionSignature(options: Options?): Result<Signature> {
        // A cached signature is returned without a request and without checking the credentials.
        signature?.let {
            return Result.success(it)
        }

        return try {
            val signature = fetchSessionSignature(options)
            // Storing through the setter starts the expiry timer and notifies the listeners.
            this.signature = signature
            Result.success(signature)
        } catch (e: Throwable) {
            listener.invoke { it?.onCredentialsValidationFailed(Exception(e)) }
            Result.failure(e)
        }
    }

    override suspend fun getUserData(options: Options?): Result<UserData> {
        userData?.let {
            return Result.success(it)
        }

        return try {
            val userData = fetchUserData(options)
            this.userData = userData
            Result.success(userData)
        } catch (e: Throwable) {
            listener.invoke { it?.onCredentialsValidationFailed(Exception(e)) }
            Result.failure(e)
        }
    }

    override fun logout() {
        // When credentials were already null this setter returns early, so the explicit resets
        // below are what clear the cached values in that case.
        credentials = null
        signature = null
        userData = null
    }

    private suspend fun fetchSessionSignature(options: Options?): Signature {
        val core = core ?: throw RuntimeException("EvratoSDK Core is not set")
        // Options passed by the caller take precedence over the Core defaults.
        val options = options ?: core.options
        val credentials = credentials ?: throw Exception("Credentials not provided")
        val endpoint = identifyAPIService.fetchEndpoint(options)
        val path = identifyAPIService.getUrl(
            options = options,
            endpoint = endpoint,
            path = "/user/check",
            strategy = "email"
        )
        // A null response ends as an exception, which getSessionSignature turns into a failed
        // Result.
        return identifyAPIService.request(path, credentials.token, SignatureData::class.java)?.toSignature()
            ?: throw Exception("No session signature received")
    }

    private suspend fun fetchUserData(options: Options?): UserData {
        val core = core ?: throw RuntimeException("EvratoSDK Core is not set")
        val options = options ?: core.options
        val credentials = credentials ?: throw Exception("Credentials not provided")
        val endpoint = identifyAPIService.fetchEndpoint(options)
        val path = identifyAPIService.getUrl(
            options = options,
            endpoint = endpoint,
            path = "/user",
            strategy = "email"
        )
        // Unlike the signature path, the response is used as UserData directly, with no conversion
        // step.
        return identifyAPIService.request(path, credentials.token, UserData::class.java)
            ?: throw Exception("No user data received")
    }
}
