package com.amplitude

import com.amplitude.android.sessionreplay.ReplayNodes

/**
 * Rotates the storage file and clears the pending-update flag of the replay state.
 */
class ReplayStopCoroutine(val sessionReplay: ReplayNodes) {
    fun run() {
        sessionReplay.storage.rotateFile()
        // Rotation runs outside the lock; only clearing the flag holds the replayState lock.
        synchronized(sessionReplay.replayState) {
            sessionReplay.replayState.hasPendingUpdate = false
        }
    }
}
