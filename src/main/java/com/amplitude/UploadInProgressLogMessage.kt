package com.amplitude

/**
 * uploader.uri is read when the message is invoked, not when this object is created.
 */
internal class UploadInProgressLogMessage(private val uploader: ReplayUploader) : Function0<String> {
    override fun invoke(): String {
        return "Upload already in progress. Waiting for pending upload to complete. uri=" + uploader.uri
    }
}
