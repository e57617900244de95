/*
 * Loads categories through the view model. On success it clears loading and stores them as
 * permittedCategories; on failure it clears loading and sends an error event.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import publicstream.ErrorEvent

suspend fun fetchCategoriesOperation(viewModel: CreatePublicStreamViewModel) {
    viewModel.getCategories().onSuccess {
        viewModel.setLoading(false)
        viewModel.mutateState { state ->
            state.copy(permittedCategories = it)
        }
    }.onFailure {
        viewModel.setLoading(false)
        viewModel.sendEvent(ErrorEvent(it))
    }
}
