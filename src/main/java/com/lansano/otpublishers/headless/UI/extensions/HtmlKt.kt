/*
 * Turns HTML text into a spannable whose links open through UrlClickableSpan. It also substitutes
 * a vendor count into template text when VendorPreferences says the count is shown.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import com.lansano.otpublishers.headless.Internal.Preferences.VendorPreferences
import com.lansano.otpublishers.headless.Internal.StringUtils

internal fun String.htmlToSpannable(context: Context) =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).let {
        SpannableStringBuilder(it)
            .apply {
                getSpans(0, it.length, URLSpan::class.java)
                    .forEach { span ->
                        val start = getSpanStart(span)
                        val end = getSpanEnd(span)
                        val flags = getSpanFlags(span)

                        // Each URLSpan is replaced by a clickable span over the same range with
                        // the same flags, so clicks go through StringUtils.openUrl.
                        setSpan(UrlClickableSpan(context, span), start, end, flags)
                        removeSpan(span)
                    }
            }
    }

internal fun appendVendorCount(context: Context, text: String?): String? {
    val vendorPreferences = VendorPreferences(context)
    return if (vendorPreferences.isVendorCountShown() && !StringUtils.isNullOrEmpty(text)) {
        var vendorCount = vendorPreferences.getActiveVendorCount()
        // An empty stored count shows as 0 rather than leaving empty bold tags.
        if (vendorCount.isEmpty()) vendorCount = "0"
        text?.replace("[VENDOR_NUMBER]", "<b>$vendorCount</b>")
    } else {
        text
    }
}
