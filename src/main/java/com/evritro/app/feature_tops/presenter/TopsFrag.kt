/*
 * Shows the tops screen: a paged photo grid, a row of category chips and header icons for popular,
 * new, search, notifications, ambassadors and chat. State from the activity-scoped TopsVm arrives
 * in onStateChanged, which hands categories and paging data to the adapters, and error events are
 * shown as toasts. Photo taps come back from the adapter as ViewEvent values, are mapped to a
 * FeedType and open the feed screen. The chat and notification view models switch the header
 * icons, and the grid's load state controls the refresh spinner.
 */
package com.evritro.app.feature_tops.presenter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.adapters.CategoryChipAdapter
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.presenter.chat.SharedChatViewState
import com.evritro.app.common.presenter.chat.UnreadMessagesViewModel
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewModel
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewState
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragTopsBinding
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_tops.domain.model.RatingType
import items.TopPhotoItem
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.tops.ui.ErrorState
import app.tops.ui.ToFeedAction
import app.tops.ui.ToProfileFragAction
import tops.ToUserSearchAction
import tops.TopsSpanSizeLookup
import app.tops.ui.TopsTabClickListener
import app.tops.ui.TopsViewState
import app.tops.ui.ViewEvent
import app.tops.ui.RandomPhotoClick
import app.tops.ui.RatingPhotoClick
import app.tops.ui.AmbassadorChoicePhotoClick
import kotlinx.coroutines.flow.filterIsInstance

class TopsFrag : StateEventFragment<TopsViewState, ErrorState, TopsVm>(R.layout.frag_tops) {
    private val binding by viewBinding(FragTopsBinding::bind)
    /**
     * The grid adapter gets onPhotoClick, so each photo tap returns here as a ViewEvent.
     */
    private val topsAdapter = TopsListAdapter(::onPhotoClick)
    private val collectAmbassadorsAdapter = TopsListAdapter({})

    /**
     * Chips are not checkable; a tap passes the chip's category string straight to
     * navigateToCategoryFeed.
     */
    private val categoriesAdapter = CategoryChipAdapter(
        checkable = false,
        ::navigateToCategoryFeed
    )

    /**
     * Resolved with activityViewModel, so this view model and the two shared ones below belong to
     * the activity and outlive this fragment's view.
     */
    override val viewModel: TopsVm by activityViewModel()
    private val sharedChatViewModel: UnreadMessagesViewModel by activityViewModel()
    private val sharedNotificationsViewModel: SharedNotificationsViewModel by activityViewModel()

    override fun onStateChanged(state: TopsViewState) {
        categoriesAdapter.submitCategories(state.categories)
        consumeFlow(state.posts, topsAdapter::submitData)
        // Any new state turns the spinner off, including the one that follows a pull-to-refresh.
        binding.swipeRefresh.isRefreshing = false

        // Every ambassador post is turned into an empty placeholder item.
        consumeFlow(state.ambassadorsPosts) { pagingData ->
            collectAmbassadorsAdapter.submitData(pagingData.map {
                TopPhotoItem(
                    idRemote = "",
                    isNSFW = false,
                    addBlurFilter = false,
                    ratingType = RatingType.NONE,
                )
            })
        }
    }

    override fun onEvent(event: ErrorState) {
        showToast(event.message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            topsRv.adapter = topsAdapter
            val layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT).apply {
                spanSizeLookup = TopsSpanSizeLookup(this@TopsFrag)
            }
            topsRv.layoutManager = layoutManager
            (topsRv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            categoriesRv.adapter = categoriesAdapter
            // Popular and new pass TopsTabClickListener the index of their feed's action (top
            // rated, recent). Search has no index and navigates on its own.
            popularIv.setOnClickListener(TopsTabClickListener(this@TopsFrag, 0))
            searchIv.setOnClickListener { navigateToSearch() }
            newIv.setOnClickListener(TopsTabClickListener(this@TopsFrag, 4))
            // The bell and the envelope show the new-notifications and unread-messages marks, so they
            // open those screens; the ambassadors icon opens the list of ambassadors.
            notificationsIv.setOnClickListener { findNavController().navigate(R.id.to_notifications) }
            ambassadorsIv.setOnClickListener { findNavController().navigate(R.id.ambassadorsListHolderFrag) }
            chatIv.setOnClickListener { findNavController().navigate(R.id.to_chat_rooms) }
            swipeRefresh.setOnRefreshListener {
                lifecycleScope.launch {
                    // first() reads the grid's current load state once. If a refresh is already
                    // loading, initFeeds is skipped so two reloads do not run at the same time.
                    if (topsAdapter.loadStateFlow.first().refresh !is LoadState.Loading) viewModel.initFeeds()
                }
            }
        }

        // These are the plain icons shown until the shared view models report. bindChatsIndicator
        // and bindNotificationsIcon replace them later.
        binding.chatIv.loadIconRes(R.drawable.action_message, false)
        binding.notificationsIv.loadIconRes(R.drawable.ic_notification, false)

        // The unread-messages result comes back through this state flow, not from the call on the
        // next line.
        handleState(sharedChatViewModel.uiState.flow.asStateFlow(), ::bindChatsIndicator)
        launchImmediate(Lifecycle.State.STARTED) { sharedChatViewModel.checkUnreadMessagesStatus() }

        handleState(
            sharedNotificationsViewModel.state.sharedFlow.filterIsInstance<SharedNotificationsViewState>(),
            ::bindNotificationsIcon
        )
        launchImmediate(Lifecycle.State.STARTED) { sharedNotificationsViewModel.checkNotificationsStatus() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops this collection when the fragment drops below STARTED
                // and starts it again on return. collectLatest drops an update that is still
                // running when a newer load state arrives.
                topsAdapter.loadStateFlow.collectLatest { loadState ->
                    val isListEmpty = topsAdapter.itemCount < 1
                    val isLoading = loadState.refresh is LoadState.Loading
                    // Example: with 0 items and refresh Loading the spinner shows. With 10 items
                    // and refresh Loading it is set to false, so the automatic spinner appears
                    // only while the grid is empty.
                    binding.swipeRefresh.isRefreshing = isListEmpty && isLoading
                }
            }
        }
    }

    private fun bindNotificationsIcon(state: SharedNotificationsViewState) {
        // True selects the accent icon and false the plain one that was set at startup.
        val icon = if (state.hasNewNotifications) R.drawable.ic_notification_accent
        else R.drawable.ic_notification
        binding.notificationsIv.loadIconRes(icon, true)
    }

    private fun bindChatsIndicator(state: SharedChatViewState) {
        // Without unread messages the icon goes back to the same action_message drawable loaded in
        // onViewCreated.
        val icon = if (state.hasUnreadMessages) R.drawable.ic_chat_unread_messages else R.drawable.action_message
        binding.chatIv.loadIconRes(icon, true)
    }

    private fun navigateToCategoryFeed(category: String) {
        findNavController().navigate(ToFeedAction(FeedType.CategoryFeed(category)))
    }

    private fun navigateToProfile(userId: String) {
        findNavController().navigate(ToProfileFragAction(userId))
    }

    private fun onPhotoClick(clickCallback: ViewEvent) {
        // The when has no else branch, so each ViewEvent subtype needs its own case here. The
        // random and ambassador cases pass the clicked index, and the rating case passes the
        // rating type.
        val feedType = when (clickCallback) {
            is RandomPhotoClick -> FeedType.RandomFeed(clickCallback.index)
            is RatingPhotoClick -> FeedType.RatingFeed(clickCallback.ratingType)
            is AmbassadorChoicePhotoClick -> FeedType.AmbassadorsFeed(clickCallback.index)
        }
        findNavController().navigate(ToFeedAction(feedType))
    }

    private companion object {
        const val GRID_SPAN_COUNT = 6
        /**
         * Integer division gives 6 / 3 = 2.
         */
        const val GRID_OTHER_COLUMNS_SIZE = GRID_SPAN_COUNT / 3
        const val GRID_FIRST_COLUM_SIZE = 3
        const val GRID_FIRST_COLUMN_ELEMENTS_COUNT = 2
    }

    private fun navigateToSearch() {
        // The user picked on the search screen comes back as a fragment result.
        setFragmentResultListener("USER_SEARCH_RESULT") { _, bundle ->
            clearFragmentResultListener("USER_SEARCH_RESULT")
            // From API 33 the class-checked getParcelable overload is used. Older versions read an
            // untyped Parcelable, and as? turns anything that is not a User into null.
            val user = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("KEY_USER", User::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_USER") as? User
            }
            // A missing or wrongly typed user leaves the user on this screen and does not open a
            // profile.
            if (user != null) {
                navigateToProfile(user.id)
            }
        }
        findNavController().navigate(ToUserSearchAction())
    }
}
