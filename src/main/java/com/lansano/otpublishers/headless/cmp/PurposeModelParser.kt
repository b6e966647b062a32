/*
 * Maps one purpose JSON object to PurposeData. Each flag comes from a status code or from whether
 * an array is present and non-empty.
 */
package com.lansano.otpublishers.headless.cmp

import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import org.json.JSONObject

internal fun JSONObject.parsePurposeModel(): PurposeData {
    // Only a consentToggleStatus of 2 marks the purpose always active; a missing value reads as 0,
    // which gives false.
    val isConsentToggleOn = (this.optInt("consentToggleStatus") == 2)
    val isIabPurpose = this.optBoolean("isIabPurpose")
    // Any non-empty descriptionLegal selects "legal".
    val descriptionType = if (this.optString("descriptionLegal", "").isNotEmpty()) "legal" else "user_friendly"
    val groupId = this.optString("groupId")
    val hasChildren = !JsonUtils.isNullOrEmptyArray(this.optJSONArray("children"))
    // A missing status reads as 0 and so counts as having a toggle; only negative values such as
    // -1 mean no toggle.
    val hasConsentToggles = this.optInt("consentToggleStatus") > -1
    val hasLegitIntToggles = this.optInt("legIntStatus") > -1
    // True when this purpose has first-party cookies and showSDKListLink set. Otherwise the
    // children are scanned, stopping at the first child meeting the same test. getJSONObject
    // throws if a child is not an object.
    val hasSDKListLink = if (!JsonUtils.isNullOrEmptyArray(this.optJSONArray("firstPartyCookies")) && this.optBoolean("showSDKListLink")) {
        true
    } else {
        val children = this.optJSONArray("children")
        var sdkLinkFound = false
        if (children != null) {
            for (i in 0 until children.length()) {
                val child = children.getJSONObject(i)
                if (!JsonUtils.isNullOrEmptyArray(child.optJSONArray("firstPartyCookies")) && child.optBoolean("showSDKListLink")) {
                    sdkLinkFound = true
                    break
                }
            }
        }
        sdkLinkFound
    }
    val purposeId = this.optString("purposeId")
    val purposeType = this.optString("type")
    val hasIabIllustrations = !JsonUtils.isNullOrEmptyArray(this.optJSONArray("iabIllustrations"))
    val hasFirstPartyCookies = !JsonUtils.isNullOrEmptyArray(this.optJSONArray("firstPartyCookies"))

    return PurposeData(
        isAlwaysActive = isConsentToggleOn,
        descriptionType = descriptionType,
        hasLegIntOptOut = hasLegitIntToggles,
        hasConsentOptOut = hasConsentToggles,
        hasSubgroups = hasChildren,
        isIabPurpose = isIabPurpose,
        groupId = groupId,
        showSDKListLink = hasSDKListLink,
        purposeId = purposeId,
        type = purposeType,
        hasIllustrations = hasIabIllustrations,
        hasFirstPartyCookies = hasFirstPartyCookies
    )
}
