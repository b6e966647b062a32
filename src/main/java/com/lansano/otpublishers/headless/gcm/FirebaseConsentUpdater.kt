package com.lansano.otpublishers.headless.gcm

import android.content.Context

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.gcm.consent.OTSDKStatus
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseConsentManager
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseConsentManager.ConsentResult

/**
 * Handles Firebase Analytics consent updates
 */
class FirebaseConsentUpdater {
    
    @JvmField
    val firebaseAnalyticsHelper = FirebaseConsentManager()
    
    /**
     * Syncs the current OneTrust consent state directly to Firebase Analytics
     *
     * @param context Android context
     */
    fun syncConsentToFirebase(context: Context) {
        // Check if Firebase Analytics SDK is available
        if (!FirebaseConsentManager.isFirebaseAnalyticsPresent()) {
            // Nothing else runs when the library is absent, so Firebase is never called without
            // it.
            OTLogger.log("Firebase Analytics SDK not found in dependencies")
            return
        }
        
        // Load current consent data
        val otGoogleConsentModeData = GoogleConsentModeDataLoader.load(context)

        // Status is checked before the helper is initialized, so Firebase is never touched while
        // the OneTrust SDK is uninitialized.
        if (otGoogleConsentModeData.sdkStatus == OTSDKStatus.NOT_INITIALIZED) {
            OTLogger.log("Set Firebase Analytics Consent failed, OneTrust SDK not initialized")
            return
        }

        // Initialize Firebase Analytics helper
        val result = firebaseAnalyticsHelper.initialize(context)
        // Consent is pushed only after a successful initialize; on Failure nothing is sent and the
        // reason is just logged.
        if (result is ConsentResult.Failure) {
            OTLogger.log("Failed to initialize Firebase Analytics: ${result.reason}")
            return
        }


        // Prepare consent data
        val consentUpdates = mapOf(
            "ANALYTICS_STORAGE" to otGoogleConsentModeData.consentType.analyticsStorage,
            "AD_STORAGE" to otGoogleConsentModeData.consentType.adStorage,
            "AD_USER_DATA" to otGoogleConsentModeData.consentType.adUserData,
            "AD_PERSONALIZATION" to otGoogleConsentModeData.consentType.adPersonalization
        )



        // Update Firebase Analytics consent
        firebaseAnalyticsHelper.updateConsent(consentUpdates)
    }


}
