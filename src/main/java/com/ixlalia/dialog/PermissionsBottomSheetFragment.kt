/*
 * Shows a bottom sheet for a denied permission, with its text and buttons chosen by the
 * PermissionRequest value. The primary button opens the notification settings screen built by
 * PermissionsHelper and closes the sheet. The close button closes the sheet and then notifies the
 * listener. The listener is held weakly, so one that has already been collected gets no callback.
 * The binding is set in onCreateView and read through requireBinding, so every read must come
 * after view creation.
 */
package com.ixlalia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlalia.databinding.DialogPermissionsBinding
import com.ixlalia.permissions.PermissionsHelper
import com.ixlalia.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

class PermissionsBottomSheetFragment(
    private val request: PermissionRequest,
    private val listenerRef: WeakReference<BottomSheetListener>? = null,
) : BottomSheetDialogFragment() {

    private var binding: DialogPermissionsBinding? = null
    /**
     * Throws IllegalArgumentException while binding is still null, that is, before onCreateView
     * has run.
     */
    private val requireBinding get() = requireNotNull(binding)
    private val permissionsHelper: PermissionsHelper by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPermissionsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new PermissionRequest value needs its own branch here, or the sheet shows no
        // content for it.
        when (request) {
            PermissionRequest.NOTIFICATIONS -> bindNotificationsContent()
        }
    }

    private fun bindNotificationsContent() {
        requireBinding.apply {
            tvHeadline.text = getString(R.string.error_push_denied_title)
            tvBody.text = getString(R.string.error_push_denied_message)
            bPrimary.text = getString(R.string.error_push_denied_button)
            // Starts the settings activity before dismissing, while the fragment is still attached
            // to its host.
            bPrimary.setOnClickListener {
                startActivity(permissionsHelper.getNotificationsSettingsIntent())
                dismiss()
            }
            bClose.setOnClickListener {
                dismiss()
                // The listener hears only the close button, never the primary button.
                listenerRef?.get()?.onDismissPermissionsSheet()
            }
        }
    }

    enum class PermissionRequest {
        NOTIFICATIONS
    }

    interface BottomSheetListener {
        fun onDismissPermissionsSheet()
    }
}
