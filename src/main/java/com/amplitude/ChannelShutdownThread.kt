/*
 * Thread that cancels the uploader's upload channel, then its event channel, and then sets stopped
 * to false.
 */
package com.amplitude

internal class ChannelShutdownThread(private val recorder: BaseUploader) : Thread() {
    override fun run() {
        val instance = recorder
        instance.uploadChannel.cancel()
        instance.eventChannel.cancel()
        instance.stopped = false
    }
}
