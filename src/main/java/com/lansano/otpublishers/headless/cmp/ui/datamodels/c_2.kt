package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.z

/**
 * Obfuscated vendor-detail texts (a compact form of [VendorDetailData]): [c]/[d] privacy and
 * legitimate-interest notice texts, [j] lifespan label, [p] cookie usage, [o] disclosure title, [e]/[f]/[g]/[h]/[i]
 * consent, legitimate-interest, special-purpose, special-feature and feature titles, [l] retention unit,
 * [v] data-declaration title; retention title d(), standard retention e(), unit n(); y() the UI, x() the
 * powered-by logo flag.
 */
class c_2 {
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var j: String? = null
    @JvmField var p: String? = null
    @JvmField var o: String? = null
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String? = null
    @JvmField var h: String? = null
    @JvmField var i: String? = null
    @JvmField var l: String? = null
    @JvmField var v: String? = null
    var lifespanDay: String? = null
    var lifespanDays: String? = null
    var lifespanMonth: String? = null
    var lifespanMonths: String? = null
    var retentionTitle: String? = null
    var standardRetention: String? = null
    var ui: z = z()
    var showPoweredBy: Boolean = false

    /** Whether the data retention section is shown. */
    fun A(): Boolean = !retentionTitle.isNullOrEmpty()

    fun d(): String? = retentionTitle

    fun e(): String? = standardRetention

    fun n(): String? = lifespanDays

    fun y(): z = ui

    fun x(): Boolean = showPoweredBy

    companion object {
        @JvmStatic
        fun from(data: VendorDetailData): c_2 = c_2().apply {
            c = data.vendorPolicyText
            d = data.legIntPolicyText
            j = data.lifespanText
            p = data.cookieUsageDescription
            o = data.disclosureTitle
            e = data.consentPurposesTitle
            f = data.legitimateInterestPurposesTitle
            g = data.specialPurposesTitle
            h = data.specialFeaturesTitle
            i = data.featuresTitle
            l = data.lifespanDaysText
            v = data.dataDeclarationText
            lifespanDay = data.lifespanDayText
            lifespanDays = data.lifespanDaysText
            lifespanMonth = data.lifespanMonthText
            lifespanMonths = data.lifespanMonthsText
            retentionTitle = data.dataRetentionText
            standardRetention = data.dataStdRetentionText
            ui = z.from(data.vendorDetailProperty)
        }
    }
}
