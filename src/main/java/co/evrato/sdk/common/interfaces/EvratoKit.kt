package co.evrato.sdk.common.interfaces

/**
 * Base interface for Kits
 */
interface EvratoKit {

    /**
     * The kit unique identifier
     */
    var identifier: String

    /**
     * Loads the kit
     */
    fun load() {
        // Default empty implementation
    }

    /**
     * Closes the kit instance
     */
    fun close() {
        // Default empty implementation
    }
}
