package com.evritro.app.feature_feed.presenter

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.adapters.CategoryChipAdapter
import com.evritro.app.common.presenter.chat.SharedChatViewState
import com.evritro.app.R
import com.evritro.app.common.analytics.Analytics.ShareItemType
import com.evritro.app.common.analytics.Analytics.ShareWay
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.presenter.chat.SharedChatViewModel
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewModel
import com.evritro.app.common.utils.extensions.loadIconRes as changeImage
import com.evritro.app.common.utils.extensions.handleState as collectWithLifecycle
import com.evritro.app.common.utils.extensions.launchImmediate as launchWithLifecycle
import com.evritro.app.common.utils.extensions.setVisibleIf as setVisible
import com.evritro.app.common.utils.extensions.showToast as showError
import com.evritro.app.common.utils.extensions.showPostMenu
import com.evritro.app.common.utils.extensions.buildPostLink
import com.evritro.app.feature_ambassadors_choice.domain.AmbassadorsConfig
import com.evritro.app.feature_feed.domain.model.FeedType
import databinding.FragFeedBinding
import app.feed.Categories
import app.feed.ErrorState
import app.feed.FeedClickListener
import feed.FeedEvent
import app.feed.FeedFragArgs
import feed.FeedItemCallback
import app.feed.FeedState
import app.feed.HeaderState
import app.feed.ListDiffCallback
import app.feed.LiveStreamers
import app.feed.OnAmbassadorChoiceClick
import app.feed.OnAmbassadorChoiceListClick
import app.feed.OnCategoryClick
import app.feed.OnChangeNotSafeContentSettingClick
import app.feed.OnCommentsClick
import app.feed.OnFavoriteClick
import app.feed.OnMenuClick
import app.feed.OnNameClick
import app.feed.OnPromotersClick
import app.feed.OnReaction
import app.feed.OnShareClick
import app.feed.OnUserClick
import feed.RefreshEvent
import app.feed.TextState
import app.feed.ToAmbassadorsChoiceFrag as ToAmbassadorsChoiceAction
import app.feed.ToLiveStreams
import app.feed.ToProfileFrag as ToProfileAction
import app.feed.ToStreamPromoters
import feed.ViewEvent
import jobs.cancelSafely
import kotlinx.coroutines.flow.asStateFlow
import links.LinkOpener
import navigation.ToReport
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewState
import kotlinx.coroutines.flow.filterIsInstance
import app.stream.ConnectionLiveStream
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import results.MenuResultListener
import share.shareLink
import app.presenter.handlers.MultiTypeAdapter
import timber.log.Timber

class FeedFrag : StateEventFragment<FeedState, FeedEvent, FeedVm>(R.layout.frag_feed) {

    private val binding by viewBinding(FragFeedBinding::bind)

    override val viewModel: FeedVm by lazy { getViewModel<FeedVm>() }

    private val sharedChatViewModel by activityViewModel<SharedChatViewModel>()
    private val sharedNotificationsViewModel by activityViewModel<SharedNotificationsViewModel>()

    private val navArgs: FeedFragArgs by navArgs()

    private val streamersAdapter = MultiTypeAdapter(2) { streamer: ConnectionLiveStream ->
        navigateToStream(streamer.streamId)
    }
    private val categoriesAdapter = CategoryChipAdapter(checkable = true, listener = ::setCategory)

    private val postAdapter = PostAdapter(::handleFeedItemEvent)

    override fun sendScreenAnalyticsEvent() {
        // The second analytics value depends on the feed type: the category name, the rating type
        // name or the user id, and null for the rest.
        val category: String? = when (val type = navArgs.feedType) {
            is FeedType.CategoryFeed -> type.category
            is FeedType.RegularFeed -> null
            is FeedType.RandomFeed -> null
            is FeedType.RatingFeed -> type.ratingType.name
            is FeedType.FavoritesFeed -> null
            is FeedType.UserFeed -> type.userId
            is FeedType.AmbassadorsFeed -> null
        }
        // The screen name is the feed type's simple class name, for example "CategoryFeed".
        AnalyticsLogger.logScreenView(this, navArgs.feedType::class.java.simpleName, category)
    }

    private fun navigateToStream(streamId: String) {
        findNavController().navigate(
            ToLiveStreams(streamId = streamId, userId = null),
        )
    }

    override fun onEvent(event: FeedEvent) {
        when (event) {
            is ErrorState -> showError(event.message)
            is RefreshEvent -> {
                postAdapter.refresh()
            }
            else -> Unit
        }
    }

    override fun onStateChanged(state: FeedState) {
        // Both header holders are hidden first so that only the one matching the current header
        // type is shown. Any other header type leaves both hidden.
        with(binding.includeHeader) {
            iconsHolderLl.setVisible(false, true)
            titleTextHolderLl.setVisible(false, true)

            when (val header = state.header) {
                !is TextState -> with(binding.includeHeader) {
                    iconsHolderLl.setVisible(true, true)
                    chatIv.setVisible(header.showChat, true)
                    broadcastIv.setVisible(true, true)
                    notificationsIv.setVisible(true, true)
                }

                is TextState -> with(binding.includeHeader) {
                    titleTextHolderLl.setVisible(true, true)
                    backIv.setVisible(header.showBack, true)
                    broadcastIv.setVisible(header.showBroadcast, true)
                    titleTv.text = header.text
                }

                else -> Unit
            }
        }

        // The two top rows are hidden first, so at most one of them is visible after each state
        // change.
        binding.streamersRv.setVisible(false, true)
        binding.categoryRv.setVisible(false, true)
        when (val topContent = state.topContent) {
            is LiveStreamers -> {
                binding.streamersRv.setVisible(true, true)
                val list = topContent.list
                @Suppress("UNCHECKED_CAST") val items = streamersAdapter.items as ArrayList<Any>
                // The diff must be calculated against the old items before they are replaced. The
                // updates are dispatched after the swap, so the adapter sees the new list when it
                // rebinds.
                val diffResult = DiffUtil.calculateDiff(ListDiffCallback(0, items, list))
                items.clear()
                items.addAll(list)
                diffResult.dispatchUpdatesTo(streamersAdapter)
            }

            is Categories -> {
                binding.categoryRv.setVisible(true, true)
                val list = topContent.list
                categoriesAdapter.submitCategories(list)
                topContent.selected
                    ?.let { selected: String ->
                        val oldIndex: Int = categoriesAdapter.categories.indexOf(categoriesAdapter.selectedCategory)
                        val newIndex: Int = categoriesAdapter.categories.indexOf(selected)
                        categoriesAdapter.selectedCategory = selected
                        categoriesAdapter.notifyItemChanged(oldIndex)
                        categoriesAdapter.notifyItemChanged(newIndex)
                    }

                // A restart is only acted on while categories are shown, and it loads the feed for
                // the selected category.
                if (state.restartFeed) {
                    startFeed(topContent.selected)
                }
            }

            else -> Unit
        }

        // Each state change starts a new submission of the state's paging data.
        launchWithLifecycle(null) {
            try {
                postAdapter.submitData(state.pagingData)
            } catch (e: RuntimeException) {
                // on failure, reset the list with empty data and submit the feed again
                Timber.tag("FeedFrag").e("postAdapter, RuntimeException $e")
                e.printStackTrace()
                postAdapter.submitData(PagingData.empty())
                postAdapter.submitData(state.pagingData)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.includeHeader) {
            backIv.setOnClickListener(FeedClickListener(this@FeedFrag, 0))
            logoIv.setOnClickListener(FeedClickListener(this@FeedFrag, 1))
            searchIv.setOnClickListener(NavigateToSearchListener(this@FeedFrag))
            broadcastIv.setOnClickListener(FeedClickListener(this@FeedFrag, 2))
            chatIv.setOnClickListener(FeedClickListener(this@FeedFrag, 3))
            notificationsIv.setOnClickListener(FeedClickListener(this@FeedFrag, 4))
            profileIv.setOnClickListener(FeedClickListener(this@FeedFrag, 5))

            chatIv.changeImage(R.drawable.open_message_ic, false)
            notificationsIv.changeImage(R.drawable.bell_open_ic, false)
        }

        collectWithLifecycle(sharedChatViewModel.stateHolder.stateFlow.asStateFlow(), ::bindChatsIndicator)
        launchWithLifecycle(Lifecycle.State.STARTED) {
            sharedChatViewModel.checkUnreadMessagesStatus()
        }
        collectWithLifecycle(
            sharedNotificationsViewModel.state.sharedFlow.filterIsInstance<SharedNotificationsViewState>(),
            ::bindNotificationsIcon,
        )
        launchWithLifecycle(Lifecycle.State.STARTED) {
            sharedNotificationsViewModel.checkNotificationsStatus()
        }

        binding.streamersRv.adapter = streamersAdapter
        binding.categoryRv.adapter = categoriesAdapter
        binding.eventsList.run {
            adapter = postAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // A category feed does not start here. It waits for a category to be selected, and
        // startFeed returns early for it without one.
        if (navArgs.feedType !is FeedType.CategoryFeed) {
            startFeed(category = null)
        }
    }

    private fun startFeed(category: String?) {
        // This is captured by the load-state listener below so that the start-position scroll
        // happens only once for this call.
        var startPosition = false
        var type = navArgs.feedType
        // A category feed with no category has nothing to load.
        if (type is FeedType.CategoryFeed && category == null) return
        // A category argument always overrides the navigation feed type.
        if (category != null) {
            type = FeedType.CategoryFeed(category)
        }

        // The view model's scrollJob is only cancelled when switching category. Other feed types
        // leave it running.
        if (category != null) {
            viewModel.scrollJob.cancelSafely()
        }
        viewModel.loadFeed(type)
        if (type is FeedType.CategoryFeed) {
            binding.eventsList.scrollToPosition(0)
        }
        // Only the random, user and ambassadors feeds carry a start position. Every other feed
        // starts at the top.
        val pageNumber: Int? = if (type is FeedType.RandomFeed) {
            type.position
        } else if (type is FeedType.UserFeed) {
            type.position
        } else if (type is FeedType.AmbassadorsFeed) {
            type.position
        } else {
            null
        }

        if (pageNumber != null) {
            // scroll once to the requested position after the first items arrive
            val startListenFeedFlowListener: (CombinedLoadStates) -> Unit = { _ ->
                if (postAdapter.itemCount > 0) {
                    if (!startPosition) {
                        startPosition = true
                        // The position is clamped to the last loaded item. For example, position
                        // 50 with 20 items loaded scrolls to index 19.
                        if (pageNumber >= postAdapter.itemCount) {
                            binding.eventsList.scrollToPosition(postAdapter.itemCount - 1)
                        } else {
                            binding.eventsList.scrollToPosition(pageNumber)
                        }
                    }
                }
            }
            postAdapter.addLoadStateListener(startListenFeedFlowListener)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    postAdapter.removeLoadStateListener(startListenFeedFlowListener)
                }
            })
        }
    }

    private fun handleFeedItemEvent(event: FeedItemCallback) {
        when (event) {
            is FeedEvent -> when (event) {
                is OnUserClick -> navigateToProfile(event.userId)

                is OnCommentsClick -> navigateToPostComments(event.post)

                is OnMenuClick -> {
                    val post = event.post
                    // the menu depends on whether the post belongs to the current user
                    val isMyPost = viewModel.getCurrentUser()
                        .map { it.id == post.photographer.id }
                        .getOrNull()
                    if (isMyPost != null) {
                        if (isMyPost) {
                            openMyPostMenu(post.id)
                        } else {
                            openPostMenu(post.id, post.photographer.id)
                        }
                    }
                }

                is OnReaction -> viewModel.setPostReaction(event.post, event.reaction)

                is OnFavoriteClick -> viewModel.toggleFavorites(event.post.id)

                is OnShareClick -> {
                    val post = event.post
                    AnalyticsLogger.logShare(ShareItemType.POST, ShareWay.BY_SHARE, post.id)
                    // With no attached activity the share sheet is skipped, but the share has
                    // already been logged.
                    activity?.let { activity ->
                        val link = buildPostLink(post.id)
                        val title = getString(R.string.share_post_title)
                        val text = getString(R.string.share_text)
                        activity.shareLink(link, title, text)
                    }
                }

                is OnNameClick -> navigateToProfile(event.userId)

                is OnCategoryClick -> setCategory(event.category)

                is OnPromotersClick -> with(event.post) {
                    findNavController().navigate(
                        ToStreamPromoters(streamTitle, promoters)
                    )
                }

                is OnChangeNotSafeContentSettingClick -> {
                    // This opens the appearance screen with notSafeContentAllowed preset to false.
                    findNavController().navigate(
                        R.id.nav_appearance_result,
                        bundleOf("notSafeContentAllowed" to false),
                    )
                }

                is OnAmbassadorChoiceClick -> viewModel.toggleAmbassadorChoice(event.post.id)

                is OnAmbassadorChoiceListClick -> {
                    findNavController().navigate(ToAmbassadorsChoiceAction(AmbassadorsConfig(event.ambassadorChoices)))
                }

                else -> Unit
            }

            else -> Unit
        }
    }

    private fun navigateToPostComments(post: Post) {
        // reload the post once the comments screen reports back
        setFragmentResultListener("BACK_RESULT_HANDLE") { _, _ ->
            viewModel.getPostAndUpdateCache(post.id)
            // The result is cleared after use so that a stored result cannot trigger a second
            // reload.
            clearFragmentResult("BACK_RESULT_HANDLE")
        }
        findNavController().navigate(
            R.id.to_comments_frag,
            bundleOf("postId" to post.id, "postPublisherId" to post.photographer.id),
        )
    }

    private fun openMyPostMenu(postId: String) {
        val onCopyLink = { onCopyLink(postId) }
        val onDelete = { onDelete(postId) }
        val myPostMenuFrag = MyPostMenuFrag()
        myPostMenuFrag.show(childFragmentManager, myPostMenuFrag.tag)
        // The listener is bound to viewLifecycleOwner, so it is dropped when this view is
        // destroyed. The menu's result arrives later, so registering after show still receives it.
        childFragmentManager.setFragmentResultListener(
            "MY_POST_MENU_RESULT",
            viewLifecycleOwner,
            MenuResultListener(onCopyLink, onDelete, this, 9),
        )
    }

    private fun openPostMenu(postId: String, publisherId: String) {
        showPostMenu(
            { onCopyLink(postId) },
            { onReport(postId) },
            { onBlock(publisherId) },
        )
    }

    private fun bindNotificationsIcon(notificationsBellIconData: SharedNotificationsViewState) {
        // A closed bell marks new notifications, and an open bell means there are none.
        val bellIcon = if (notificationsBellIconData.hasNewNotifications) {
            R.drawable.bell_closed_ic
        } else {
            R.drawable.bell_open_ic
        }
        binding.includeHeader.notificationsIv.changeImage(bellIcon, true)
    }

    private fun bindChatsIndicator(showFlag: SharedChatViewState) {
        // A closed envelope marks unread messages, and an open one means there are none.
        val chatIcon = if (showFlag.hasUnreadMessages) {
            R.drawable.closed_message_ic
        } else {
            R.drawable.open_message_ic
        }
        binding.includeHeader.chatIv.changeImage(chatIcon, true)
    }

    private fun onBlock(photographerId: String) {
        viewModel.onBlock(photographerId = photographerId)
    }

    private fun onCopyLink(postId: String) {
        AnalyticsLogger.logShare(ShareItemType.POST, ShareWay.BY_LINK, postId)
        // Copying is skipped when the fragment has no activity, but the share is still logged.
        this@FeedFrag.activity?.let { activity ->
            LinkOpener.copyLink(activity, buildPostLink(postId))
        }
    }

    private fun onDelete(postId: String) {
        viewModel.deletePost(postId = postId)
    }

    private fun onReport(postId: String) {
        return findNavController().navigate(ToReport(postId, null, null, null))
    }

    fun navigateToProfile(userId: String) {
        findNavController().navigate(ToProfileAction(userId))
    }

    fun setCategory(category: String) {
        // Every category pick is logged as a screen view of a category feed.
        AnalyticsLogger.logScreenView(this, FeedType.CategoryFeed::class.java.simpleName, category)
        when (val topContent = viewModel.currentState.topContent) {
            is Categories -> {
                // The selection is kept only if the category is in the current list. For example,
                // a category missing from the list gives a null selection.
                val clearedSelected = topContent.list.contains(category).takeIf { it }?.run { category }
                viewModel.updateState(
                    restartFeed = true,
                    topContent = Categories(selected = clearedSelected, list = topContent.list),
                )
            }

            else -> {
                // When categories are not shown, the feed type itself is switched to that category
                // before the restart.
                viewModel.setFeedType(FeedType.CategoryFeed(category = category))
                viewModel.updateState(restartFeed = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listener is bound to the fragment's own lifecycle, not its view, so it survives
        // view recreation.
        parentFragmentManager?.setFragmentResultListener("reportResult", this, ReportResultListener(this))
    }
}
