/*
 * Holds the report screen state (loading, title, description, button enabled) and turns it into a
 * report request. The ids come from navigation arguments through the secondary constructor. The
 * priority order feed, stream, comment, user picks the title in init, the report type in
 * submitReport and the id in the success event, so these three orderings must stay aligned.
 * submitReport sets loading, builds the report and calls ReportUseCase, then emits ReportSuccess
 * or ReportError. Loading is cleared on failure or when no id is set, but stays on after success
 * because the fragment then closes.
 */
package com.evritro.app.feature_feedback.presenter.report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.profile.state.BaseViewModel
import com.evritro.app.R
import resources.ResourceProvider
import com.evritro.app.feature_feedback.domain.usecase.ReportUseCase
import kotlinx.coroutines.launch
import report.CommentReport
import report.FeedReport
import report.StreamReport
import report.UserReport
import app.report.ReportResult
import app.report.ReportState
import app.report.ReportSuccess
import app.report.ReportError

class ReportViewModel(
    private val reportUseCase: ReportUseCase,
    private val resourceProvider: ResourceProvider,
    private val feedId: String?,
    private val streamId: String?,
    private val commentId: String?,
    private val userId: String?
) : BaseViewModel<ReportState, ReportResult>(ReportState(false, "", "", false)) {

    /**
     * Reads the target ids from the navigation arguments; the first one set gives the title.
     */
    constructor(
        handle: SavedStateHandle,
        reportUseCase: ReportUseCase,
        resourceProvider: ResourceProvider
    ) : this(
        reportUseCase,
        resourceProvider,
        handle.get<String>("postId"),
        handle.get<String>("streamId"),
        handle.get<String>("commentId"),
        handle.get<String>("userId")
    )

    init {
        // When no id is present, the title falls back to the unknown-error string.
        val titleRes = when {
            feedId != null -> R.string.report_type_feed_item
            streamId != null -> R.string.report_type_stream
            commentId != null -> R.string.report_type_comment
            userId != null -> R.string.report_type_user
            else -> R.string.unknown_error
        }
        mutateState(SetTitle(resourceProvider.getString(titleRes)))
    }

    fun setDescription(description: String) {
        // A description of only spaces, such as "   ", keeps the send button disabled.
        mutateState { it.copy(description = description, isButtonActive = description.isNotBlank()) }
    }

    private fun setLoading(isLoading: Boolean) {
        mutateState { it.copy(isLoading = isLoading) }
    }

    fun submitReport() {
        viewModelScope.launch {
            setLoading(true)
            val description = currentState.description
            // Only the first id that is set is reported
            val entity = when {
                feedId != null -> FeedReport(feedId, description)
                streamId != null -> StreamReport(streamId, description)
                commentId != null -> CommentReport(commentId, description)
                userId != null -> UserReport(userId, description)
                else -> null
            } ?: run {
                setLoading(false)
                return@launch
            }
            reportUseCase(entity)
                .onSuccess {
                    // This uses the same priority as the report type, so the emitted id is the one
                    // that was reported.
                    sendEvent(ReportSuccess(feedId ?: streamId ?: commentId ?: userId ?: ""))
                }
                .onFailure {
                    sendEvent(ReportError(resourceProvider.getString(R.string.report_failed, "12")))
                    // Clearing loading on failure lets the user edit the text and try again.
                    setLoading(false)
                }
        }
    }
}
