/*
 * Callbacks a host receives from a bridge; in the implementation shown, onMessage carries
 * user-sourced messages and onReady follows an onBridgeReady message from the page.
 */
package co.evrato.sdk.launcherkit.comm

import co.evrato.sdk.launcherkit.model.Message

interface CommunicationBridgeListener {
    fun onMessage(message: Message)
    fun onReady()
    fun onStorageRead(message: Message, key: String)
    fun onStorageWrite(message: Message, key: String, value: String)
    fun onStorageClear(message: Message)
    fun onStorageRemove(message: Message, key: String)
    fun onMoreDataRequested()
    fun onShare(message: Message)
    fun onUILoaded()
    fun onIntrinsicSizeChanged(width: Float, height: Float)
}
