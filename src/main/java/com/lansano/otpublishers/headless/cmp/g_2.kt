package com.lansano.otpublishers.headless.cmp

import android.content.Context
import com.lansano.otpublishers.headless.cmp.ui.datamodels.c_2

/** Obfuscated CMP helper used by the vendor-detail fragment. */
object g_2 {

    /** The CMP-flow flag (see [CmpConfig.isCmpMode]). */
    @JvmField
    val a: Boolean = CmpConfig.isCmpMode

    /**
     * A cookie lifespan given in seconds as text with the vendor-detail labels: days below about two
     * months, months above ("1 day", "14 days", "3 months").
     */
    @JvmStatic
    fun a(maxAgeSeconds: Long, labels: c_2): String {
        val days = maxAgeSeconds / 86_400L
        return if (days < 60) {
            "$days ${if (days == 1L) labels.lifespanDay.orEmpty() else labels.lifespanDays.orEmpty()}".trim()
        } else {
            val months = days / 30
            "$months ${if (months == 1L) labels.lifespanMonth.orEmpty() else labels.lifespanMonths.orEmpty()}".trim()
        }
    }

    /** The app's version name ("" when unknown). */
    @JvmStatic
    fun j(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }
}
