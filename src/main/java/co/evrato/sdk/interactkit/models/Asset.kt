package co.evrato.sdk.interactkit.models

/**
 * Represents the configuration for a file instance.
 *
 * This class defines the properties needed to display and load a file,
 * such as its name, data source, and autoload behavior.
 *
 * @property name The name given to the file instance.
 * @property data The file's data source.
 * @property autoload Defines how the file should be preloaded.
 */
class Asset(var name: String, var data: String, var autoload: String) {
    /**
     * Values appear unquoted: name a, data b, autoload c print as {name: a, data: b, autoload: c}.
     */
    override fun toString(): String {
        return "{name: $name, data: $data, autoload: $autoload}"
    }
}
