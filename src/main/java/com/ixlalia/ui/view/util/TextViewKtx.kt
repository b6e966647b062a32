/*
 * Sets a TextView's text from a string resource name, falling back to a LokaliseResources lookup
 * when no bundled resource matches.
 */
package com.ixlalia.ui.view.util

import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lokalise.sdk.LokaliseResources

fun TextView.loadByLokaliseDirectly(stringResourceName: String) = run {
    val localised = LokaliseResources(context).getString(stringResourceName)
    // A missing key is reported as a non-fatal exception and the text is cleared to empty rather
    // than left unchanged.
    if (localised == null) {
        val exception = LokaliseStringResourceException(
          "Couldn't resolve text for key: '$stringResourceName'",
        )
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
    text = localised ?: ""
}

fun TextView.resolveTextViaResourceName(stringResourceName: String) = run {
    val id = context.getStringResourceId(stringResourceName)
    // An id of 0 is treated as no matching resource, so the lookup goes to LokaliseResources.
    if (id == 0) {
        this@resolveTextViaResourceName.loadByLokaliseDirectly(stringResourceName)
    } else {
        this@resolveTextViaResourceName.setText(id)
    }
}
