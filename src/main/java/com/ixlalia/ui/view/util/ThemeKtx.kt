package com.ixlalia.ui.view.util

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * @receiver Theme required to resolve the attr
 * @param attr the attribute which value is required
 */
fun Resources.Theme.attrToColor(@AttrRes attr: Int) = run {
    val tv = TypedValue()
    // The result is ignored, so an unresolved attribute yields data 0.
    resolveAttribute(attr, tv, true)
    tv.data
}
