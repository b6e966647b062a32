package co.evrato.sdk.common.interfaces

/**
 * Signs that a EvratoKit has, and exposes, configuration
 */
interface ConfigurableKit : EvratoKit {

    /**
     * Configure the kit with configuration parameters
     * @param configurationProvider The object that configures and provides the SDK config
     */
    fun configure(configurationProvider: ConfigurationProvider)
}
