/*
 * Internal interface requiring implementers to provide an open operation that takes a host string.
 */
package co.evrato.sdk.interactkit.data.source

internal interface Source {
    fun open(host: String)
}
