/*
 * Calls the platform two-argument evaluateJavascript and passes the coroutine's continuation
 * inside EvaluateJsCallback, suspending until it is resumed.
 */
package com.amplitude

import android.webkit.WebView
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun WebView.evaluateJavascript(script: String): Any? =
    suspendCancellableCoroutine { continuation ->
        this.evaluateJavascript(script, EvaluateJsCallback(continuation))
    }
