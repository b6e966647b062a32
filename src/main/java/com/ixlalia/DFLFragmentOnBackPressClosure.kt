package com.ixlalia

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback that invokes the given function.
 */
class DFLFragmentOnBackPressClosure(enabled: Boolean, private val onBack: () -> Unit) : OnBackPressedCallback(enabled) {
    /**
     * The dispatcher calls this only while the callback is enabled.
     */
    override fun handleOnBackPressed() {
        onBack()
    }
}
