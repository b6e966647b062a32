package com.ixlalia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.di.appModules
import com.ixlalia.http.HttpDataProvider
import com.ixlalia.http.HttpRequestManager
import com.ixlalia.http.HttpResponseModelConverter
import com.ixlalia.more.ThemePreference
import com.ixlalia.more.notifications.NotificationsSettingsManager
import com.ixlalia.persistence.Persistence

import com.ixlalia.push.DFLFirebaseMessagingService
import com.ixlalia.push.PushManager
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.util.Locale
import java.util.TimeZone

/**
 * The app's Application. It runs the React Native/Expo shell of [MainApplication], starts Koin with
 * all modules, creates the notification channels, and holds the app-wide parts: language, tracking,
 * push, HTTP and EPG services, consent SDK and feedback forms.
 */
class DFLApplication : MainApplication(), KoinComponent, Configuration.Provider {

    companion object {
        private const val DEFAULT_HTTP_TIMEOUT_SECONDS = 10L
        private const val PRIVACY_POLICY_VERSION = "1"

        @get:JvmName("instanceValue")
        lateinit var instance: DFLApplication
            private set

        fun getInstance(): DFLApplication = instance

        @get:JvmName("localeValue")
        var locale: Locale = Locale.getDefault()

        fun getLocale(): Locale = locale

        /** The time zone dates are shown in; the debug menu can mock another one. */
        @get:JvmName("timeZoneValue")
        @set:JvmName("timeZoneValue")
        var timeZone: TimeZone = TimeZone.getDefault()

        fun getTimeZone(): TimeZone = timeZone

        enum class Competitions(@get:JvmName("dflCompetitionIdValue") val dflCompetitionId: String) {
            BUNDESLIGA("DFL-COM-000001"),
            BUNDESLIGA2("DFL-COM-000002");

            fun getDflCompetitionId(): String = dflCompetitionId

            companion object {
                fun fromCompetitionId(competitionId: String): Competitions =
                    entries.firstOrNull { it.dflCompetitionId == competitionId } ?: BUNDESLIGA
            }
        }
    }

    @get:JvmName("trackingManagerValue")
    @set:JvmName("trackingManagerValue")
    var trackingManager: DFLTrackingManager? = null

    fun getTrackingManager(): DFLTrackingManager? = trackingManager

    @get:JvmName("pushManagerValue")
    @set:JvmName("pushManagerValue")
    var pushManager: PushManager? = null

    fun getPushManager(): PushManager? = pushManager

    @get:JvmName("hasShownAppLaunchValue")
    @set:JvmName("hasShownAppLaunchValue")
    var hasShownAppLaunch = false

    fun setHasShownAppLaunch(shown: Boolean) {
        hasShownAppLaunch = shown
    }

    /** Dates come as ISO 8601 strings from the Realtime Database and the API. */
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssX").create()

    var detectedLanguage: String = determineLanguage(locale)
        private set

    lateinit var httpDataProvider: HttpDataProvider
        private set

    lateinit var epgService: EPGService
        private set

    val installation: Installation by lazy { get() }

    val surveySdk: SurveySdk by lazy { get() }

    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val notificationsSettingsManager by lazy { NotificationsSettingsManager(WorkManager.getInstance(this)) }

    val otPublishersHeadlessSDK by lazy { OTPublishersHeadlessSDK(this) }

    val feedbackForms = FeedbackForms()

    /** Ids of the push notifications shown and not yet opened or dismissed. */
    val openNotificationIds: MutableCollection<Int> = mutableSetOf()

    /** WorkManager starts on demand with the default configuration. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    val emptyScorePlaceholder = "-"
    val matchScoreDivider = ":"

    override fun onCreate() {
        instance = this
        super.onCreate()
        AppCompatDelegate.getApplicationLocales()[0]?.let { locale = it }
        detectedLanguage = determineLanguage(locale)
        stopKoin()
        startKoin {
            androidContext(this@DFLApplication)
            modules(appModules())
        }
        applyThemePreference(get<Persistence>().themePreference)
        createNotificationChannels()
        prepareHttp()
    }

    /** The theme chosen in the settings (ThemeSettingsFragment), applied again at each start. */
    private fun applyThemePreference(preference: ThemePreference) {
        AppCompatDelegate.setDefaultNightMode(
            when (preference) {
                ThemePreference.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                ThemePreference.LIGHT_MODE_ALWAYS_ON -> AppCompatDelegate.MODE_NIGHT_NO
                ThemePreference.DARK_MODE_ALWAYS_ON -> AppCompatDelegate.MODE_NIGHT_YES
            },
        )
    }

    fun currentPrivacyVersion(): String = PRIVACY_POLICY_VERSION

    /** The language of the content the app asks for: German, Spanish or English. */
    fun determineLanguage(locale: Locale): String = when (locale.language) {
        "de", "es" -> locale.language
        else -> "en"
    }

    fun updateAppLanguage(languageCode: String) {
        locale = Locale.forLanguageTag(languageCode)
        detectedLanguage = determineLanguage(locale)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }

    /** (Re)builds the HTTP client and the services on top of it. */
    fun prepareHttp(httpTimeoutSeconds: Long = DEFAULT_HTTP_TIMEOUT_SECONDS) {
        pushManager?.destroy()
        httpDataProvider = HttpDataProvider(HttpRequestManager(httpTimeoutSeconds), HttpResponseModelConverter)
        epgService = EPGService(httpDataProvider)
        pushManager = PushManager(
            this,
            httpDataProvider,
            BuildConfig.VERSION_NAME,
            detectedLanguage,
            get(),
            trackingManager,
            installation.id,
            get<DFLAuthClient>(),
        )
    }

    override fun destroy() {
        pushManager?.destroy()
        pushManager = null
        trackingManager = null
    }

    override fun onTerminate() {
        applicationScope.cancel()
        super.onTerminate()
    }

    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(
                DFLFirebaseMessagingService.DEFAULT_CHANNEL_ID,
                getString(com.ixlalia.ui.R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH,
            ).apply { description = getString(com.ixlalia.ui.R.string.notification_channel_description) }
        )
        manager.createNotificationChannel(
            NotificationChannel(
                DFLFirebaseMessagingService.EDITORIAL_CHANNEL_ID,
                getString(com.ixlalia.ui.R.string.editorial_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply { description = getString(com.ixlalia.ui.R.string.editorial_notification_channel_description) }
        )
    }

    /** Loads the feedback forms of the survey SDK. */
    inner class FeedbackForms {
        fun loadForm(formId: String, callback: LorroviaFormCallback) = surveySdk.loadFeedbackForm(formId, callback)
    }
}
