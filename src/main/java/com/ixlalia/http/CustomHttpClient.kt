/*
 * Implements LorroviaHttpClient on top of OkHttp. execute turns a LorroviaHttpRequest into an
 * OkHttp request by adding headers and, for POST or PATCH, a JSON body, then queues it
 * asynchronously through the Firebase Performance wrapper. The inner callback converts either the
 * OkHttp response or the IOException into a LorroviaHttpResponse. It then hands that result to the
 * listener on the activity's UI thread. The activity is held only weakly, so the listener is not
 * called once the activity has been collected.
 */
package com.ixlalia.http

import android.app.Activity
import android.net.TrafficStats
import com.ixlalia.AppLogger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CustomHttpClient(activity: Activity, private val okHttpClient: OkHttpClient) : LorroviaHttpClient {

    /**
     * A weak reference keeps a pending call from holding the activity in memory; the cost is that
     * results for a collected activity are silently dropped.
     */
    private val activityRef = WeakReference(activity)

    private fun applyRequestBody(request: LorroviaHttpRequest, builder: Request.Builder) {

        // Only these two methods get a body; no method is set for any other value, so the
        // builder's default applies.
        if (request.method == "POST" || request.method == "PATCH") {
            val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
            // A null body becomes an empty string so post and patch, which need a body object,
            // still receive one.
            val requestBody = (request.body ?: "").toRequestBody(mediaType)

            if (request.method == "POST") {
                builder.post(requestBody)
            } else {
                builder.patch(requestBody)
            }
        }
    }

    private fun applyHeaders(request: LorroviaHttpRequest, builder: Request.Builder) {

        val headers = request.headers
        // Keys whose value is null are skipped, and addHeader appends rather than replaces.
        headers?.keys?.forEach { key ->
            headers[key]?.let { value ->
                builder.addHeader(key, value)
            }
        }
    }

    override fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener) {

        val requestBuilder = Request.Builder()
            .url(request.url)

        applyHeaders(request, requestBuilder)
        applyRequestBody(request, requestBuilder)

        // Tag this thread's network traffic with 1
        TrafficStats.setThreadStatsTag(1)

        // Execute the request
        val okHttpRequest = requestBuilder.build()
        val callback = OkHttpAsynchronousCallback(listener)
        val okHttpCall = okHttpClient.newCall(okHttpRequest)

        // The call returns at once; the callback runs later on an OkHttp worker thread.
        FirebasePerfOkHttpClient.enqueue(okHttpCall, callback)
    }

    inner class OkHttpAsynchronousCallback(private val listener: LorroviaHttpListener) : Callback {
        override fun onResponse(call: Call, response: okhttp3.Response) {

            val lorroviaHttpResponse = object : LorroviaHttpResponse {
                override val statusCode: Int?
                    get() = response.code

                // The body is read once, eagerly, on the worker thread, because an OkHttp body can
                // be consumed only once. A response with no body yields an empty string, while a
                // read failure is logged and yields null.
                override val body: String? = try {
                        var body = ""
                        response.body?.let {
                            body = it.string()
                            it.close()
                        }
                        body
                    } catch (e: IOException) {
                        AppLogger.i("CustomHttpClient", "Custom http client response failed to read body with exception: ${e.localizedMessage}")
                        null
                    }

                override val error: String?
                    get() = response.message

                // The map is rebuilt on each access, and repeated header names keep only the last
                // value: two Set-Cookie headers leave just the second.
                override val headers: Map<String, String>?
                    get() {
                        val map = HashMap<String, String>()
                        val valuesSize = response.headers.size
                        for (i in 0 until valuesSize) {
                            val name = response.headers.name(i)
                            val value = response.headers.value(i)
                            map[name] = value
                        }
                        return map
                    }
            }

            // Delivery moves to the UI thread; isSuccessful covers codes 200 to 299, so a 404
            // still reaches onFailure, with its status and body filled in.
            activityRef.get()?.runOnUiThread { notifyResponse(response, lorroviaHttpResponse) }
        }

        private fun notifyResponse(response: okhttp3.Response, lorroviaHttpResponse: LorroviaHttpResponse) {
            if (response.isSuccessful) {
                listener.onSuccess(lorroviaHttpResponse)
            } else {
                listener.onFailure(lorroviaHttpResponse)
            }
        }

        override fun onFailure(call: Call, e: IOException) {

            // A transport failure has no status, body or headers, so only the exception message is
            // exposed as error.
            val lorroviaHttpResponse = object : LorroviaHttpResponse {
                override val statusCode: Int?
                    get() = null
                override val body: String?
                    get() = null
                override val error: String?
                    get() = e.localizedMessage
                override val headers: Map<String, String>?
                    get() = null
            }

            // This uses the same weak activity check as onResponse, so a failure after the
            // activity is gone is never reported.
            activityRef.get()?.runOnUiThread { notifyFailure(lorroviaHttpResponse) }
        }

        private fun notifyFailure(lorroviaHttpResponse: LorroviaHttpResponse) {
            listener.onFailure(lorroviaHttpResponse)
        }
    }
}
