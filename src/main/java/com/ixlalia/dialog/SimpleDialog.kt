/*
 * Builds a dialog whose content is read from the arguments bundle under "simpleDialogContent".
 * newInstance stores that content, sets whether the dialog is cancelable and keeps the click
 * callback. The primary button dismisses the dialog and then runs the callback.
 */
package com.ixlalia.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixlalia.util.getConverted

class SimpleDialog : DFLDialogFragment() {

    /**
     * Does nothing by default, and only newInstance replaces it.
     */
    private var onPrimaryButtonClick = {}

    /**
     * Throws when the arguments or the entry are missing, so instances must come from newInstance.
     */
    override fun getDialogContent() =
        requireNotNull(
            arguments?.getConverted<DFLDialogContent>(
                "simpleDialogContent"
            )
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        getBinding().bPrimary.setOnClickListener {
            dismiss()
            onPrimaryButtonClick()
        }
        return dialog
    }

    companion object {
        fun newInstance(
            dialogContent: DFLDialogContent,
            isCancelable: Boolean = false,
            onPrimaryButtonClick: () -> Unit,
        ): SimpleDialog {
            val dialog = SimpleDialog().apply {
                arguments = bundleOf(
                    "simpleDialogContent" to dialogContent
                )
            }
            dialog.onPrimaryButtonClick = onPrimaryButtonClick
            dialog.isCancelable = isCancelable
            return dialog
        }
    }
}
