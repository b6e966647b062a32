package com.lansano.otpublishers.headless.UI.Helper

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject

object ViewUtils {

    /** Lays the dialog out in the activity's current direction (left-to-right or right-to-left). */
    @JvmStatic
    fun applyCurrentAlignment(activity: Activity, dialog: BottomSheetDialog) {
        dialog.window?.decorView?.layoutDirection = activity.window.decorView.layoutDirection
    }

    /** The preference-center groups and their subgroups, as one list (the purposes a vendor list filters by). */
    @JvmStatic
    fun getPurposeList(groups: JSONArray): List<JSONObject> {
        val purposes = ArrayList<JSONObject>()
        for (i in 0 until groups.length()) {
            val group = groups.optJSONObject(i) ?: continue
            purposes.add(group)
            val children = group.optJSONArray("children") ?: continue
            for (j in 0 until children.length()) children.optJSONObject(j)?.let { purposes.add(it) }
        }
        return purposes
    }
}
