/*
 * A state reducer that replaces only the title, applied through mutateState when the view model is
 * created.
 */
package com.evritro.app.feature_feedback.presenter.report

import app.report.ReportState

data class SetTitle(private val title: String) : (ReportState) -> ReportState {
    override fun invoke(state: ReportState) = state.copy(title = title)
}
