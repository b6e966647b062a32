package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.app.Activity
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** Set-up helpers of the consent SDK's mobile screens. */
object MobileDataUtils {

    const val ARG_FRAGMENT_TAG = "OT_FRAGMENT_TAG"

    /** Records [tag] in the fragment's arguments, so a recreated screen knows what it shows. */
    @JvmStatic
    fun initTag(fragment: Fragment, activity: Activity?, tag: String) {
        val arguments = fragment.arguments ?: android.os.Bundle().also {
            if (!fragment.isStateSaved) fragment.arguments = it
        }
        arguments.putString(ARG_FRAGMENT_TAG, tag)
        if (activity == null) OTLogger.logDebug("OneTrust", "$tag created without an activity")
    }

    /** The container screen of the TV consent UI: recorded like [initTag]. */
    @JvmStatic
    fun setupContainer(fragment: Fragment, activity: Activity?, tag: String) = initTag(fragment, activity, tag)

    /** Whether the screen [tag] can be styled: its activity is there and not finishing. */
    @JvmStatic
    fun isEnabled(activity: Activity?, tag: String): Boolean = activity != null && !activity.isFinishing

    /** Whether the key event is the release of the back key. */
    @JvmStatic
    fun isBackPressed(keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
}
