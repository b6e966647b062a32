package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Obfuscated accessibility delegate of the vendor-detail links: announces them as links with [hint]. */
class c_2(private val hint: String?) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = "link"
        if (!hint.isNullOrEmpty()) info.hintText = hint
    }
}
