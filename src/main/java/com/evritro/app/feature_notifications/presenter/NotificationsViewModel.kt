package com.evritro.app.feature_notifications.presenter

import androidx.annotation.StringRes
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import app.notifications.FeedItem
import app.notifications2.ErrorEffect
import app.notifications2.NotificationEffect
import app.notifications2.NotificationsState
import app.notifications2.ShowModelReleaseDialog
import app.profile.state.BaseViewModel
import com.evritro.app.R
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsUseCase
import com.evritro.app.feature_notifications.domain.usecase.MarkNotificationsAsReadUseCase
import com.evritro.app.feature_notifications.domain.usecase.ModelReleaseNotSignedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import notificationcache.NotificationsCache
import resources.ResourceProvider

/**
 * Holds notification screen state. Loading starts as soon as the view model is built, so the
 * screen needs no separate load call.
 */
class NotificationsViewModel(
    val userRepository: ResourceProvider,
    val getNotifications: GetNotificationsUseCase,
    val notificationsCache: NotificationsCache,
    val markNotificationsRead: AcceptEventInvite,
    val getNotificationStatus: MarkNotificationsAsReadUseCase,
    val getBroadcastStatus: FindStreamByIdUseCase,
) : BaseViewModel<NotificationsState, NotificationEffect>(
    // Starts not loading, with paging data over an empty list, so observers have something to
    // render before the first load finishes.
    NotificationsState(false, null, PagingData.empty())
) {

    /** Why a notification could not open its public stream; messageRes is the text shown. */
    enum class StreamRedirectError(@StringRes val messageRes: Int) {
        NOT_EXISTS(R.string.deep_link_stream_not_exists),
        IS_OVER(R.string.deep_link_stream_is_over),
        COMMON(R.string.unknown_error),
    }

    /** The unread notifications seen on screen, sent as read when the timer fires. */
    val seenIds = HashSet<FeedItem>()
    var loadJob: Job? = null
    var job: Job? = null

    val visibleNotifications: MutableSet<FeedItem> get() = seenIds
    var timerJob: Job?
        get() = job
        set(value) {
            job = value
        }

    init {
        // The guard only skips a new load while an earlier one is active.
        if (loadJob?.isActive != true) {
            updateState(isLoading = true)
            loadJob = launch { loadNotificationsCoroutine() }
        }
    }

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /**
     * Clears the loading flag before reporting. A ModelReleaseNotSignedException opens the model
     * release dialog for its event. Any other error becomes a generic ErrorEffect.
     */
    fun onLoadError(e: Throwable) {
        updateState(isLoading = false)
        if (e is ModelReleaseNotSignedException) {
            sendEvent(ShowModelReleaseDialog(e.eventId))
        } else {
            sendEvent(ErrorEffect(e))
        }
    }

    /**
     * Resolves the error's string resource and wraps it in an Exception, so redirect failures
     * reach the UI as the same ErrorEffect as load failures.
     */
    fun mapStreamRedirectError(error: StreamRedirectError): ErrorEffect =
        ErrorEffect(Exception(userRepository.getString(error.messageRes)))

    // Null arguments keep the current values, except signingNotificationId which is always replaced.
    fun updateState(
        isLoading: Boolean? = null,
        signingNotificationId: String? = null,
        notifications: PagingData<FeedItem>? = null,
    ) {
        val lambda = UpdateStateLambda(isLoading, signingNotificationId, notifications)
        mutateState { lambda(it) }
    }

    fun updateLoading(isLoading: Boolean) = updateState(isLoading = isLoading)

    /**
     * The co-authorship request counter kept by the repository heads the list; without one the
     * pages pass through unchanged.
     */
    fun mapNotifications(pagingData: PagingData<FeedItem>): PagingData<FeedItem> {
        val header = notificationsCache.value.coAuthWaitingConfirmationCache ?: return pagingData
        return pagingData.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, header)
    }

    fun acceptStreamInvite(eventId: String) {
        updateState(isLoading = true)
        launch { acceptStreamInviteCoroutine(eventId) }
    }

    fun tryRedirectToPublicStream(eventId: String) {
        launch { tryRedirectToPublicStreamCoroutine(eventId) }
    }

    /** Sends the seen notifications as read after 3 s. */
    fun createTimer(): Job = launch { createTimerCoroutine() }
}
