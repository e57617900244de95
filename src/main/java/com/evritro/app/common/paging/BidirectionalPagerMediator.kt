/*
 * Translates each Paging load request into a page-aligned offset request, runs it through the
 * supplied pageLoader and writes the result into a LocalInMemoryCache. Pages are numbered from
 * zero and a page index times pageSize gives the offset, so every request starts on a multiple of
 * pageSize. REFRESH derives the page from the anchor position, while PREPEND and APPEND derive it
 * from the index stored on the first or last loaded item. All three branches end in tryLoadPage,
 * which decides whether the cache is reset and whether pagination has ended.
 */
package com.evritro.app.common.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import com.evritro.app.common.cache.LocalInMemoryCache
import com.evritro.app.common.cache.CachedItem as IndexedData
import paging.PageParams
import timber.log.Timber

private const val LOG_TAG = "MEDIATOR"

/**
 * launchInitialRefresh is fixed at construction, so initialize returns the same action on every
 * call, which the APPEND branch relies on when it calls initialize again.
 */
@OptIn(ExperimentalPagingApi::class)
class BidirectionalPagerMediator(
    private val localCache: LocalInMemoryCache,
    private val pagingConfig: PagingConfig,
    private val launchInitialRefresh: Boolean,
    private val pageLoader: suspend (requestPage: PageParams) -> Result<List<IndexedData>>,
) : RemoteMediator<Int, IndexedData>() {

    override suspend fun initialize(): InitializeAction {
        val action = if (launchInitialRefresh) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
        Timber.tag(LOG_TAG).d("INITIALIZE: $action")
        return action
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, IndexedData>,
    ): MediatorResult = when (loadType) {
        LoadType.REFRESH -> {


            Timber.tag(LOG_TAG).d("----------------------????REFRESH????---------------------")

            Timber.tag(LOG_TAG).d(state.toString())

            // With anchor 320 and pageSize 150 the page index is 2 and the offset 300, so the
            // refresh reloads the page holding the anchor; with no anchor it starts from offset 0.
            val anchorPos = state.anchorPosition
            val pageIndex = if (anchorPos != null) {
                anchorPos / pagingConfig.pageSize
            } else {
                0
            }
            val requestPage = PageParams(
                offset = pageIndex * pagingConfig.pageSize,
                pageSize = pagingConfig.pageSize
            )

            Timber.tag(LOG_TAG).d("REFRESH pageIndex: $pageIndex requestPage: $requestPage anchorPosition: $anchorPos pagingConfig.pageSize: ${pagingConfig.pageSize}")

            Timber.tag(LOG_TAG).d("----------------------!!!!REFRESH!!!!---------------------")


            // Remember the anchor item in the cache.
            if (anchorPos != null) localCache.setLastInteractedItem(anchorPos)

            // reset = true makes even an empty result reach the cache and keeps a refresh from
            // ever reporting end of pagination.
            tryLoadPage(pageIndex, requestPage, reset = true)
        }

        LoadType.PREPEND -> {

            Timber.tag(LOG_TAG).d("----------------------????PREPEND????---------------------")

            Timber.tag(LOG_TAG).d(state.toString())
            // Uses the stored index of the first loaded item; if the first page is empty or absent
            // it falls back to that page's nextKey.
            val firstItemIndex = state.pages.firstOrNull()?.data?.firstOrNull()?.index

            Timber.tag(LOG_TAG).d("firstItemIndex: $firstItemIndex")

            val pageIndex = firstItemIndex?.let { it / pagingConfig.pageSize }
                ?: state.pages.firstOrNull()?.nextKey
            // First item 300 with pageSize 150 gives page 2, so page 1 at offset 150 is requested;
            // any first item below 150 gives page 0, and -1 fails takeIf, ending prepend, as does
            // a missing page index.
            val prevPageIndex = pageIndex
                ?.minus(1)
                ?.takeIf { it >= 0 }
                ?: return MediatorResult.Success(true)
            val prevPage = PageParams(
                offset = prevPageIndex * pagingConfig.pageSize,
                pageSize = pagingConfig.pageSize
            )

            Timber.tag(LOG_TAG).d("pageIndex: $prevPageIndex requestPage: $prevPage anchorPosition: ${state.anchorPosition} pagingConfig.pageSize: ${pagingConfig.pageSize}")

            Timber.tag(LOG_TAG).d("----------------------!!!!PREPEND!!!!---------------------")

            tryLoadPage(prevPageIndex, prevPage, reset = false)
        }

        LoadType.APPEND -> {

            Timber.tag(LOG_TAG).d("----------------------????APPEND????---------------------")

            Timber.tag(LOG_TAG).d(state.toString())

            val lastPageDataIndex = state.pages.lastIndex
            val lastPageDataItemIndex = state.pages.getOrNull(state.pages.lastIndex)?.data?.lastIndex
            val lastItemApiIndex = lastPageDataItemIndex?.let {
                state.pages.getOrNull(state.pages.lastIndex)?.data?.getOrNull(it)?.index
            }

            Timber.tag(LOG_TAG).d("last page index: $lastPageDataIndex, lastPageDataItemIndex: $lastPageDataItemIndex, lastItemApiIndex: $lastItemApiIndex")
            Timber.tag(LOG_TAG).d("anchor position: ${state.anchorPosition}")


            // Falls back to 1 when no page or item exists; with pageSize 150 that reaches the else
            // branch, where a launched initial refresh yields page 0.
            val lastItemIndex = state.pages.lastOrNull()?.data?.lastOrNull()?.index ?: 1

            Timber.tag(LOG_TAG).d("pages.lastIndex: ${state.pages.lastOrNull()?.data?.lastOrNull()?.index} lastItemIndex: $lastItemIndex")

            // Last item 299 with pageSize 150: 300 % 150 is 0, so the last page was full and page
            // 2 at offset 300 comes next. An empty last page, whose data lastIndex is -1, sends
            // the request to page 1.
            val pageIndex = when {
                lastPageDataItemIndex != null && lastPageDataItemIndex == -1 -> {
                    Timber.tag(LOG_TAG).d("no previous page for some reason, set 1")
                    1
                }

                (lastItemIndex + 1) % pagingConfig.pageSize == 0 -> {
                    Timber.tag(LOG_TAG).d("no previous page is full with data -> ask next")
                    (lastItemIndex + 1) / pagingConfig.pageSize
                }

                else -> {
                    // if there is no next item left, stop append request!
                    // NOTE: is should work in combined with launch modes:
                    // SKIP_INITIAL_REFRESH, showing data directly, or request one page!
                    // LAUNCH_INITIAL_REFRESH should not return here.
                    val initialize = initialize()
                    // Last item 320: 321 % 150 is not 0, so the last page was partial. With
                    // initial refresh launched, page 320 / 150 = 2 is requested again at offset
                    // 300; with it skipped, append reports end of pagination without a request.
                    when (initialize) {
                        InitializeAction.LAUNCH_INITIAL_REFRESH -> {
                            Timber.tag(LOG_TAG).d("unexpected!!! -> previous page not full, re-ask previous page")
                            lastItemIndex / pagingConfig.pageSize
                        }

                        InitializeAction.SKIP_INITIAL_REFRESH -> {
                            Timber.tag(LOG_TAG).d("last page reached -> append should not work if initial refresh skipped and last item reminder not 0, because pagers may try to call append if there is some prefetch distance")
                            return MediatorResult.Success(true)
                        }
                    }
                }
            }

            val pageIndexPageSize = state.pages.size

            val requestPage = PageParams(
                offset = pageIndex * pagingConfig.pageSize,
                pageSize = pagingConfig.pageSize
            )

            Timber.tag(LOG_TAG).d("pageIndex: $pageIndex requestPage: $requestPage anchorPosition: ${state.anchorPosition} pagingConfig.pageSize: ${pagingConfig.pageSize}")

            Timber.tag(LOG_TAG).d("pageIndexPageSize: $pageIndexPageSize")

            Timber.tag(LOG_TAG).d("----------------------!!!!APPEND!!!!---------------------")

            tryLoadPage(pageIndex, requestPage, reset = false)
        }
    }

    private suspend fun tryLoadPage(
        pageIndex: Int,
        pageParams: PageParams,
        reset: Boolean,
    ): MediatorResult {
        // A failed Result returns MediatorResult.Error straight from getOrElse's lambda, which
        // works because getOrElse is inline, so nothing is written to the cache.
        val result = pageLoader(pageParams)

        val data = result.getOrElse { ex ->
            return MediatorResult.Error(ex)
        }

        // An exception thrown while inserting into the cache is reported as MediatorResult.Error
        // instead of propagating.
        return try {
            // A page shorter than pageSize marks the end. An empty result is inserted only by a
            // refresh, where it clears what the cache held.
            val isLastPage = data.size < pageParams.pageSize
            if (data.isNotEmpty() || reset) {
                localCache.insert(pageIndex, pageParams.pageSize, data, reset)
            }

            // End of pagination is reported only for prepend or append pages shorter than
            // pageSize, for example 40 items when pageSize is 150; an empty page also counts as
            // short.
            val self = !reset && isLastPage

            Timber.tag(LOG_TAG).d("END OF PAGINATION => $self")

            MediatorResult.Success(self)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
