/*
 * Publishes each new page stream into state, clearing the loading flag and passing the current
 * followed counter as the page value.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.paging.PagingData
import app.social.model.Ambassador

internal class FetchAmbassadorsPagingLambda(
  private val viewModel: AmbassadorsSelectorViewModel
) : suspend (PagingData<Ambassador>) -> Unit {
  override suspend fun invoke(
    t1: PagingData<Ambassador>
  ) {
    val it = t1
    viewModel.mutateState(
      UpdateStateLambda(isLoading = false, pagingData = it, page = viewModel.updateCounter.get())
    )
  }
}
