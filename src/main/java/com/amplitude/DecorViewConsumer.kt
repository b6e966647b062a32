/*
 * Callback that attaches the recorder to each decor view it receives, paired with the window
 * captured at construction.
 */
package com.amplitude

import android.view.View
import android.view.Window
import com.amplitude.android.sessionreplay.ReplayNodes

class DecorViewConsumer(
    private val sessionRecorder: ReplayNodes,
    private val window: Window,
) : (View) -> Unit {
    override fun invoke(decorView: View) {
        sessionRecorder.attachTo(decorView, window)
    }
}
