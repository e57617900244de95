/*
 * Runs on every new paging emission and zeroes the shared counter, so followed ambassadors are
 * counted afresh for that load.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.paging.PagingData
import common.ListItem
import app.social.model.Ambassador

internal class GetAmbassadorsResetLambda(
  private val viewModel: AmbassadorsSelectorViewModel
) : suspend (PagingData<ListItem<Ambassador>>) -> Unit {
  override suspend fun invoke(
    t1: PagingData<ListItem<Ambassador>>
  ) {
    viewModel.updateCounter.set(0)
  }
}
