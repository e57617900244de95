/*
 * Drives the feed screen. Init reads the feed type from saved state, sets the title bar and header
 * for that type, and follows the preference flow for the content flag. requestFeed collects the
 * paged feed through FeedPagingCollector into state. The action methods run use cases against the
 * current feedType and report failures as ErrorState events. feedType, feedJob and
 * notSafeContentAllowed are shared across these paths.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.R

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
import feed.FeedEvent
import com.evritro.app.common.models.domain.Post
import app.analytics.AnalyticsLogger
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import app.paging.IndexedData
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import feed.DefaultTitleBarState
import app.feed.ErrorState
import app.feed.FeedState
import app.feed.HeaderState
import feed.LoadingState
import app.feed.TextState
import app.feed.Categories
import app.feed.LiveStreamers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.userdata.ProviderWrapper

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
) : BaseViewModel<FeedState, FeedEvent>(
	FeedState(
		true,
		DefaultTitleBarState,
		ClearHeaderState,
		PagingData.empty<FeedItem>()
	)
) {

	/**
	 * Set in init, by setFeedType and when a feed flow starts. Favorites, ambassador choice,
	 * report and delete return early while it is null. getPostAndUpdateCache falls back to
	 * RegularFeed instead.
	 */
	private var feedType: FeedType? = null
	/**
	 * Holds the running feed collection so that requestFeed can refuse to start a second one.
	 */
	private var feedJob: Job? = null
	/**
	 * Read from preferences at start, then replaced by each value of the preference flow.
	 * mapToPostItem and FeedPagingCollector read it when building items.
	 */
	var notSafeContentAllowed = false

	init {
		// When the key is absent, type is null, the else branch runs and the initial state is
		// kept.
		val type = handle.get<FeedType>("feedType")
		feedType = type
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
				// The title bar shows loading at once. The live streamers header appears only
				// after the call succeeds; a failure becomes an error event.
				launch {
					getFollowingLiveStreamersUseCase().onSuccess {
						updateState(headerState = LiveStreamers(it))
					}.onFailure { onError(it) }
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
				val label = resourceProvider.getString(R.string.ambassadors_feed_title)
				updateState(
					titleBarState = TextState(label)
				)
			}
			else -> {}
		}

		// A null emission counts as false because of the equality check against true.
		preferences.notSafeContentAllowedFlow
			.onEach { allowed -> collectAmbassadorFlag(allowed == true) }
			.launchIn(viewModelScope)
	}

	fun onError(e: Throwable) {
		// Falls back to a fixed message when the throwable has none.
		sendEvent(ErrorState(e.message ?: "Unknown Error (Feed)"))
	}

	/**
	 * A null argument keeps the current value, so this cannot set a field back to null. topContent
	 * wins over headerState: passing headerState X and topContent Y sets Y.
	 */
	fun updateState(
		isLoading: Boolean? = null,
		titleBarState: HeaderState? = null,
		headerState: HeaderState? = null,
		pagingData: PagingData<FeedItem>? = null,
		restartFeed: Boolean? = null,
		topContent: HeaderState? = null,
	) {
		mutateState { state ->
			state.copy(
				loading = isLoading ?: state.loading,
				titleBarState = titleBarState ?: state.titleBarState,
				headerState = topContent ?: headerState ?: state.headerState,
				pagedData = pagingData ?: state.pagedData,
				restartFeed = restartFeed ?: state.restartFeed,
			)
		}
	}

	/**
	 * The loading title is set synchronously, before the top index call returns. On success the
	 * categories header and restartFeed true are set together; on failure only the error event is
	 * sent.
	 */
	fun getCategories(feed: FeedType.CategoryFeed) {
		launch {
			getTopIndexUseCase().onSuccess {
				// The feed screen starts a category feed only on a restart with the categories shown.
				updateState(headerState = Categories(feed.category, it.topCategories), restartFeed = true)
			}.onFailure { onError(it) }
		}
		updateState(titleBarState = LoadingState(false))
	}

	fun requestFeed(feedType: FeedType) {
		// While a collection is active, a new request returns at once without touching state, even
		// for a different feed type.
		if (feedJob?.isActive == true) {
			return
		}
		// Clearing the paging data first keeps the old feed's items from showing under the loading
		// indicator.
		updateState(
			isLoading = true,
			pagingData = PagingData.empty<FeedItem>()
		)

		// Each page received sets loading to false along with the new paging data.
		feedJob = launch {
			feedFlow(feedType).collect(
				FeedPagingCollector(
					FlowCollector { pagingData -> updateState(isLoading = false, pagingData = pagingData) },
					this@FeedVm
				)
			)
		}
	}

	/** The running feed collection; cancelled by the screen when the category changes. */
	val scrollJob: Job? get() = feedJob

	fun setFeedType(type: FeedType) {
		feedType = type
	}

	fun getCurrentUser() = userDataProvider.source.get()

	/**
	 * restartFeed is reset to false before the request, so a later true is again a change in
	 * state.
	 */
	fun loadFeed(type: FeedType) {
		updateState(restartFeed = false)
		requestFeed(type)
	}

	/**
	 * Only user, random and ambassador feeds pass a start position; the others pass null.
	 */
	private fun feedFlow(type: FeedType): Flow<PagingData<FeedItem>> =
		getPagedFeedUseCase.invoke(type, when (type) {
			is FeedType.UserFeed -> type.position
			is FeedType.RandomFeed -> type.position
			is FeedType.AmbassadorsFeed -> type.position
			else -> null
		})
			// Keeps the current feed type when the collection starts
			.onStart { feedType = type }
			// Turns IndexedData<Post> into feed items
			.map { pagingData ->
				pagingData.map<IndexedData<Post>, FeedItem> { mapToPostItem(it) }
			}
			.cachedIn(viewModelScope)

	/**
	 * Captures the content flag and the ambassador status at mapping time.
	 */
	private fun mapToPostItem(it: IndexedData<Post>): FeedItem.PostItem {
		return FeedItem.PostItem(
			it.index,
			it.data,
			notSafeContentAllowed,
			preferences.isAmbassador()
		)
	}

	/**
	 * Stores the flag, then rewrites every post item already in state. Other items stay unchanged.
	 */
	private fun collectAmbassadorFlag(flag: Boolean) {
		notSafeContentAllowed = flag
		updateState(pagingData = state.pagedData.map {
			when (it) {
				is FeedItem.PostItem -> it.copy(notSafeContentAllowed = flag)
				else -> it
			}
		})
	}

	fun setPostReaction(post: Post, reaction: Post.Reaction) {
		launch {
			// The analytics event is logged only on success, named from the reaction, for example
			// REACTION||LIKE, with the post id.
			setPostReactionUseCase(feedType, post, reaction).onSuccess {
				AnalyticsLogger.logEvent("REACTION||${reaction.name}", post.id)
			}.onFailure(::onError)
		}
	}

	fun toggleFavorites(postId: String) {
		launch {
			val currentFeed = feedType ?: return@launch
			setPostFavoriteUseCase(currentFeed, postId).onFailure(::onError)
		}
	}

	fun toggleAmbassadorChoice(postId: String) {
		launch {
			val currentFeed = feedType ?: return@launch
			setPostAmbassadorChoiceUseCase(currentFeed, postId).onFailure(::onError)
		}
	}

	fun getPostAndUpdateCache(postId: String) {
		launch {
			val currentFeed = feedType ?: FeedType.RegularFeed
			// The returned value is not used and failures are not reported.
			getPostUseCase(currentFeed, postId)
		}
	}

	fun onBlock(photographerId: String) {
		launch {
			// ActionDone carries 0 after a successful block.
			toggleBlockUserUseCase(photographerId).onSuccess { sendEvent(FeedEvent.ActionDone(0)) }
				.onFailure(::onError)
		}
	}

	fun onReport(postId: String) {
		launch {
			val currentFeed = feedType ?: return@launch
			// Removes cached items whose id equals postId. ActionDone is sent afterwards
			// regardless of the use case's result.
			removeCachedFeedItemUseCase(currentFeed) { it.id == postId }
			sendEvent(FeedEvent.ActionDone(0))
		}
	}

	fun deletePost(postId: String) {
		launch {
			val currentFeed = feedType ?: return@launch
			deletePostUseCase(currentFeed, postId).onSuccess {
				// ActionDone carries the use case's value, or 0 when it is null.
				sendEvent(FeedEvent.ActionDone(it ?: 0))
			}.onFailure(::onError)
		}
	}
}
