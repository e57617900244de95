package com.evritro.app.feature_feedback.presenter.report

import androidx.lifecycle.viewModelScope
import base.StateEventViewModel
import com.evritro.app.common.utils.ResourceProvider
import com.evritro.app.feature_feedback.domain.usecase.ReportUseCase
import kotlinx.coroutines.launch
import report.CommentReport
import report.FeedReport
import report.StreamReport
import report.UserReport
import reportui.ReportEvent
import reportui.ReportState
import reportui.ReportSubmitted
import reportui.ShowError

class ReportViewModel(
    private val reportUseCase: ReportUseCase,
    private val resourceProvider: ResourceProvider,
    private val feedId: String?,
    private val streamId: String?,
    private val commentId: String?,
    private val userId: String?
) : StateEventViewModel<ReportState, ReportEvent>(ReportState()) {

    fun setDescription(description: String) {
        // Submit is enabled only when the description has non-whitespace text, so whitespace alone
        // keeps it off.
        mutateState { it.copy(description = description, isSubmitEnabled = description.isNotBlank()) }
    }

    private fun setLoading(isLoading: Boolean) {
        mutateState { it.copy(isLoading = isLoading) }
    }

    fun submitReport() {
        viewModelScope.launch {
            setLoading(true)
            // The description is read when submit runs, so it includes every edit already pushed
            // through setDescription.
            val description = currentState.description
            // Only the first id that is set is reported
            val entity = when {
                feedId != null -> FeedReport(feedId, description)
                streamId != null -> StreamReport(streamId, description)
                commentId != null -> CommentReport(commentId, description)
                userId != null -> UserReport(userId, description)
                else -> null
            } ?: return@launch
            reportUseCase(entity)
                .onSuccess {
                    // Same precedence as the when above, so the event carries the id that was
                    // actually reported.
                    sendEvent(ReportSubmitted(feedId ?: streamId ?: commentId ?: userId ?: ""))
                }
                .onFailure {
                    sendEvent(ShowError(resourceProvider.getString(2132017371, "12")))
                    // Loading is cleared only on failure; on success the fragment pops itself and
                    // the overlay goes with it.
                    setLoading(false)
                }
        }
    }
}
