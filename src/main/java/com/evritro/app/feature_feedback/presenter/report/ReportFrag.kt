/*
 * Shows the report screen, where the user types a description and sends it. Each text change is
 * forwarded to ReportViewModel. The state it sends back is drawn in onStateChanged, covering the
 * loading overlay, the title, the text field and whether the send button is enabled. Tapping send
 * calls submitReport, and one-off results arrive in onEvent. On success the reported id is handed
 * to the parent fragment manager and the screen closes; on error a toast is shown.
 */
package com.evritro.app.feature_feedback.presenter.report

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.addTextChangeListener
import com.evritro.app.common.utils.extensions.setTextIfChanged
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragReportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.report.ReportResult
import app.report.ReportState
import app.report.ReportSuccess
import app.report.ReportError

class ReportFrag : StateEventFragment<ReportState, ReportResult, ReportViewModel>(R.layout.frag_report) {

    private val binding by viewBinding(
        FragReportBinding::bind
    )
    override val viewModel by viewModel<ReportViewModel>()


    override fun onEvent(event: ReportResult) {
        when (event) {
            is ReportError -> showToast(event.message)
            is ReportSuccess -> {
                // A listener registered with the parent fragment manager under REPORT_RESULT
                // receives the reported id under ENTITY_ID.
                parentFragmentManager.setFragmentResult(
                    REPORT_RESULT, bundleOf(ENTITY_ID to event.id)
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun onStateChanged(state: ReportState) = with(binding) {
        loadingOverScreen.setVisibleIf(state.isLoading, hide = true)
        titleView.text = state.title
        // The send button is enabled only while the description is not blank, as computed in
        // setDescription.
        content.container.isEnabled = state.isButtonActive
        // Typed text comes back here through setDescription, so the field is rewritten only when
        // it differs, which avoids restarting the listener loop.
        setTextIfChanged(reportEt, state.description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back image closes the screen without sending anything.
        binding.imageView.setOnClickListener(
            { findNavController().popBackStack() }
        )

        binding.content.run {
            actionButtonArrow.isVisible = false
            label.text = getString(R.string.send)
            container.setOnClickListener {
                viewModel.submitReport()
            }
        }

        binding.reportEt.addTextChangeListener { text ->
            viewModel.setDescription(text)
        }
    }

    companion object {
        const val REPORT_RESULT = "reportResult"
        const val ENTITY_ID = "id"
    }
}
