package com.evritro.app.feature_notifications.presenter

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.presenter.chat.SharedChatViewState
import com.evritro.app.common.presenter.chat.UnreadMessagesViewModel
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.launchImmediate
import app.notifications2.*
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragNotificationsBinding
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseError
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseOpenPdfEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderDelegate
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderEvent
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseSigned
import navigation.ToLiveStreamsFrag
import notifications.UntrackedNotification
import notifications.isRead
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permissions.PermissionConsumer
import viewmodels.AdsControlViewModel

/**
 * Shows paged notifications, marks visible unread ones via a view-model timer, and hosts the
 * model-release flow used when accepting stream invites.
 */
class NotificationsFrag : StateEventFragment<NotificationsState, NotificationEffect, NotificationsViewModel>(R.layout.frag_notifications),
    PermissionConsumer by PermissionConsumerDelegate() {

    override val viewModel: NotificationsViewModel by viewModel<NotificationsViewModel>()
    private val sharedChatViewModel: UnreadMessagesViewModel by activityViewModel()
    private val permissionViewModel: AdsControlViewModel by activityViewModel()
    private val modelReleaseViewModel: ModelReleaseProviderViewModel by viewModel<ModelReleaseProviderViewModel>()
    private val modelReleaseDelegate: ModelReleaseProviderDelegate = ModelReleaseProviderDelegate()
    private var pagesUpdatedListener: (() -> Unit)? = null

    override fun onStateChanged(state: NotificationsState) {
        binding.loadingOverScreen.setVisibleIf(state.isLoading, true)
        launchImmediate {
            // submitData suspends, so it runs in a coroutine instead of blocking state rendering.
            adapter.submitData(state.notifications)
        }
    }

    private val binding: FragNotificationsBinding by viewBinding(FragNotificationsBinding::bind)
    /**
     * Adapter clicks only call the view model, and any navigation happens later in onEvent.
     */
    private val adapter = NotificationsAdapter {
        when (it) {
            is AcceptInvite -> viewModel.acceptStreamInvite(it.eventId)
            is GoToPost -> viewModel.sendEvent(NavigateToPost(it.postId))
            is GoToProfile -> viewModel.sendEvent(NavigateToProfile(it.userId))
            is JoinEvent -> {
                when (it.streamEventType) {
                    StreamEventType.PRIVATE -> viewModel.sendEvent(NavigateToEventDetails(it.eventId))
                    StreamEventType.PUBLIC -> {
                        // The overlay is shown before the redirect request, because the redirect
                        // result arrives later as an event.
                        viewModel.updateLoading(true)
                        viewModel.tryRedirectToPublicStream(it.eventId)
                    }
                }
            }

            is ViewPublicEventDetails -> viewModel.sendEvent(NavigateToEventDetails(it.eventId))
            DismissNotificationAction -> viewModel.sendEvent(NavigateBack)
            OpenCoAuthors -> findNavController().navigate(R.id.coAuthorsStreamSessionsFrag)
        }
    }

    override fun onEvent(event: NotificationEffect) {
        when (event) {
            is NavigateToPost -> findNavController().navigate(
                R.id.postDetailsFrag,
                bundleOf("postId" to event.postId)
            )

            is NavigateToProfile -> findNavController().navigate(
                R.id.creatorFrag,
                bundleOf("profileId" to event.profileId)
            )

            is NavigateToEventDetails -> findNavController().navigate(
                R.id.liveStreamDetailsFrag,
                bundleOf("eventId" to event.eventId)
            )

            is ErrorEffect -> showToast(event.exception.message ?: "Unexpected error. 52")
            is NavigateToPublicStream -> findNavController().navigate(ToLiveStreamsFrag(streamId = event.eventId, userId = null))
            NavigateBack -> findNavController().popBackStack()
            NavigateToChats -> findNavController().navigate(R.id.to_chat_rooms)
            is ShowModelReleaseDialog -> showModelReleaseDialog(event.eventId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPermissionConsumer(permissionViewModel, false)
        // The fragment itself is passed as the PermissionConsumer, and that consumer is set up on
        // the line above.
        initModelReleaseProvider(this, modelReleaseViewModel)

        listenEvents(modelReleaseViewModel.events, ::handleModelReleaseEvents)

        binding.run {
            backIv.setOnClickListener { viewModel.sendEvent(NavigateBack) }

            chatIv.loadIconRes(R.drawable.ic_chat, false)
            consumeFlow(sharedChatViewModel.uiState, ::bindChatsIndicator)
            chatIv.setOnClickListener {
                viewModel.sendEvent(NavigateToChats)
            }
            launchImmediate(Lifecycle.State.STARTED) {
                sharedChatViewModel.checkUnreadMessagesStatus()
            }
            recyclerView.adapter = adapter
            swipeRefresh.setOnRefreshListener {
                adapter.refresh()
            }
            // isRefreshing is checked before it is cleared, so the list jumps to the top only
            // after a pull-to-refresh and not after every page load.
            val listener: () -> Unit = {
                if (swipeRefresh.isRefreshing) recyclerView.scrollToPosition(0)
                swipeRefresh.isRefreshing = false
            }
            pagesUpdatedListener = listener
            adapter.addOnPagesUpdatedListener(listener)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The visible range is recomputed on every scroll callback, so the same
                    // notification may be offered more than once.
                    getVisibleElements()
                }
            })
        }
    }

    override fun onDestroyView() {
        pagesUpdatedListener?.let { adapter.removeOnPagesUpdatedListener(it) }
        pagesUpdatedListener = null
        super.onDestroyView()
    }

    // Queues the unread notifications currently on screen and starts the read timer if needed.
    private fun getVisibleElements() {
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = manager.findFirstVisibleItemPosition()
        val lastVisible = manager.findLastVisibleItemPosition()
        // The layout manager reports -1 when no item is laid out, for example on an empty list, so
        // nothing is queued then.
        if (firstVisible > -1) {
            val snapshot = adapter.snapshot()
            // Both bounds are capped at the loaded item count so subList cannot throw when the
            // layout manager reports positions past the loaded items. For example, first 3, last 7
            // and 5 items give subList(3, 5), and the end is last + 1 because subList excludes it.
            val visible = snapshot.items.subList(
                firstVisible.coerceAtMost(adapter.snapshot().items.size),
                (lastVisible + 1).coerceAtMost(adapter.snapshot().items.size)
            )
            // Items already read and UntrackedNotification items are never queued for the read
            // timer.
            val unread = visible.filter { !it.isRead && it !is UntrackedNotification }
            // A timer is started only when none is running and at least one unread item is on
            // screen, so scrolling does not stack timers.
            if (viewModel.timerJob == null && unread.isNotEmpty()) {
                viewModel.timerJob = viewModel.createTimer()
            }
            viewModel.visibleNotifications.addAll(unread)
        }
    }

    private suspend fun bindChatsIndicator(state: SharedChatViewState) {
        binding.chatIv.loadIconRes(
            if (state.hasUnreadMessages) R.drawable.ic_chat_unread
            else R.drawable.ic_chat,
            true
        )
    }

    private suspend fun handleModelReleaseEvents(event: ModelReleaseProviderEvent) {
        when (event) {
            is ModelReleaseSigned -> {
                // A signed model release goes on to accept the invite for that stream event, as
                // the AcceptInvite action does.
                viewModel.acceptStreamInvite(event.event.id)
            }

            is ModelReleaseOpenPdfEvent -> {
                launchDocumentReader(event.uri)
            }

            is ModelReleaseError -> {
                showToast(event.throwable.message ?: "Unexpected error. 52")
            }
        }
    }

    fun Fragment.initModelReleaseProvider(
        permissionConsumer: PermissionConsumer,
        viewModel: ModelReleaseProviderViewModel
    ) {
        with(modelReleaseDelegate) { this@initModelReleaseProvider.initModelReleaseProvider(permissionConsumer, viewModel) }
    }

    fun launchDocumentReader(uri: Uri) {
        modelReleaseDelegate.openPdf(uri)
    }

    fun showModelReleaseDialog(eventId: String) {
        modelReleaseDelegate.showModelReleaseDialog(eventId)
    }
}
