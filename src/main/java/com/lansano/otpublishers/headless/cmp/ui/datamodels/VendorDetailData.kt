/*
 * Carries the texts and flags a vendor detail view needs: policy link labels, section titles for
 * purposes and features, lifespan unit words, storage disclosure labels and domain texts. The
 * texts are nullable, so absent labels can be passed as null. Only vendorDetailProperty can be
 * reassigned after construction.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUiProperties

/**
 * Equality and copy cover every field here, and the day/days and month/months pairs leave the
 * choice between singular and plural to the caller.
 */
data class VendorDetailData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val vendorPolicyText: String?,
    val legIntPolicyText: String?,

    val consentPurposesTitle: String?,
    val legitimateInterestPurposesTitle: String?,
    val specialPurposesTitle: String?,
    val specialFeaturesTitle : String?,
    val featuresTitle: String?,

    val lifespanText: String?,
    val lifespanDayText: String?,
    val lifespanDaysText : String?,
    val lifespanMonthText : String?,
    val lifespanMonthsText : String?,
    val disclosureTitle : String?,
    val cookieUsageDescription : String?,

    val storagePurposesText : String?,
    val storageDomainText : String?,
    val storageIdentifierText : String?,
    val storageIdentifierType : String?,
    val dataRetentionText : String?,
 val dataDeclarationText : String?,
 val dataStdRetentionText : String?,

    val domainsUsed : String?,
    val domainUse : String?,
    val sdkListTitle : String?,
    val generalVendorPolicyText: String?,
    val generalVendorToggleShow: Boolean,
    var vendorDetailProperty : DetailsUiProperties?

)
