// Stand-in for the Lokalise SDK's LokaliseResources (com.lokalise.android:sdk, not served): no
// over-the-air translations; strings come from the app's own resources, also when looked up by name
// (null when the app has no string of that name).
package com.lokalise.sdk

import android.content.Context
import androidx.annotation.StringRes

class LokaliseResources(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.resources.getString(id)

    fun getText(@StringRes id: Int): CharSequence = context.resources.getText(id)

    fun getString(name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.resources.getString(id)
    }
}
