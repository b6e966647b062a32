/*
 * The operations a key/value store of strings offers to launcher code.
 */
package co.evrato.sdk.launcherkit.storage

internal interface StorageType {
    fun write(key: String, value: String)
    fun read(key: String): String?
    fun remove(key: String)
    fun clear()
}
