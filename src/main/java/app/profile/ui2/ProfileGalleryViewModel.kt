package app.profile.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.paging.IndexedData
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_profile.domain.usecase.GetProfilePostsPagesUseCase
import kotlinx.coroutines.flow.Flow
import paging.PageParams

class ProfileGalleryViewModel(
    private val getProfilePostsPagesUseCase: GetProfilePostsPagesUseCase
) : ViewModel() {

    /**
     * Pages the profile tab's posts, each paired with its absolute position in the feed.
     */
    fun useCase(feed: FeedType.UserFeed): Flow<PagingData<IndexedData<Post>>> {
        val loadPage = getProfilePostsPagesUseCase(feed)
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
            object : PagingSource<Int, IndexedData<Post>>() {
                override fun getRefreshKey(state: PagingState<Int, IndexedData<Post>>): Int? = null

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, IndexedData<Post>> {
                    val offset = params.key ?: 0
                    return loadPage(PageParams(offset, params.loadSize)).fold(
                        onSuccess = { posts ->
                            LoadResult.Page(
                                data = posts.mapIndexed { i, post -> IndexedData(post, offset + i) },
                                prevKey = null,
                                nextKey = if (posts.isEmpty()) null else offset + posts.size
                            )
                        },
                        onFailure = { LoadResult.Error(it) }
                    )
                }
            }
        }.flow.cachedIn(viewModelScope)
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
