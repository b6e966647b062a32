/*
 * Lazily builds the captureEnabled opt-out log text and reads the session id only when invoked.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.ReplayNodes

class CaptureDisabledOptOutMessage(private val sessionRecorder: ReplayNodes) : () -> String {
    override fun invoke(): String = "Opting session(${sessionRecorder.sessionId}) out of recording due to " +
        "captureEnabled config."
}
