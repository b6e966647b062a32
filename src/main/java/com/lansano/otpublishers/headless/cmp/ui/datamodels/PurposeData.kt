/*
 * Describes one purpose group's display flags and identifiers. groupDescriptionPosition and
 * generalVendorLinkText have defaults and stay mutable, but they sit before required parameters,
 * so callers must pass the later arguments by name to use those defaults. The members below
 * restate constructor flags, and hasToggleOverrides combines two of them.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

data class PurposeData(
    val isAlwaysActive: Boolean,
    var descriptionType: String,
    val hasLegIntOptOut: Boolean,
    val hasConsentOptOut: Boolean,
    val hasSubgroups: Boolean,
    val isIabPurpose: Boolean,
    var groupDescriptionPosition: String = "bottom",
    val groupId: String,
    val showSDKListLink: Boolean,
    val purposeId: String,
    val type: String,
    val hasIllustrations: Boolean,
    val hasFirstPartyCookies: Boolean,
    var generalVendorLinkText: String = ""
) {
    // The same flags under the names the TV group detail reads them by
    fun hasConsentToggle(): Boolean = hasConsentOptOut
    fun showSubgroupList(): Boolean = hasSubgroups
    fun showPolicyLinkCard(): Boolean = hasIllustrations
    val showSdkListLink: Boolean get() = showSDKListLink
    val hasSdkLinks: Boolean get() = hasFirstPartyCookies
    /**
     * True if either opt-out is allowed; for example, consent false and legitimate interest true
     * gives true.
     */
    val hasToggleOverrides: Boolean get() = hasConsentOptOut || hasLegIntOptOut
    val showConsentCard: Boolean get() = hasConsentOptOut
    val showLegitInterestCard: Boolean get() = hasLegIntOptOut
}
