/*
 * OkHttp interceptor that logs every request URL and, for the API and auth hosts only, adds an
 * x-api-key and a fixed User-Agent before passing the request on. Any exception from the chain
 * becomes a synthetic response with code 900 whose body is the stack trace, so callers receive a
 * response instead of an exception.
 */
package com.ixlalia.http

import com.ixlalia.AppLogger
import java.net.URL
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RequestInterceptor: Interceptor {

    companion object {
        /**
         * Hosts are parsed once from URLs and compared by exact match, so subdomains and all other
         * hosts pass through unchanged.
         */
        private val apiHost = URL("https://api.sportsapp.example/").host
        private val authHost = URL("https://auth.sportsapp.example").host
    }

    private fun isApiRequest(request: Request) = request.url.host == apiHost

    private fun isAuthRequest(request: Request) = request.url.host == authHost

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        AppLogger.d("BffRequestInterceptor", "Request URL: ${request.url}")
        return try {
            chain.proceed(when {
                isApiRequest(request) || isAuthRequest(request) -> {
                    request.newBuilder()
                        .header("x-api-key", "YOUR_API_KEY")
                        .header("User-Agent", "SPORTSAPP-APP_Android_3.56.1")
                        .build()
                }
                else -> request
            })
        } catch (e: Exception) {
            Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(900)
                    .body(e.stackTraceToString().toResponseBody())
                    .message("Exception thrown in BffInterceptor")
                    .build()
        }
    }
}
