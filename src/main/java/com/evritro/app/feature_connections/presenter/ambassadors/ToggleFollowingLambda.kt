package com.evritro.app.feature_connections.presenter.ambassadors

import kotlinx.coroutines.CoroutineScope

internal class ToggleFollowingLambda(
  private val viewModel: AmbassadorsSelectorViewModel,
  private val ambassadorId: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(
    t1: CoroutineScope
  ) {
    // The loading flag is cleared once the use case finishes; on success the list is loaded again,
    // which also counts the followed ambassadors anew.
    viewModel.updateState(isLoading = true)
    viewModel.ambassadorStatusUseCase(ambassadorId)
      .onSuccess {
        viewModel.updateState(isLoading = false)
        viewModel.fetchAmbassadors()
      }
      .onFailure { e ->
        viewModel.updateState(isLoading = false)
        viewModel.sendEvent(AmbassadorsErrorEvent(e.message ?: "Unexpected error"))
      }
  }
}
