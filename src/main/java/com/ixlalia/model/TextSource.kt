/*
 * Holds text either as a literal string or as a string resource id.
 */
package com.ixlalia.model

import android.content.Context
import androidx.annotation.StringRes

data class TextSource(
    val text: String? = null,
    @StringRes val resId: Int? = null,
) {
    /**
     * A set resId takes precedence over text.
     */
    fun getText(context: Context): String? = resId?.let { context.getString(it) } ?: text
}
