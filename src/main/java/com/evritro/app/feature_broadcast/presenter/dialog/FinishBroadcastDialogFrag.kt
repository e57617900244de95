/*
 * Asks whether to stop or continue a broadcast and reports the answer to the parent through the
 * Fragment Result API. The stop button sets stopRequested before dismissing, so the closing
 * callbacks publish true. Any other way of closing publishes false.
 */
package com.evritro.app.feature_broadcast.presenter.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.presenter.dialog.ResizableDialogFragment
import com.evritro.app.databinding.DialogFragStopBroadcastBinding

class FinishBroadcastDialogFrag : ResizableDialogFragment(
    layout = R.layout.dialog_frag_stop_broadcast,
    widthRatio = 0.95f
) {

    private val binding by viewBinding(DialogFragStopBroadcastBinding::bind)
    /**
     * Stays false unless the stop button is pressed. It is read when the dialog closes, so it must
     * be set before dismiss() runs.
     */
    var stopRequested: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonContinue.setOnClickListener { dismiss() }
            buttonStop.setOnClickListener {
                stopRequested = true
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Publishes a bundle under FINISH_BROADCAST_RESULT whose RESULT_KEY entry holds the
        // Boolean answer, for a listener registered on that request key.
        setFragmentResult(
            FINISH_BROADCAST_RESULT,
            bundleOf(RESULT_KEY to stopRequested)
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap ends here with stopRequested still false, so the parent is
        // told to continue.
        setFragmentResult(
            FINISH_BROADCAST_RESULT,
            bundleOf(RESULT_KEY to stopRequested)
        )
    }

    companion object {

        const val FINISH_BROADCAST_RESULT = "FINISH_BROADCAST_RESULT"
        const val RESULT_KEY = "FINISH_BROADCAST_RESULT_KEY"
    }
}
