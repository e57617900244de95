/*
 * Hands a profile's post pages to the gallery screen, passing the use case's flow through cachedIn
 * so the loaded pages are kept while the view model lives.
 */
package app.profile.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.paging.IndexedData
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_profile.domain.usecase.GetProfilePostsPagesUseCase
import kotlinx.coroutines.flow.Flow

/**
 * There is no no-arg constructor, so a factory or injector has to supply the use case.
 */
class ProfileGalleryViewModel(
    private val getProfilePostsPagesUseCase: GetProfilePostsPagesUseCase
) : ViewModel() {

    /**
     * Pages the profile tab's posts, each paired with its absolute position in the feed.
     */
    fun useCase(feed: FeedType.UserFeed): Flow<PagingData<IndexedData<Post>>> =
        getProfilePostsPagesUseCase(feed).cachedIn(viewModelScope)
}
