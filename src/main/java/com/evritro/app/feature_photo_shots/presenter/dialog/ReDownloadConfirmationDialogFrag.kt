/*
 * Shows a confirm/cancel dialog and reports the choice to the parent fragment manager as a Boolean
 * under RESULT_KEY in the RE_DOWNLOAD_CONFIRM_RESULT result. The result is sent from both onCancel
 * and onDismiss, so any way of closing the dialog reports a value.
 */
package com.evritro.app.feature_photo_shots.presenter.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.presenter.dialog.ResizableDialogFragment
import com.evritro.app.databinding.DialogFragStopBroadcastBinding

class ReDownloadConfirmationDialogFrag :
    ResizableDialogFragment(R.layout.dialog_frag_re_download, 0.95f) {

    private val binding by viewBinding(DialogFragStopBroadcastBinding::bind)
    /**
     * Stays false unless the confirm button is pressed, so cancel or any other dismissal reports
     * false.
     */
    private var confirmed = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Set before dismiss() so that the result sent from onDismiss carries true.
            confirmed = true
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val dialogResult = bundleOf(RESULT_KEY to confirmed)
        parentFragmentManager.setFragmentResult(RE_DOWNLOAD_CONFIRM_RESULT, dialogResult)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val dialogResult = bundleOf(RESULT_KEY to confirmed)
        parentFragmentManager.setFragmentResult(RE_DOWNLOAD_CONFIRM_RESULT, dialogResult)
    }

    companion object {
        const val RE_DOWNLOAD_CONFIRM_RESULT = "RE_DOWNLOAD_CONFIRM_RESULT"
        /**
         * Derived from the request key, which gives "RE_DOWNLOAD_CONFIRM_RESULT_KEY".
         */
        const val RESULT_KEY = "${RE_DOWNLOAD_CONFIRM_RESULT}_KEY"
    }
}
