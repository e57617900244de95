/*
 * Wraps a downstream collector so that each emitted page of ambassadors is mapped through the view
 * model's transform before being passed on, with emit suspending until the downstream emit
 * returns.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import app.social.model.AmbassadorItem
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

class AmbassadorsSelectorVmMapCollector(
    private val upstream: FlowCollector<PagingData<AmbassadorItem>>,
    private val viewModel: AmbassadorsSelectorVm
) : FlowCollector<PagingData<AmbassadorItem>> {
    /**
     * The transform is requested from the view model on every emission rather than once when the
     * collector is built.
     */
    override suspend fun emit(value: PagingData<AmbassadorItem>) =
        upstream.emit(value.map(viewModel.getAmbassadorsTransform()))
}
