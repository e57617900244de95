/*
 * Unwraps each list item into its ambassador while counting the followed ones twice over: in the
 * shared updateCounter and by raising the state's followed count by one.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import common.ListItem
import app.social.model.Ambassador

internal class GetAmbassadorsCountLambda(
  private val viewModel: AmbassadorsSelectorViewModel
) : suspend (ListItem<Ambassador>) -> Ambassador {
  override suspend fun invoke(
    t1: ListItem<Ambassador>
  ): Ambassador {
    val it = t1
    // Every ambassador that is already followed raises the followed count
    if (it.value.isFollowed) {
      viewModel.updateCounter.incrementAndGet()
      viewModel.updateState(page = viewModel.currentState.followedCount + 1)
    }
    return it.value
  }
}
