package com.amplitude

import android.webkit.ValueCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Hands the result of a web view's evaluateJavascript to the coroutine waiting for it.
internal class EvaluateJsCallback(private val continuation: CancellableContinuation<Any?>) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (continuation.isActive) continuation.resume(value)
    }
}
