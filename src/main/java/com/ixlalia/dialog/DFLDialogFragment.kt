package com.ixlalia.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixlalia.databinding.DflSimpleDialogBinding
import com.ixlalia.permissions.PermissionsHelper

/**
 * A dialog of the app (dfl_simple_dialog): the [DFLDialogContent] of the subclass, a primary button
 * and a close button that dismiss it, and for some contents a button to the notification settings.
 */
abstract class DFLDialogFragment : DialogFragment() {

    private var binding: DflSimpleDialogBinding? = null

    abstract fun getDialogContent(): DFLDialogContent

    fun getBinding(): DflSimpleDialogBinding = requireNotNull(binding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = getDialogContent()
        binding = DflSimpleDialogBinding.inflate(layoutInflater).apply {
            tvHeadline.setText(content.title)
            tvBody.setText(content.message)
            bPrimary.setText(content.primaryButton)
            bPrimary.setOnClickListener { dismiss() }
            bClose.setOnClickListener { dismiss() }
            ibSettings.isVisible = content.showsSettings
            ibSettings.setOnClickListener {
                startActivity(PermissionsHelper(requireContext()).getNotificationsSettingsIntent())
                dismiss()
            }
        }
        return Dialog(requireContext()).apply { setContentView(getBinding().root) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
