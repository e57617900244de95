/*
 * Forwards one event to the view model's eventFlow, suspending as long as emit suspends.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

internal class MviViewModelProcessEvent(
    private val viewModel: VideoPagerViewModel,
    private val event: MviEvent
) {

    suspend operator fun invoke() = with(viewModel.eventFlow) { emit(event) }
}
