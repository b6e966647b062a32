package com.ixlalia.home

import android.content.Context
import androidx.annotation.StringRes

/** A string resource with its format argument, resolved when a view shows it. */
data class StringResource(
    @StringRes val resource: Int,
    val arg: String? = null
) {
    fun getString(context: Context): String =
        if (arg == null) context.getString(resource) else context.getString(resource, arg)
}
