package co.evrato.sdk.core

import android.content.Context
import android.util.Log

import co.evrato.sdk.common.EvratoSdkError
import co.evrato.sdk.common.enums.Logger
import co.evrato.sdk.common.interfaces.ConfigurableKit
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.EvratoKit
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.utils.DeviceIdProvider
import co.evrato.sdk.common.utils.DeviceToolsAPI
import co.evrato.sdk.core.extensions.jsonConfiguration
import co.evrato.sdk.core.service.FetchService
import co.evrato.sdk.core.service.FetchServiceImpl

import java.net.MalformedURLException
import java.net.URL

/**
 * [Core] is the main execution container of the SDK, responsible for storing and providing all necessary configuration
 * to properly work.
 * It connects all configurations and makes them available throughout the EvratoSDK Framework.
 *
 * @property options the main [Options] of the main Evrato Core, it could contain additional settings over time.
 * @property name the name of the core, by default the main core is "default".
 */
class Core private constructor(val options: Options,
                               val name: String = "default"): ConfigurationProvider  {

    private constructor(host: String, projectUUID: String, name: String = "default"):
            this(Options(host, projectUUID), name)

    companion object {

        private val TAG = Core::class.java.simpleName

        // Reading deviceId before any configure call throws UninitializedPropertyAccessException,
        // because this is lateinit.
        internal lateinit var deviceTools: DeviceToolsAPI

        val deviceId: String get() = deviceTools.getId()

        // Values are nullable because purgeCore leaves a null entry, and a null entry counts as
        // "not configured".
        private val coreSet = hashMapOf<String, Core?>()
        private fun getCore(name: String): Core? = coreSet[name]

        /**
         * Saves the absolute path to the SDK cache folder in [cacheDirPath] field.
         *
         * Additionally, creates an instance of [deviceTools] to manage device id persistence for later use.
         *
         * When no default core exists yet, it is created from the [DefaultCore.configFile] in the assets.
         *
         * @param context this is the main param used to access storage folder, this is usually a reference to the current Activity
         */
        fun configure(context: Context) {
            // Every overload resets cacheDirPath and deviceTools first, so a repeated call
            // replaces them even when no core is created.
            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context = context)

            if (!isDefaultCoreExists()) {
                // If the asset is missing or unreadable, nothing is stored and default keeps
                // throwing.
                defaultCore(context)?.let { coreSet[DefaultCore.identifier] = it }
            }
        }

        /**
         * Absolute path to the SDK cache folder.
         *
         * **IMPORTANT**
         * Updated when SDK is configured by calling any variant of the *configure* method.
         *
         * When not configured it returns an empty [String].
         */
        var cacheDirPath = ""
            private set

        private fun isDefaultCoreExists(): Boolean = coreSet[DefaultCore.identifier] != null
        // This is true only when a default core is present and its options report valid. A null
        // entry gives false.
        private fun isDefaultCoreConfigurationValid(): Boolean = coreSet[DefaultCore.identifier]?.options?.areValid == true
        private fun defaultCore(context: Context): Core? {
            val options = Options.jsonConfiguration(
                context = context,
                file = DefaultCore.configFile
            )

            options ?: return null

            return Core(options = options)
        }

        /**
         * Creates the default [Core] instance from the JSON [file] in the assets if it doesn’t already exist.
         *
         * @see [default]
         *
         * @param context main param used to access storage folder, this is usually a reference to the current Activity
         * @param file name of the JSON configuration file in the assets.
         */
        fun configure(context: Context,
                      file: String) {
            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context = context)

            if (isDefaultCoreExists()) return

            val options = Options.jsonConfiguration(context, file)

            // An unreadable, incomplete or invalid file stores no core and returns silently. The
            // failure only shows later, when default throws.
            if (options == null || !options.areValid) return

            coreSet[DefaultCore.identifier] = Core(options)
        }

        /**
         * Creates a [Core] instance with [name] as key in [coreSet] if it doesn’t already exists.
         *
         * @see [default]
         *
         * @param context main param used to access storage folder, this is usually a reference to the current Activity
         * @param host the host of the Evrato instance
         * @param projectId the project id of the Evrato project
         * @param name name of this core instance.
         */
        fun configure(
            context: Context,
            host: String,
            projectId: String,
            name: String = DefaultCore.identifier) {

            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context = context)

            // An existing non-null core under name is never replaced. A purged name can be
            // configured again.
            if ((name == DefaultCore.identifier && isDefaultCoreExists()) || (coreSet[name] != null)) return

            coreSet[name] = Core(host, projectId, name)
        }

        /**
         * Creates a [Core] instance with [name] as key in [coreSet] if no default core exists yet.
         *
         * @see [default]
         *
         * @param context main param used to access storage folder, this is usually a reference to the current Activity
         * @param url is the direct url of the desired Evrato instance, including the project id
         * @param name key of this core instance.
         */
        fun configure(
            context: Context,
            url: URL,
            name: String = DefaultCore.identifier) {

            cacheDirPath = context.filesDir.path
            deviceTools = DeviceIdProvider(context = context)

            if (isDefaultCoreExists() || isDefaultCoreConfigurationValid()) return

            val options = Options(projectURL = url)
            val core = Core(options)

            coreSet[name] = core
        }

        /**
         * Enables logging for all SDK components when [enable] is ***true***.
         *
         * ** this is completely enough to be sure ** that you are automatically logging the execution on all internal components of the SDK.
         *
         * @see Logger for more logging details.
         */
        fun enableLogging(enable: Boolean) {
            Logger.debugEnabled = enable
        }

        /**
         * A reference to the default Evrato core, which represents the root [Core]  data in the SDK.
         *
         * @throws RuntimeException when Evrato core is not configured.
         *
         * @see [enableLogging]
         * @return A core instance.
         */
        val default: Core
            get() {
                // This throws until a default core is stored, and again after purgeCore with the
                // default identifier.
                return getCore(DefaultCore.identifier) ?: throw RuntimeException("Error: EvratoSDK Core is not configured")
            }

        /**
         * Get the [Core] instance configured by [identifier].
         *
         * @see [enableLogging]
         * @throws RuntimeException
         *
         * @return A core instance.
         */
        fun core(identifier: String): Core {
            return getCore(identifier) ?: throw RuntimeException("Error: EvratoSDK Core with identifier: $identifier is not configured")
        }

        /**
         * This function is the safest way to release all instances of a [Core].
         *
         * @param name The specific core name for the [EvratoKit] instances that will be released.
         */
        fun purgeCore(name: String) {

            // Kits are closed while still in the map, then cleared.
            getCore(name)?.kits?.forEach {
                it.value.close()
            }

            getCore(name)?.kits?.clear()

            // The entry is set to null rather than removed, so getCore returns null and configure
            // treats the name as free.
            coreSet[name] = null
        }
    }

    private val kits = hashMapOf<String, EvratoKit>()

    /**
     * Given an [identifier] of a kit, this function returns an instance of the specified kit in it’s core
     *
     * @return A valid Evrato kit instance.
     */
    fun kit(identifier: String): EvratoKit? {
        return kits[identifier]
    }

    /**
     * This function takes an existing [EvratoKit] and adds it to the current [Core], if it doesn’t already exist.
     */
    fun register(kit: EvratoKit) {
        // Identifiers are unique per core. The first kit registered under an identifier wins, and
        // later ones are only logged.
        if (kits[kit.identifier] == null) {
            // The kit is stored before configure and load, so both can already find it through
            // kit(). If either throws, the kit stays registered.
            kits[kit.identifier] = kit
            if (kit is ConfigurableKit) {
                kit.configure(this)
            }
            kit.load()
        } else {
            Log.d(TAG, "kit: ${kit.identifier} already registered")
        }
    }

    /**
     * This function takes an existing [EvratoKit] and removes it to the current [Core], if it exists.
     */
    fun unregister(kit: EvratoKit) {
        // Only removes the entry. The kit is not closed, unlike in purgeCore.
        kits.remove(kit.identifier)
    }

    /**
     * Equality uses only name, host and projectUUID, and ignores any other option fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Core) {
            if (options.host.contentEquals(other.options.host) &&
                options.projectUUID.contentEquals(other.options.projectUUID) &&
                name.contentEquals(other.name)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Combines the same three fields as equals, so equal cores hash equally.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + options.host.hashCode()
        result = 31 * result + options.projectUUID.hashCode()
        return result
    }

    /**
     * Each core has its own fetch service bound to this instance.
     */
    private val fetchService: FetchService = FetchServiceImpl(this)

    /**
     * Errors from the fetch service propagate to the caller unchanged.
     */
    @Throws(EvratoSdkError::class, MalformedURLException::class)
    override suspend fun requestRemoteOptions(): Options = fetchService.requestOptions()
    override val configuration: Options get() = this.options
}
