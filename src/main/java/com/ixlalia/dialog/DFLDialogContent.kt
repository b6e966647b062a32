/*
 * Describes the text and options of an app dialog as string resource IDs. The close label is the
 * default button text, and the settings option stays off unless a subclass turns it on. Each
 * subclass is a Parcelable without arguments, so a parcel carries only which case it is and the
 * constructor restores the IDs. PermissionNotifications is the only case that enables the settings
 * button.
 */
package com.ixlalia.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import com.ixlalia.ui.R
import kotlinx.parcelize.Parcelize

/**
 * What a [DFLDialogFragment] shows: headline, body, primary button, and whether it offers the
 * notification settings.
 */
sealed class DFLDialogContent(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val primaryButton: Int = R.string.ub_button_close_default,
    val showsSettings: Boolean = false,
) : Parcelable {

    @Parcelize
    class PermissionNotifications : DFLDialogContent(
        R.string.error_push_denied_title,
        R.string.error_push_denied_message,
        R.string.error_push_denied_button,
        showsSettings = true,
    )

    /**
     * Shares its title with ActivationErrorNotification; only the message differs, and both keep
     * the default close label.
     */
    @Parcelize
    class AlreadyUsedEmailNotification : DFLDialogContent(
        R.string.account_activation_failed_title,
        R.string.account_activation_already_used_message,
    )

    @Parcelize
    class ActivationErrorNotification : DFLDialogContent(
        R.string.account_activation_failed_title,
        R.string.account_activation_default_error,
    )

    /**
     * Apart from PermissionNotifications, this is the only case that replaces the default button
     * label.
     */
    @Parcelize
    class ActivationSuccessNotification : DFLDialogContent(
        R.string.registrationSuccessful_title,
        R.string.registrationSuccessful_body,
        R.string.registrationSuccessful_primaryButton,
    )

    @Parcelize
    class RefreshTokenErrorNotification : DFLDialogContent(
        R.string.account_token_refresh_failed_title,
        R.string.account_token_refresh_failed_body,
    )
}
