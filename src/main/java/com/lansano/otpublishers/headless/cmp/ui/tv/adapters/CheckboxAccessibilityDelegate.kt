/*
 * Presents a vendor-filter row to accessibility services as a checkbox whose checked state mirrors
 * the holder's checkbox, and lets an accessibility click toggle it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.accessibility.AccessibilityHelper

class CheckboxAccessibilityDelegate(val itemHolder: VendorFilterAdapter.CheckableItemHolder) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        // Read from the checkbox each time the node is built, so the announced state follows the
        // latest toggle.
        info.isChecked = itemHolder.checkboxView.isChecked
        info.className = "android.widget.CheckBox"
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {

        val ctx = itemHolder.itemView.context
        // Clicks are handled here only while OT accessibility is enabled; other actions, or any
        // action when it is off, use default handling.
        return if (AccessibilityHelper.isOtAccessibilityEnabled(ctx) &&
            action == AccessibilityNodeInfo.ACTION_CLICK) {
            itemHolder.checkboxView.isChecked = !itemHolder.checkboxView.isChecked
            true
        } else super.performAccessibilityAction(host, action, args)
    }
}
