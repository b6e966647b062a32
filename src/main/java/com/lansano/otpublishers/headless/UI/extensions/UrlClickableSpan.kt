/*
 * A clickable span that opens the wrapped URLSpan's url through StringUtils.openUrl, using the
 * context given at construction.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lansano.otpublishers.headless.Internal.StringUtils

internal class UrlClickableSpan(
    private val context: Context,
    private val span: URLSpan
) : ClickableSpan() {
    override fun onClick(view: View) {
        StringUtils.openUrl(context, span.url)
    }
}
