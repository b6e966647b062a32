package expo.modules.androiduseragent

import okhttp3.Interceptor
import okhttp3.Response

// Sends every request with the app's User-Agent header (see AppUserAgent.compose).
class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
