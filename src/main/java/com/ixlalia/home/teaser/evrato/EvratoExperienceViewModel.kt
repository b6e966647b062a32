/*
 * Holds the state of an Evrato experience screen, which starts as Loading. On creation it launches
 * a coroutine that refreshes the access token, reads the stored token and then publishes
 * ShowExperience with that token and the locale's supported language. Callers watch
 * experienceViewState for the switch and call getExperienceConfiguration to build the SDK
 * configuration for an event id.
 */
package com.ixlalia.home.teaser.evrato

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.evrato.sdk.launcherkit.ExperienceConfiguration
import com.ixlalia.account.DFLAuthClient
import com.ixlalia.persistence.EncryptedPersistence
import com.ixlalia.util.supportedLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class EvratoExperienceViewModel(
    private val locale: Locale,
    private val encryptedPersistence: EncryptedPersistence,
    private val dflAuthClient: DFLAuthClient
) : ViewModel() {
    /**
     * Written only by the init coroutine, so it moves from Loading to ShowExperience at most once.
     */
    private val mutableExperienceState = MutableStateFlow<ExperienceState>(ExperienceState.Loading)
    private val experienceState = mutableExperienceState.asStateFlow()

    init {
        viewModelScope.launch {
            val accessToken = fetchAccessToken(encryptedPersistence)

            // A missing stored token falls back to an empty token rather than keeping the screen
            // in Loading.
            mutableExperienceState.value =
                ExperienceState.ShowExperience(accessToken ?: "", locale.supportedLanguage())
        }
    }

    // Refreshes the access token first, then reads the stored one
    private suspend fun fetchAccessToken(encryptedPersistence: EncryptedPersistence): String? {
        // If this call throws, the init coroutine ends before the state is set, so the screen
        // stays in Loading.
        dflAuthClient.refreshAccessToken()

        return (encryptedPersistence.getToken())?.accessToken
    }

    /**
     * Sends the same supported language as the state, under the "lang" parameter key.
     */
    fun getExperienceConfiguration(
        eventId: String,
        loadingView: () -> View,
        errorView: (String) -> View
    ): ExperienceConfiguration = ExperienceConfiguration(
        eventId,
        loadingViewProvider = loadingView,
        errorViewProvider = errorView,
        parameters = hashMapOf(
            LANGUAGE_PARAMETER_KEY to locale.supportedLanguage()
        )
    )

    /**
     * Read-only view of the state, so only this class can change it.
     */
    val experienceViewState: StateFlow<ExperienceState>
        get() = experienceState

    companion object {
        const val LANGUAGE_PARAMETER_KEY = "lang"
    }
}
