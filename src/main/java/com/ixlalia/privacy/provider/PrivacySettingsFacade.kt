package com.ixlalia.privacy.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixlalia.AppLogger
import com.ixlalia.DFLApplication
import com.ixlalia.DFLTrackingManager
import com.ixlalia.http.requestmodel.privacy.ReportPrivacySettingsUseCase
import com.ixlalia.persistence.Persistence
import com.ixlalia.privacy.sdks.PrivacySdk
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse

/**
 * Facade for the privacy settings, backed by the OneTrust SDK
 */
class PrivacySettingsFacade(
    private val persistence: Persistence,
    private val reportPrivacySettingsUseCase: ReportPrivacySettingsUseCase,
    private val privacySdks: List<PrivacySdk>
) : OTCallback {

    // state is updated from the onFailure / onSuccess callbacks
    private var state: OneTrustState = OneTrustState.NotInitialized
        /**
         * Every assignment also goes to the LiveData, whose value setter must run on the main
         * thread, so the SDK callbacks must arrive there.
         */
        private set(value) {
            field = value
            mutableState.value = value
        }

    // used for outward communication
    private val mutableState = MutableLiveData<OneTrustState>(state)
    private val stateLiveData: LiveData<OneTrustState> = mutableState

    // the OneTrust SDK instance
    private val oneTrustSdk: OTPublishersHeadlessSDK = DFLApplication.instance.otPublishersHeadlessSDK

    private val trackingManager: DFLTrackingManager? = DFLApplication.instance.trackingManager

    /**
     * Placed after all property initializers, so a callback from startSDK finds mutableState and
     * oneTrustSdk already set.
     */
    init {
        initialize()
    }

    /**
     * Records that the user accepted the privacy policy and reports the settings to the server
     *
     * Called whenever the user saved their consent.
     */
    private fun recordPolicyAcceptance() {
        // Stores the current privacy version and language, which reportSettings then reads back.
        persistence.acceptPrivacyPolicy(
            DFLApplication.instance.currentPrivacyVersion(),
            DFLApplication.instance.determineLanguage(DFLApplication.locale)
        )
        trackingManager?.setPrivacyPolicyAccepted(true)

        // Every saved consent also enables recommendations, and this value is included in the
        // report below.
        persistence.enableRecommendations()

        // report settings to server
        reportSettings()
    }

    /**
     * Disable all third party SDKs that are handled by this facade
     *
     * See [PrivacySdk]
     */
    private fun disableAllSdks() {
        for (sdk in privacySdks) {
            sdk.disable()
        }
    }

    /**
     * Report the current privacy settings to the server
     */
    private fun reportSettings() {
        // Reads persistence after the writes in recordPolicyAcceptance, so the report carries the
        // new version.
        reportPrivacySettingsUseCase.execute(
            persistence.isTrackingEnabled,
            persistence.recommendationsEnabled(),
            persistence.acceptedPrivacyVersion(),
        )
    }

    /**
     * Check if consent was given for the given int
     *
     * Returns true if consent was given, false if not
     *
     * Throws an exception if -1 was given, meaning no consent was collected yet, or if the
     * value is unknown
     */
    private fun isConsentGiven(consentValue: Int): Boolean {
        // determine consent type
        val consentType = ConsentStatus.entries.find { it.value == consentValue }
            ?: throw UnknownConsentException("No consent known for int: $consentValue")

        // result depends on consent type
        return when (consentType) {
            ConsentStatus.GIVEN -> true
            ConsentStatus.NOT_GIVEN -> false
            // The current state goes into the message to tell a call made before initialization
            // from one made after it.
            ConsentStatus.NOT_COLLECTED -> throw NoConsentSetException(
                "No consent exception, consent response was -1. OneTrust state was: $state"
            )
        }
    }

    /**
     * Apply the given consent category
     *
     * Enables the SDKs of the given category if consent was given, disables them otherwise
     */
    private fun applyCategory(oneTrustCategory: OneTrustCookieCategory) {
        // check if consent was given
        val consentGiven = isConsentGiven(
            oneTrustSdk.getConsentStatusForGroupId(oneTrustCategory.id)
        )

        // we should enable or disable all SDKs that have this category
        for (sdk in privacySdks.filter { it.category == oneTrustCategory }) {
            // Every SDK of the category is switched on or off; categories with no SDKs only get
            // the consent check.
            if (consentGiven) sdk.enable() else sdk.disable()
        }
    }

    /**
     * Accept all
     *
     * Saves consent for all categories and applies it.
     */
    fun acceptAll() {
        // save consent and update settings
        oneTrustSdk.saveConsent("Banner - Allow All")
        // Runs after saveConsent so the saved statuses are read; if it throws,
        // recordPolicyAcceptance is skipped.
        applyPrivacySettings()
        recordPolicyAcceptance()
    }

    /**
     * Apply the privacy settings that the user has set within OneTrust
     *
     * Enables or disables the SDKs of every category according to the stored consent
     */
    fun applyPrivacySettings() {
        // A throw partway leaves earlier categories applied and later ones unchanged.
        for (category in OneTrustCookieCategory.entries) {
            applyCategory(category)
        }
    }

    /**
     * Get collected javascript for consent to be put into things like webviews
     */
    fun getConsentJsForWebView(): String {
        // Returns an empty string when the SDK returns null.
        return oneTrustSdk.getOTConsentJSForWebView().orEmpty()
    }

    /**
     * Get the privacy settings as a map from group id string to boolean of whether consent was given
     */
    fun getPrivacySettings(groupIds: List<String>): Map<String, Boolean> {
        // Duplicate group ids collapse to one entry; a -1 or unknown status throws and no map is
        // returned.
        val result = mutableMapOf<String, Boolean>()
        for (groupId in groupIds) {
            result[groupId] = isConsentGiven(oneTrustSdk.getConsentStatusForGroupId(groupId))
        }
        return result
    }

    /**
     * Returns a live data element of the state of the Facade
     *
     * Observe this element for reacting to updates on the state
     */
    fun getState(): LiveData<OneTrustState> {
        return stateLiveData
    }

    /**
     * Starts the OneTrust SDK unless it is already initialized
     */
    fun initialize() {
        // Two calls before any callback both start the SDK, since state is still NotInitialized.
        if (state == OneTrustState.Initialized) {
            // already initialized
            return
        }

        AppLogger.d("OneTrust", "Starting OneTrust SDK")

        // start the SDK using the CDN domain, and the application language
        oneTrustSdk.startSDK(
            ONE_TRUST_CDN_DOMAIN,
            "<ONETRUST_DOMAIN_ID>",
            DFLApplication.instance.detectedLanguage,
            null,
            this
        )
    }

    /**
     * Called when the OneTrust SDK was successfully started
     */
    override fun onSuccess(response: OTResponse) {
        AppLogger.d("OneTrust", "OneTrust SDK started. " + response.responseMessage)

        // While the banner is still due, every SDK is disabled instead of reading per-group
        // status.
        if (oneTrustSdk.shouldShowBanner()) {
            // no consent saved yet
            disableAllSdks()
        } else {
            // get consent and update
            applyPrivacySettings()
        }

        // Set last, so observers see Initialized only after SDKs are toggled; a throw above leaves
        // state unchanged.
        state = OneTrustState.Initialized
    }

    /**
     * Called when the OneTrust SDK could not be initialized
     */
    override fun onFailure(response: OTResponse) {
        AppLogger.w(
            "OneTrust",
            "OneTrust SDK failed to initialize: " +
                    response.responseMessage + ", code=" + response.responseCode +
                    ", data=" + response.responseData + ", type=" + response.responseType
        )

        // Leaves SDK enablement as it was.
        state = OneTrustState.Failed
    }

    /**
     * Set the privacy settings
     *
     * This should be called after a consent screen was opened. It takes in the updated consent
     * states and reports them to the OneTrust SDK.
     */
    fun setPrivacySettings(groupIdConsent: Map<String, Boolean>) {
        // report the individual consents
        for ((key, value) in groupIdConsent.entries) {
            // Keys are passed to the SDK unchecked; all are updated before the single saveConsent.
            oneTrustSdk.updatePurposeConsent(key, value)
        }

        // save consent and record acceptance
        oneTrustSdk.saveConsent("Preference Center - Confirm")
        // Same order as acceptAll: save, apply, then record.
        applyPrivacySettings()
        recordPolicyAcceptance()
    }

    companion object

    /**
     * Thrown for NOT_COLLECTED; applyPrivacySettings and getPrivacySettings pass it to their
     * callers.
     */
    class NoConsentSetException(msg: String): Exception(msg) {}
    class UnknownConsentException(msg: String): Exception(msg) {}
}
