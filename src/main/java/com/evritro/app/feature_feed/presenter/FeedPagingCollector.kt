/*
 * Wraps another paging collector. Before each page reaches the wrapped collector, the view model's
 * current notSafeContentAllowed value is copied into every post item, overriding the value set
 * when the item was mapped.
 */
package com.evritro.app.feature_feed.presenter

import androidx.paging.PagingData
import androidx.paging.map
import com.evritro.app.feature_feed.domain.model.FeedItem
import kotlinx.coroutines.flow.FlowCollector

class FeedPagingCollector(
	private val upstream: FlowCollector<PagingData<FeedItem>>,
	private val viewModel: FeedVm
) : FlowCollector<PagingData<FeedItem>> {
	override suspend fun emit(value: PagingData<FeedItem>) {
		// Applies the view model's current content setting to every post of the page
		val transformedValue = value.map { item: FeedItem ->
			if (item is FeedItem.PostItem) {
				item.copy(notSafeContentAllowed = viewModel.notSafeContentAllowed)
			} else {
				item
			}
		}
		// Only the rewritten page is passed on; the original value is dropped.
		upstream.emit(transformedValue)
	}
}
