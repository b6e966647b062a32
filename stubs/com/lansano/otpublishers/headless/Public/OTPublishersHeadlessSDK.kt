// Stand-in for the consent SDK's OTPublishersHeadlessSDK (com.lansano.otpublishers headless SDK, a
// renamed OneTrust-like consent manager; its public API is not in the tree and not served). Instead of
// downloading the consent settings from the vendor's CDN, startSDK reads them from a local JSON file:
// system property `consent.sdk.file`, default `stubs/data/consent-sdk.json` (relative to the working
// directory). The file holds the consent groups in preference-center form ("Groups": CustomGroupId,
// GroupName, Status = "always active" | "active" | "inactive", GroupDescription, FirstPartyCookies) and
// "WebViewConsentJs", a script template. Consent is kept per group id in SharedPreferences.
// Consent status per group: 1 consented, 0 not consented, -1 unknown (no consent data loaded yet, or a
// group id the settings do not name). Before the user saves consent a group answers its default
// (its Status in the settings); "always active" groups are always 1. Legitimate interest per group is kept
// the same way (default 1: not objected to). Vendors: the settings may list them under "Vendors", by kind
// ("iab", "google", "general") as arrays of objects with an "id"; their consent and legitimate interest
// (default 1) are kept per kind and id. Consent of the SDK's internals (the CMP flow in
// com/lansano/otpublishers/headless) is not mixed into these keys.
package com.lansano.otpublishers.headless.Public

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OTPublishersHeadlessSDK(context: Context) {

    private val prefs: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // consent changed with updatePurposeConsent and not saved yet, group id -> 1/0
    private val pendingConsent = LinkedHashMap<String, Int>()

    // legitimate interest changed with updatePurposeLegitInterest and not saved yet, group id -> 1/0
    private val pendingLegitInterest = LinkedHashMap<String, Int>()

    // vendor consent / legitimate interest changed and not saved yet, "kind.id" -> 1/0
    private val pendingVendorConsent = LinkedHashMap<String, Int>()
    private val pendingVendorLegitInterest = LinkedHashMap<String, Int>()

    /** The vendor helpers handed to the SDK's vendor-list screen. */
    val otVendorUtils: OTVendorUtils by lazy { OTVendorUtils(this) }

    /**
     * Loads the consent settings (see the file comment) and answers through [callback] on the main
     * thread: onSuccess once the settings are loaded, onFailure when the file is missing or unreadable.
     * [otSdkParams] (the vendor's optional SDK parameters) is not used.
     */
    fun startSDK(
        domainURL: String,
        domainIdentifier: String,
        languageCode: String,
        otSdkParams: Any?,
        callback: OTCallback?
    ) {
        val file = settingsFile()
        val response: OTResponse
        var success = false
        if (!file.isFile) {
            response = OTResponse(TYPE_ERROR, 404, "Consent settings file not found: ${file.path}", null)
        } else {
            val text = try {
                file.readText()
            } catch (e: Exception) {
                null
            }
            val settings = text?.let { parseSettings(it) }
            if (settings == null) {
                response = OTResponse(TYPE_ERROR, 500, "Consent settings file is not valid: ${file.path}", null)
            } else {
                prefs.edit()
                    .putString(KEY_SETTINGS, text)
                    .putString(KEY_LANGUAGE, languageCode)
                    .putString(KEY_DOMAIN, "$domainURL/$domainIdentifier")
                    .apply()
                success = true
                response = OTResponse(
                    TYPE_SUCCESS,
                    200,
                    "Consent data loaded for language '$languageCode' from ${file.path}",
                    text
                )
            }
        }
        if (callback != null) {
            Handler(Looper.getMainLooper()).post {
                if (success) callback.onSuccess(response) else callback.onFailure(response)
            }
        }
    }

    /** True until the user's consent was saved with [saveConsent]. */
    fun shouldShowBanner(): Boolean = !prefs.getBoolean(KEY_CONSENT_SAVED, false)

    /** 1 consented, 0 not consented, -1 unknown (no consent data loaded, or a group id not in the data). */
    fun getConsentStatusForGroupId(groupId: String): Int {
        val group = groups()?.firstOrNull { it.id == groupId } ?: return STATUS_UNKNOWN
        return statusOf(group)
    }

    /** The group's consent including changes not saved yet (same values as [getConsentStatusForGroupId]). */
    fun getPurposeConsentLocal(groupId: String): Int = getConsentStatusForGroupId(groupId)

    /** The group's legitimate interest including changes not saved yet: 1, 0, or -1 for an unknown group. */
    fun getPurposeLegitInterestLocal(groupId: String): Int {
        val group = groups()?.firstOrNull { it.id == groupId } ?: return STATUS_UNKNOWN
        return legitInterestOf(group)
    }

    /** Changes the legitimate interest of one group; it counts once [saveConsent] is called. */
    fun updatePurposeLegitInterest(groupId: String, legitInterest: Boolean) {
        val group = groups()?.firstOrNull { it.id == groupId } ?: return
        if (group.alwaysActive) return
        pendingLegitInterest[groupId] = if (legitInterest) STATUS_GIVEN else STATUS_NOT_GIVEN
    }

    /**
     * The vendor of kind [vendorType] ("iab", "google", "general") with id [vendorId] as listed in the
     * settings, with its current "consentStatus" and "legIntStatus"; null when the settings do not list it.
     */
    fun getVendorDetails(vendorType: String, vendorId: String): JSONObject? {
        val vendors = loadedSettings()?.optJSONObject("Vendors")?.optJSONArray(vendorType) ?: return null
        for (i in 0 until vendors.length()) {
            val vendor = vendors.optJSONObject(i) ?: continue
            if (vendor.optString("id") != vendorId) continue
            val key = vendorKey(vendorType, vendorId)
            return JSONObject(vendor.toString())
                .put("consentStatus", vendorStatus(pendingVendorConsent, KEY_VENDOR_CONSENT_PREFIX, key))
                .put("legIntStatus", vendorStatus(pendingVendorLegitInterest, KEY_VENDOR_LI_PREFIX, key))
        }
        return null
    }

    /** Changes the consent of one vendor; it counts once [saveConsent] is called. */
    fun updateVendorConsent(vendorType: String, vendorId: String, consent: Boolean) {
        if (getVendorDetails(vendorType, vendorId) == null) return
        pendingVendorConsent[vendorKey(vendorType, vendorId)] = if (consent) STATUS_GIVEN else STATUS_NOT_GIVEN
    }

    /** Changes the legitimate interest of one vendor; it counts once [saveConsent] is called. */
    fun updateVendorLegitInterest(vendorType: String, vendorId: String, legitInterest: Boolean) {
        if (getVendorDetails(vendorType, vendorId) == null) return
        pendingVendorLegitInterest[vendorKey(vendorType, vendorId)] =
            if (legitInterest) STATUS_GIVEN else STATUS_NOT_GIVEN
    }

    /** Drops the vendor changes not saved yet (the vendor data was reloaded). */
    fun reInitVendorArray() {
        pendingVendorConsent.clear()
        pendingVendorLegitInterest.clear()
    }

    /** Drops all changes not saved yet (the consent data was reloaded). */
    fun reInitiateLocalVariable() {
        pendingConsent.clear()
        pendingLegitInterest.clear()
        reInitVendorArray()
    }

    /** Changes the consent of one group; it counts once [saveConsent] is called. */
    fun updatePurposeConsent(groupId: String, consent: Boolean) {
        val group = groups()?.firstOrNull { it.id == groupId } ?: return
        if (group.alwaysActive) return
        pendingConsent[groupId] = if (consent) STATUS_GIVEN else STATUS_NOT_GIVEN
    }

    /**
     * Saves the consent of every group. An interaction type containing "Allow All" consents to every
     * group, one containing "Reject All" to the always-active ones only; any other saves the groups'
     * current status (changes from updatePurposeConsent, else the saved or default status).
     */
    fun saveConsent(interactionType: String) {
        val groups = groups() ?: return
        val editor = prefs.edit()
        for (group in groups) {
            val status = when {
                group.alwaysActive -> STATUS_GIVEN
                interactionType.contains("Allow All", ignoreCase = true) -> STATUS_GIVEN
                interactionType.contains("Reject All", ignoreCase = true) -> STATUS_NOT_GIVEN
                else -> statusOf(group)
            }
            editor.putInt(KEY_GROUP_PREFIX + group.id, status)
            val legitInterest = when {
                group.alwaysActive -> STATUS_GIVEN
                interactionType.contains("Allow All", ignoreCase = true) -> STATUS_GIVEN
                interactionType.contains("Reject All", ignoreCase = true) -> STATUS_NOT_GIVEN
                else -> legitInterestOf(group)
            }
            editor.putInt(KEY_LI_PREFIX + group.id, legitInterest)
        }
        for ((key, value) in pendingVendorConsent) editor.putInt(KEY_VENDOR_CONSENT_PREFIX + key, value)
        for ((key, value) in pendingVendorLegitInterest) editor.putInt(KEY_VENDOR_LI_PREFIX + key, value)
        editor.putBoolean(KEY_CONSENT_SAVED, true)
            .putString(KEY_INTERACTION, interactionType)
            .putLong(KEY_SAVED_AT, System.currentTimeMillis())
            .apply()
        reInitiateLocalVariable()
    }

    /**
     * The preference-center data: the settings' groups, each with its current Status ("always active",
     * "active" or "inactive"), or null while no consent data is loaded.
     */
    val preferenceCenterData: JSONObject?
        get() {
            val settings = loadedSettings() ?: return null
            val groups = settings.optJSONArray("Groups") ?: JSONArray()
            val out = JSONArray()
            for (i in 0 until groups.length()) {
                val json = JSONObject(groups.getJSONObject(i).toString())
                val group = Group.from(json) ?: continue
                json.put(
                    "Status",
                    when {
                        group.alwaysActive -> "always active"
                        statusOf(group) == STATUS_GIVEN -> "active"
                        else -> "inactive"
                    }
                )
                out.put(json)
            }
            return JSONObject(settings.toString()).apply {
                remove("WebViewConsentJs")
                put("Groups", out)
            }
        }

    /**
     * Script that hands the current consent to a web page: the settings' "WebViewConsentJs" template
     * with `{{consent}}` replaced by a JSON object (group id -> 1/0) and `{{activeGroups}}` by the
     * comma-framed list of consented group ids (",C0001,C0003,"). Null while no consent data is loaded.
     */
    fun getOTConsentJSForWebView(): String? {
        val settings = loadedSettings() ?: return null
        val groups = groups() ?: return null
        val consent = JSONObject()
        for (group in groups) consent.put(group.id, statusOf(group))
        val active = groups.filter { statusOf(it) == STATUS_GIVEN }.joinToString(",", ",", ",") { it.id }
        val template = settings.optString("WebViewConsentJs").ifEmpty { DEFAULT_WEBVIEW_JS }
        return template
            .replace("{{consent}}", consent.toString())
            .replace("{{activeGroups}}", JSONObject.quote(active))
    }

    private fun statusOf(group: Group): Int {
        if (group.alwaysActive) return STATUS_GIVEN
        pendingConsent[group.id]?.let { return it }
        val key = KEY_GROUP_PREFIX + group.id
        if (prefs.contains(key)) return prefs.getInt(key, STATUS_UNKNOWN)
        return group.defaultStatus
    }

    private fun legitInterestOf(group: Group): Int {
        if (group.alwaysActive) return STATUS_GIVEN
        pendingLegitInterest[group.id]?.let { return it }
        return prefs.getInt(KEY_LI_PREFIX + group.id, STATUS_GIVEN)
    }

    private fun vendorKey(vendorType: String, vendorId: String) = "$vendorType.$vendorId"

    private fun vendorStatus(pending: Map<String, Int>, prefix: String, key: String): Int =
        pending[key] ?: prefs.getInt(prefix + key, STATUS_GIVEN)

    private fun loadedSettings(): JSONObject? = prefs.getString(KEY_SETTINGS, null)?.let { parseSettings(it) }

    private fun groups(): List<Group>? {
        val array = loadedSettings()?.optJSONArray("Groups") ?: return null
        return (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let { Group.from(it) } }
    }

    private fun parseSettings(text: String): JSONObject? = try {
        JSONObject(text).takeIf { it.optJSONArray("Groups") != null }
    } catch (e: JSONException) {
        null
    }

    private class Group(val id: String, val alwaysActive: Boolean, val defaultStatus: Int) {
        companion object {
            fun from(json: JSONObject): Group? {
                val id = json.optString("CustomGroupId").ifEmpty { return null }
                val status = json.optString("Status").trim().lowercase()
                return Group(
                    id = id,
                    alwaysActive = status == "always active",
                    defaultStatus = if (status == "inactive") STATUS_NOT_GIVEN else STATUS_GIVEN
                )
            }
        }
    }

    companion object {
        const val SETTINGS_FILE_PROPERTY = "consent.sdk.file"
        const val DEFAULT_SETTINGS_FILE = "stubs/data/consent-sdk.json"

        private const val PREFS_NAME = "consent_sdk_standin"
        private const val KEY_SETTINGS = "settings"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_DOMAIN = "domain"
        private const val KEY_CONSENT_SAVED = "consent_saved"
        private const val KEY_INTERACTION = "interaction_type"
        private const val KEY_SAVED_AT = "saved_at"
        private const val KEY_GROUP_PREFIX = "group."
        private const val KEY_LI_PREFIX = "legint."
        private const val KEY_VENDOR_CONSENT_PREFIX = "vendor.consent."
        private const val KEY_VENDOR_LI_PREFIX = "vendor.legint."

        private const val TYPE_SUCCESS = "OT_SUCCESS"
        private const val TYPE_ERROR = "OT_ERROR"

        private const val STATUS_GIVEN = 1
        private const val STATUS_NOT_GIVEN = 0
        private const val STATUS_UNKNOWN = -1

        private const val DEFAULT_WEBVIEW_JS =
            "window.OTConsent = {{consent}}; window.OnetrustActiveGroups = {{activeGroups}};"

        private fun settingsFile(): File =
            File(System.getProperty(SETTINGS_FILE_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_SETTINGS_FILE)
    }
}
