/*
 * Suspending action that hands the stored uri to the uploader's storage for processing.
 */
package com.amplitude

internal class DeferredUploadAction(private val uploader: ReplayUploader, private val uri: String) {
    suspend operator fun invoke() {
        uploader.storage.process(uri)
    }
}
