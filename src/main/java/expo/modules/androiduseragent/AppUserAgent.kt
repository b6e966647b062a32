/*
 * Builds a User-Agent string from the app label, version name, device model and Android release.
 * It then makes React Native networking use that string: the installed factory returns OkHttp
 * clients carrying a UserAgentInterceptor, and the custom builder hook attaches one shared 10 MiB
 * disk cache. Only clients created after install pick up these settings.
 */
package expo.modules.androiduseragent

import android.app.Application
import android.os.Build

import com.facebook.react.modules.network.NetworkingModule
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

object AppUserAgent {
    private const val CACHE_BYTES = 10L * 1024 * 1024

    fun compose(applicationName: String, versionName: String, model: String, osVersion: String): String {
        val namePart = applicationName.replace(Regex("\\s+"), "")
        val full = "$namePart/$versionName ($model; Android $osVersion)"
        // Whitespace is removed only from the name, and then characters outside printable ASCII
        // are dropped: "My App", "1.2", "Pixel 7", "14" gives "MyApp/1.2 (Pixel 7; Android 14)".
        return full.replace(Regex("[^\\x20-\\x7E]"), "")
    }

    fun createClient(userAgent: String): OkHttpClient =
        OkHttpClientProvider.createClientBuilder()
            .addInterceptor(UserAgentInterceptor(userAgent))
            .build()

    fun install(application: Application) {
        val pm = application.packageManager
        val info = application.applicationInfo
        val appName = info.loadLabel(pm).toString()
        // A null versionName becomes empty, giving for example "MyApp/ (Pixel 7; Android 14)".
        val version = pm.getPackageInfo(application.packageName, 0).versionName.orEmpty()
        val model = Build.MODEL
        val os = Build.VERSION.RELEASE
        val ua = compose(appName, version, model, os)

        val cache = Cache(File(application.cacheDir, "http-cache"), CACHE_BYTES)

        OkHttpClientProvider.setOkHttpClientFactory(object : OkHttpClientFactory {
            override fun createNewNetworkModuleClient(): OkHttpClient = createClient(ua)
        })

        NetworkingModule.setCustomClientBuilder(
            NetworkingModule.CustomClientBuilder { builder -> builder.cache(cache) }
        )
    }
}
