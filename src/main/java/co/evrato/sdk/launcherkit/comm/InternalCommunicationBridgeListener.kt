/*
 * Internal callback raised when the page reports onJavascriptLoaded.
 */
package co.evrato.sdk.launcherkit.comm

interface InternalCommunicationBridgeListener {
    fun onJSLoaded()
}
