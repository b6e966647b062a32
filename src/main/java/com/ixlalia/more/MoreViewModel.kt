/*
 * Gives the More screen its login state, the stored access token and analytics calls by wrapping
 * an AuthClient, EncryptedPersistence and an optional DFLTrackingManager.
 */
package com.ixlalia.more

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.account.AuthClient
import com.ixlalia.persistence.EncryptedPersistence

class MoreViewModel(
    private val authClient: AuthClient,
    private val currentCompetition: DFLApplication.Companion.Competitions,
    private val encryptedPersistence: EncryptedPersistence,
    private val trackingManager: DFLTrackingManager?
) : ViewModel() {

    /**
     * Returns an empty string when no token is stored or the token has no access token, so callers
     * always get a non-null value and must treat empty as absent.
     */
    fun getOktaAccessToken(): String = encryptedPersistence.getToken()?.accessToken ?: ""

    fun isLoggedIn(): Boolean = authClient.isLoggedIn()

    /**
     * Each tracking method does nothing when trackingManager is null.
     */
    fun trackGamesClickEvent(screenName: String, gameId: String) {
        trackingManager?.trackGameClickEvent(screenName, gameId)
    }

    fun trackLanguageChangeEvent(eventLabel: String) {
        trackingManager?.trackLanguageChangedEvent(eventLabel)
    }

    fun trackScreenEvent(screenName: String) {
        trackingManager?.trackScreenView(screenName)
    }

    fun trackLorroviaScreenEvent(screenName: String, context: Context) {
        trackingManager?.logLorroviaScreenTrackingEvent(screenName, context)
    }
}
