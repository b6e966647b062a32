/*
 * Lazily builds the optOut-config opt-out log text and reads the session id at invoke time.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.ReplayNodes

class OptOutMessage(private val sessionRecorder: ReplayNodes) : () -> String {
    override fun invoke(): String = "Opting session(${sessionRecorder.sessionId}) out of recording due to " +
        "optOut config."
}
