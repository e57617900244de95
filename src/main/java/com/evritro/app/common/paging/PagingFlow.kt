package com.evritro.app.common.paging

import androidx.paging.PagingData
import app.paging.IndexedData
import kotlinx.coroutines.flow.Flow

/** The paged flow that [IncrementingPager.createPager] hands out: each item with its index. */
typealias PagingFlow<T> = Flow<PagingData<IndexedData<T>>>
