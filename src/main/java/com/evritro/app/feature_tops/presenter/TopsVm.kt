/*
 * Builds the paged feed for the tops screen and keeps it in view state. Random posts become list
 * items, the top photos are placed in front as headers, and an ambassadors' choice block is
 * slotted in after a post found by its index, while a separate ambassadors feed is cached
 * alongside. A preference flow rewrites the blur and selection flags on items already loaded. Load
 * failures are sent as error events and the unchanged page passes through.
 */
package com.evritro.app.feature_tops.presenter

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import app.profile.state.BaseViewModel
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_tops.domain.usecase.GetAmbassadorsPreviewPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetPagedAmbassadorsPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetPagedRandomPostsUseCase
import com.evritro.app.feature_tops.domain.usecase.GetTopIndexUseCase
import com.evritro.app.feature_tops.presenter.model.TopsListItem
import com.evritro.app.feature_tops.presenter.model.postToListItem
import extensions.asFeedFlow
import items.AmbassadorsChoiceItem
import items.PostListItem
import items.TopPhotoItem
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.tops.ui.ErrorState
import app.tops.ui.TopsViewState

/**
 * The initial state shows loading with no categories, zero top photos and empty flows until
 * initFeeds replaces them.
 */
class TopsVm(
    sharedPreferenceManager: SharedPreferenceManager,
    private val fetchTopsUseCase: GetPagedRandomPostsUseCase,
    private val topPhotosUseCase: GetTopIndexUseCase,
    private val ambassadorsUseCase: GetAmbassadorsPreviewPostsUseCase,
    private val saveAmbassadorsUseCase: GetPagedAmbassadorsPostsUseCase
) : BaseViewModel<TopsViewState, ErrorState>(
    TopsViewState(true, emptyList(), 0, emptyFlow(), emptyFlow())
) {

    /**
     * Read once from preferences with false as the default; the preference flow later overwrites
     * it, and each item built afterwards takes the current value.
     */
    var notSafeContentAllowed: Boolean =
        sharedPreferenceManager.preferences.getBoolean("notSafeContentAllowed", false)

    /**
     * The field above is initialised before this block runs, so the first feed build already sees
     * the stored setting.
     */
    init {
        initFeeds()
        listenToConfigChanges(sharedPreferenceManager)
    }

//// Functions

    // Re-applies a changed content setting to the items already in the feed
    private fun listenToConfigChanges(sharedPreferenceManager: SharedPreferenceManager) {
        sharedPreferenceManager.notSafeContentAllowedFlow
            .onEach { allowed ->
                notSafeContentAllowed = allowed == true
                // The posts flow is wrapped rather than reloaded: a null or false emission counts
                // as not allowed, each item kind stores the flag in its own property, and other
                // kinds pass through unchanged.
                mutateState {
                    it.copy(
                        posts = it.posts.map { pagingData ->
                            pagingData.map { item ->
                                when (item) {
                                    is PostListItem -> item.copy(isSelected = notSafeContentAllowed)
                                    is TopPhotoItem -> item.copy(addBlurFilter = notSafeContentAllowed)
                                    is AmbassadorsChoiceItem -> item.copy(notSafeContentAllowed = notSafeContentAllowed)
                                    else -> item
                                }
                            }
                        }
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    // Must be called only after top photos will be added
    private suspend fun insertAmbassadorsChoiceSection(
        pagingData: PagingData<TopsListItem>
    ): PagingData<TopsListItem> =
        ambassadorsUseCase().fold(
            onSuccess = { posts ->
                val position = 8 - state.topRatingPhotosSize
                pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, _ ->
                    if (before is PostListItem && before.index == position) {
                        // topRatingPhotosSize is written by insertTopPhotosAsHeaders; with 3 top
                        // photos the position is 5, so the block lands right after the post
                        // indexed 5.
                        AmbassadorsChoiceItem(posts, notSafeContentAllowed)
                    } else {
                        null
                    }
                }
            },
            onFailure = { ex ->
                sendEvent(ErrorState(ex.message ?: "Unknown Error (Tops)"))
                // if fetching is failed pass fetched data to the next layer
                pagingData
            }
        )

    /**
     * foldRight walks the photos from last to first and each insert goes on top, so photos A, B, C
     * end up as A, B, C above the posts. On success the photo count and categories are also
     * written to state.
     */
    private suspend fun insertTopPhotosAsHeaders(
        pagingData: PagingData<PostListItem>
    ): PagingData<TopsListItem> =
        topPhotosUseCase().fold(
            onSuccess = { topIndex ->
                mutateState { it.copy(topRatingPhotosSize = topIndex.topPhotos.size, categories = topIndex.topCategories) }
                topIndex.topPhotos.foldRight(pagingData as PagingData<TopsListItem>) { item, data ->
                    data.insertHeaderItem(
                        TerminalSeparatorType.FULLY_COMPLETE,
                        TopPhotoItem(
                            idRemote = item.photoUrl,
                            isNSFW = item.notSafeContent,
                            addBlurFilter = notSafeContentAllowed,
                            ratingType = item.ratingType,
                        )
                    )
                }
            },
            onFailure = { ex ->
                sendEvent(ErrorState(ex.message ?: "Unknown Error (Tops)"))
                pagingData
            }
        ) as PagingData<TopsListItem>

    fun initFeeds() {
        // Cached in viewModelScope so collectors share one paging stream instead of reloading it.
        val ambassadorsFeed = saveAmbassadorsUseCase()
            .asFeedFlow()
            .cachedIn(viewModelScope)
        mutateState { it.copy(ambassadorsPosts = ambassadorsFeed) }

        mutateState { it.copy(isLoading = true) }
        // Top photos must be inserted before the ambassadors block, because that step reads the
        // photo count the earlier step writes to state; isLoading drops to false on each emitted
        // page.
        val topsListFlow = fetchTopsUseCase()
            .map { data -> data.postToListItem(notSafeContentAllowed) }
            .map { paging -> insertTopPhotosAsHeaders(paging) }
            .map { paging -> insertAmbassadorsChoiceSection(paging) }
            .onEach { mutateState { it.copy(isLoading = false) } }
            .cachedIn(viewModelScope)
        mutateState { it.copy(posts = topsListFlow) }
    }
}
