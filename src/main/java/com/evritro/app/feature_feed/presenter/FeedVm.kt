package com.evritro.app.feature_feed.presenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.profile.state.BaseViewModel
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_feed.domain.model.FeedItem
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_feed.domain.usecase.DeletePostUseCase
import com.evritro.app.feature_feed.domain.usecase.GetFollowingLiveStreamersUseCase
import com.evritro.app.feature_feed.domain.usecase.GetPagedFeedUseCase
import com.evritro.app.feature_feed.domain.usecase.RemoveCachedFeedItemUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostAmbassadorChoiceUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostFavoriteUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostReactionUseCase
import com.evritro.app.talbelor.domain.GetPostUseCase
import com.evritro.app.feature_tops.domain.usecase.GetTopIndexUseCase
import feed.ClearHeaderState
import feed.DefaultTitleBarState
import app.feed.ErrorState
import app.feed.FeedState
import app.feed.HeaderState
import feed.LoadingState
import app.feed.TextState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.userdata.ProviderWrapper

/**
 * Each instance serves one feed type, read from saved state when the view model is created.
 */
class FeedVm(
	handle: SavedStateHandle,
	resourceProvider: ResourceProvider,
	private val preferences: SharedPreferenceManager,
	loadAdsUseCase: LoadAdsUseCase,
	private val getPagedFeedUseCase: GetPagedFeedUseCase,
	private val setPostReactionUseCase: SetPostReactionUseCase,
	private val setPostFavoriteUseCase: SetPostFavoriteUseCase,
	private val setPostAmbassadorChoiceUseCase: SetPostAmbassadorChoiceUseCase,
	private val getTopIndexUseCase: GetTopIndexUseCase,
	private val getFollowingLiveStreamersUseCase: GetFollowingLiveStreamersUseCase,
	val removeCachedFeedItemUseCase: RemoveCachedFeedItemUseCase,
	private val toggleBlockUserUseCase: ToggleBlockUserUseCase,
	private val userDataProvider: ProviderWrapper,
	private val deletePostUseCase: DeletePostUseCase,
	private val getPostUseCase: GetPostUseCase
) : BaseViewModel<FeedState>(
	FeedState(
		true,
		DefaultTitleBarState,
		ClearHeaderState,
		PagingData.empty<FeedItem>()
	)
) {

	private var feedType: FeedType? = null
	private var feedJob: Job? = null
	var notSafeContentAllowed = false

	init {
		// A missing "feedType" gives null, which falls to the empty else branch, so no title or
		// header is set.
		val type = handle.get<FeedType>("feedType")
		feedType = type
		// Starts from the stored preference, defaulting to false. The flow below keeps it current
		// while viewModelScope is alive.
		notSafeContentAllowed = preferences.preferences.getBoolean("notSafeContentAllowed", false)
		when (type) {
			is FeedType.UserFeed -> {

				updateState(
					titleBarState = TextState(),
					headerState = ClearHeaderState
				)
			}
			is FeedType.FavoritesFeed -> {
				updateState(
					titleBarState = TextState(),
					headerState = ClearHeaderState
				)
			}
			is FeedType.CategoryFeed -> {
				getCategories(type)
			}
			is FeedType.RatingFeed -> {
				val ratingType = type.ratingType
				val label = resourceProvider.getString(ratingType.labelRes)
				updateState(
					titleBarState = TextState(label)
				)
			}
			is FeedType.RegularFeed -> {
				// A failure loading live streamers is reported through onError rather than thrown.
				launch {
					getFollowingLiveStreamersUseCase().onFailure { onError(it) }
				}
				updateState(
					titleBarState = LoadingState(true)

				)
			}
			is FeedType.RandomFeed -> {
				updateState(
					titleBarState = TextState(),
					headerState = ClearHeaderState
				)
			}
			is FeedType.AmbassadorsFeed -> {
				val label = resourceProvider.getString(2132017192)
				updateState(
					titleBarState = TextState(label)
				)
			}
			else -> {}
		}

		preferences.notSafeContentAllowedFlow()
			.onEach { allowed -> notSafeContentAllowed = allowed }
			.launchIn(viewModelScope)
	}

	fun onError(e: Throwable) {
		// Exceptions without a message still produce a non-empty error text.
		sendEvent(ErrorState(e.message ?: "Unknown Error (Feed)"))
	}

	/**
	 * A null argument keeps the current value, so no state field can be cleared to null here.
	 */
	fun updateState(
		isLoading: Boolean? = null,
		titleBarState: HeaderState? = null,
		headerState: HeaderState? = null,
		pagingData: PagingData<FeedItem>? = null
	) {
		mutateState { state ->
			state.copy(
				isLoading = isLoading ?: state.isLoading,
				titleBarState = titleBarState ?: state.titleBarState,
				headerState = headerState ?: state.headerState,
				pagingData = pagingData ?: state.pagingData
			)
		}
	}

	fun getCategories(feed: FeedType.CategoryFeed) {
		launch {
			getTopIndexUseCase(feed).onFailure { onError(it) }
		}
		// This is set right away, without waiting for the launched top index request.
		updateState(titleBarState = LoadingState(false))
	}

	fun requestFeed(feedType: FeedType) {
		// While a collection is running, any new request is ignored, even one for a different feed
		// type.
		if (feedJob?.isActive == true) {
			return
		}
		// Old pages are cleared and loading shown before the new collection starts.
		updateState(
			isLoading = true,
			pagingData = PagingData.empty<FeedItem>()
		)

		// Each emitted page turns loading off and replaces the paging data.
		feedJob = launch {
			getPagedFeedUseCase(feedType).collect(
				FeedPagingCollector(
					FlowCollector { pagingData -> updateState(isLoading = false, pagingData = pagingData) },
					this@FeedVm
				)
			)
		}
	}
}
