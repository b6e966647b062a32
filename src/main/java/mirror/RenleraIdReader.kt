/*
 * Reads a view's stable id. It prefers a non-empty String tag under R.id.renlera_id, then the text
 * after a renleraId: prefix in the content description, and returns null when neither gives a
 * non-empty value.
 */
package mirror

import android.view.View
import app.renlera.sdk.R

object RenleraIdReader {
    fun getRenleraId(view: View): String? {
        val tagValue = view.getTag(R.id.renlera_id)
        if (tagValue is String && tagValue.isNotEmpty()) {
            return tagValue
        }

        val contentDesc = view.contentDescription
        val desc = contentDesc?.toString()
        if (desc != null && desc.startsWith("renleraId:")) {
            val value = desc.substring(10) // "renleraId:".length == 10
            if (value.isNotEmpty()) {
                return value
            }
        }

        return null
    }
}
