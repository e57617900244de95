/*
 * Report screen state: loading flag, title and description text, and button activity.
 */
package app.report

import app.profile.state.UiState

data class ReportState(
    val isLoading: Boolean,
    val title: String,
    val description: String,
    val isButtonActive: Boolean
) : UiState
