package com.evritro.app.feature_feed.presenter

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Suspends for as long as the feed is collected. Only user, random and ambassador feeds pass a
 * start position; the others pass null.
 */
private suspend fun FeedVm.requestFeed(type: FeedType) {
    // Получаем PagingData поток
    getPagedFeedUseCase.invoke(type, when (type) {
        is FeedType.UserFeed -> type.position
        is FeedType.RandomFeed -> type.position
        is FeedType.AmbassadorsFeed -> type.position
        else -> null
    })
        // Сохраняем текущий тип фида при старте сбора
        .onStart { feedType = type }
        // При каждой эмиссии PagingData переводим loading=false
        .onEach {
            mutateState { state -> state.copy(loading = false) }
        }
        // Превращаем IndexedData<Post> в элементы ленты
        .map { pagingData ->
            pagingData.map { mapToPostItem(it) }
        }
        // Кэшируем в рамках vmScope
        .cachedIn(viewModelScope)
        // И в конце обновляем UI
        .collectLatest {
            // collectLatest drops work on an older PagingData once a newer one arrives.
            updateState(pagedData = it)
        }
}
