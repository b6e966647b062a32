/*
 * Defines a suspending callable that sends its stored payload through the owning uploader's sender
 * when invoked.
 */
package com.amplitude

import kotlinx.coroutines.CoroutineScope

class SnapshotSenderLambda (private val owner: ReplayUploader, private val payload: String) {

    suspend operator fun invoke(coroutine: CoroutineScope) {
        owner.sender.send(payload)
    }
}
