/*
 * A dialog fragment whose content is the notification-permission prompt, constructible only within
 * this module.
 */
package com.ixlalia.home

import com.ixlalia.dialog.DFLDialogContent
import com.ixlalia.dialog.DFLDialogFragment

class HomeFragmentOnEnableNotifactionsFailedClosure internal constructor() : DFLDialogFragment() {
    override fun getDialogContent(): DFLDialogContent {
        return DFLDialogContent.PermissionNotifications()
    }
}
