/*
 * Runs a Runnable on the main thread: directly if the caller is already on it, otherwise posted to
 * the main looper.
 */
package co.evrato.sdk.common.utils

import android.os.Handler
import android.os.Looper

object Execute {
    fun onMainThread(runnable: Runnable) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) runnable.run() else
            Handler(Looper.getMainLooper()).post(runnable)
    }
}
