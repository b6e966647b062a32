/*
 * Reads a content URI's display name by querying the resolver and reading the first row.
 */
package com.lorrovia.sdk.ubform.utils.ext

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

fun ContentResolver.getFileName(uri: Uri): String? {
    this.query(uri, null, null, null, null)?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // A missing name column or an empty cursor yields null; use closes the cursor on every
        // return.
        if (nameIndex < 0 || !it.moveToFirst()) return null
        return it.getString(nameIndex)
    }
    // Reached only when the query itself returns null.
    return null
}
