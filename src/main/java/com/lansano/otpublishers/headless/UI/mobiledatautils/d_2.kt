package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.accessibility.AccessibilityHelper

/** Obfuscated helpers of the vendor-detail fragment. */
object d_2 {

    /** Records the screen's tag (see [MobileDataUtils.initTag]). */
    @JvmStatic
    fun a(fragment: Fragment, activity: Activity?, tag: String) = MobileDataUtils.initTag(fragment, activity, tag)

    /** Whether a screen reader is on. */
    @JvmStatic
    fun a(context: Context): Boolean = AccessibilityHelper.isOtAccessibilityEnabled(context)

    /** Names the toggle [toggleId] in [layout] after the vendor, for screen readers. */
    @JvmStatic
    fun a(context: Context, vendorName: String, layout: ViewGroup, toggleId: Int) {
        val toggle = layout.findViewById<View>(toggleId) ?: return
        val label = toggle.contentDescription?.toString().orEmpty()
        toggle.contentDescription = if (label.isEmpty()) vendorName else "$vendorName, $label"
    }
}
