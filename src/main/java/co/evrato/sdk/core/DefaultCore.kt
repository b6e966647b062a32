/*
 * Holds the map key and JSON asset file name of the default core.
 */
package co.evrato.sdk.core

object DefaultCore {
    const val identifier = "default"
    const val configFile = "monterosasdk-info.json"
}
