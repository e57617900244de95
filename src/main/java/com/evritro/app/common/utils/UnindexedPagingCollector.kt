package com.evritro.app.common.utils

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

private fun <T : Any> PagingData<IndexedValue<T>>.toUnindexed(): PagingData<T> =
    map { it.value }

/** Strips the index from every item of the received paging data before passing it downstream. */
class UnindexedPagingCollector<T : Any>(private val downstream: FlowCollector<PagingData<T>>) :
    FlowCollector<PagingData<IndexedValue<T>>> {
    /**
     * Only each item's value passes downstream; the index is dropped and item order stays the
     * same.
     */
    override suspend fun emit(value: PagingData<IndexedValue<T>>) {
        downstream.emit(value.toUnindexed())
    }
}
