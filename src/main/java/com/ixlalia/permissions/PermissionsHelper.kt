/*
 * Checks and requests notification permission for the app held by context; requestPushPermission
 * only launches the caller's launcher, so the grant result arrives in that launcher's callback.
 */
package com.ixlalia.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

class PermissionsHelper(val context: Context) {

    fun getNotificationsSettingsIntent(): Intent {
        val packageName = context.packageName

        return Intent().apply {
            // Targets this app's own notification settings page through the package-name extra.
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
    }

    fun hasNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestPushPermission(
        notificationsPermissionLauncher: ActivityResultLauncher<String>
    ) {
        notificationsPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * False below API 33 whatever the state; on 33 or higher, true only while notifications are
     * disabled.
     */
    fun isPushPermissionRequestRequired(): Boolean =
        isPushPermissionRequired() && !hasNotificationsEnabled()

    companion object {
        fun isPushPermissionRequired() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
