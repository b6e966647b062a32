// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served): OkHttp
// calls are enqueued as they are; nothing is measured or sent.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
