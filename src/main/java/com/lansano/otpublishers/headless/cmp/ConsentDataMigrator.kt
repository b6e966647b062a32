/*
 * Packs consent values stored in SharedPreferences, together with caller-supplied ids and times,
 * into one JSON request and returns it Base64-encoded by ConsentStringEncoder.
 * convertGeneralVendors and addLastLaunchDate reshape stored strings before encoding. Any
 * exception along the way returns an empty string and may set the CMP status to 3.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.ConsentApiClient
import com.lansano.otpublishers.headless.Internal.StringUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.consent.ConsentBoolUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

internal object ConsentDataMigrator {
    fun migrateConsentData(
        context: Context,
        sharedPreferences: SharedPreferences,
        domainId: String?,
        cdn: String?,
        appId: String?,
        otInfo: String?,
        sdkParams: OTSdkParams,
        tempConsentTime: Long
    ): String {
        // Everything sits in one try, so malformed JSON in any stored string throws and ends in
        // the catch.
        try {
            val isAnonymous =
                ConsentBoolUtils.booleanToInt(ConsentApiClient(context).isAnonymousUser(sdkParams, sharedPreferences))
            val groupConsents = sharedPreferences.getString("OTT_CONSENT_STATUS", "")
            val sdkConsents = sharedPreferences.getString("OT_INTERNAL_SDK_STATUS_MAP", "")
            val generalVendors = convertGeneralVendors(sharedPreferences.getString("OT_GENERAL_VENDORS", ""))
            val requestData = JSONObject()
            // Each key is added only when its stored value is non-empty, and it is parsed so the
            // request holds a nested object rather than a string.
            if (!groupConsents.isNullOrEmpty()) {
                requestData.put("groupConsents", JSONObject(groupConsents))
            }
            if(!sdkConsents.isNullOrEmpty()) {
                requestData.put("sdkConsents", JSONObject(sdkConsents))
            }
            addLastLaunchDate(otInfo, requestData)
            requestData.put("shouldShowBanner", 0)
            // With org.json, put with a null value removes the key, so a null domainId, appId or
            // cdn is left out of the request.
            requestData.put("dsId", domainId)
            requestData.put("appId", appId)
            requestData.put("cdn", cdn)
            requestData.put("isAnonymous", isAnonymous)
            requestData.put("lastConsentDate",tempConsentTime)
            // The converted vendors are put as a JSON string, not as a nested object.
            if (!StringUtils.isNullOrEmpty(generalVendors)){
                requestData.put("generalVendorConsents", generalVendors)
            }

            OTLogger.logInfo("OTCMP", "migrateData: $requestData")
            return ConsentStringEncoder.encodeConsentToBase64(requestData.toString())
        } catch (e: Exception) {
            OTLogger.logError(
                "OTCMP",
                "Migrating data to CMP API flow failed:" + " $e"
            )
            // The status is set to 3 only when it is currently below 5; statuses of 5 and above
            // stay as they are.
            if (CmpConfig.getCmpStatus(context) < 5) {
                CmpConfig.setCmpStatus(3, context)
            }
            // An empty string is the failure result for the caller.
            return ""
        }
    }

    /**
     * Turns {"v1":{"consent":"1"}} into {"v1":1}; a vendor that is not an object, has no consent,
     * or has a non-numeric one maps to 0. Empty input gives "", and invalid JSON throws to the
     * caller's catch.
     */
    fun convertGeneralVendors(generalVendors: String?): String {
        if(generalVendors.isNullOrEmpty()) {
            return ""
        }
        val original = JSONObject(generalVendors)
        val result = JSONObject()
        val keys = original.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val vendorObj = original.optJSONObject(key)
            // default consent to "0" if not available
            val consentValue = vendorObj?.optString("consent") ?: "0"

            // Convert to int if possible
            result.put(key, consentValue.toIntOrNull() ?: 0)
        }

       return result.toString()
    }

    /**
     * Adds lastLaunchDate as epoch milliseconds only when info.lastLaunch exists and is non-empty.
     * A missing date falls back to the current time, and an unparsable one throws to the caller's
     * catch.
     */
    fun addLastLaunchDate(
        otInfo: String?,
        requestData: JSONObject
    ) {
        if(otInfo.isNullOrEmpty()) {
            return
        }
        val infoObj =
            JSONObject(otInfo).optJSONObject("info")
        if (!JsonUtils.isNullOrEmptyObject(infoObj)) {
            val lastLaunch = infoObj?.optJSONObject("lastLaunch")
            if (!JsonUtils.isNullOrEmptyObject(lastLaunch)) {
                val dateString = lastLaunch?.optString("date")
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.ENGLISH
                )
                val lastLaunchDate = if (!dateString.isNullOrEmpty()) {
                    sdf.parse(dateString)?.time
                } else Date().time
                requestData.put("lastLaunchDate", lastLaunchDate)
            }
        }
    }
}
