/*
 * Runs app-wide startup work and deep-link handling for the main screen, exposing a loading flag
 * as state and navigation or error events to observers. At construction it requests notification
 * permission, tags Sentry with the current profile and uploads pending frames. redirectToStream
 * looks up a stream by id and maps its type and status to a navigation event or a localized error,
 * raising the loading flag around the lookup. checkUserIsBlocked logs the user out when the launch
 * check reports a block, and pauseApp reports the exit. All asynchronous work goes through the
 * inherited launch.
 */
package com.evritro.app.feature_main

import app.profile.state.BaseViewModel
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.R
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_broadcast.domain.usecase.UploadPendingFramesUseCase
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_tracking.domain.usecase.TrackExitApp
import com.evritro.app.feature_tracking.domain.usecase.TrackLaunchApp
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.launch
import app.navigation.events.Error as ErrorState
import app.navigation.events.LogoutEvent
import app.navigation.events.MainLoadingState
import app.navigation.events.NavigateToPrivateEventDetails
import app.navigation.events.NavigateToPublicStream
import app.navigation.events.NavigationEvent
import app.navigation.events.RequestNotificationPermission
import resources.ResourceProvider

/**
 * The settings parameter is not kept as a property; it is only invoked once from init.
 */
class MainViewModel(
    val socketClient: SocketManagerImpl,
    private val broadcastUseCase: FindStreamByIdUseCase,
    private val stringResolver: ResourceProvider,
    private val trackingUseCase: TrackLaunchApp,
    private val analyticsUseCase: TrackExitApp,
    private val authUseCase: LogoutUseCase,
    private val profileUseCase: GetCurrentUserProfile,
    settings: UploadPendingFramesUseCase
) : BaseViewModel<MainLoadingState, NavigationEvent>(MainLoadingState(false)) {

    init {
        sendEvent(RequestNotificationPermission)
        setSentryUserId()
        // Frames left from an interrupted stream are uploaded at start.
        launch { settings() }
    }

    /**
     * Each entry holds the string resource shown to the user. IS_OVER covers both finished and
     * interrupted public streams, and COMMON covers every other case.
     */
    enum class StreamDeepLinkError(val messageRes: Int) {
        NOT_EXISTS(R.string.deep_link_stream_not_exists),
        IS_OVER(R.string.deep_link_stream_is_over),
        COMMON(R.string.stream_failed)
    }

    /**
     * Wraps the resolved text in an Exception so deep-link problems reach the UI through the same
     * ErrorState event as lookup failures.
     */
    private fun showStreamDeepLinkError(error: StreamDeepLinkError) {
        val exception = Exception(stringResolver.getString(error.messageRes))
        setLoading(false)
        sendEvent(ErrorState(exception))
    }

    /**
     * Params:
     *  broadcastId [String] - id post/stream
     */
    fun redirectToStream(broadcastId: String) {
        launch {
            setLoading(true)
            // Loading is cleared in both the success and the failure branch, so the flag drops
            // however the lookup ends.
            broadcastUseCase(broadcastId).fold(
                onSuccess = { event ->
                    setLoading(false)
                    // No post with this id
                    if (event == null) {
                        showStreamDeepLinkError(StreamDeepLinkError.NOT_EXISTS)
                        // If post is private
                    } else if (event.type == StreamEventType.PRIVATE) {
                        sendEvent(NavigateToPrivateEventDetails(event.id))
                    } else if (
                        event.type == StreamEventType.PUBLIC &&
                        event.status == StreamEvent.StreamStatus.RUNNING
                    ) {
                        sendEvent(NavigateToPublicStream(event.id))
                    } else if (
                        event.type == StreamEventType.PUBLIC &&
                        event.status == StreamEvent.StreamStatus.FINISHED
                    ) {
                        showStreamDeepLinkError(StreamDeepLinkError.IS_OVER)
                    } else if (
                        event.type == StreamEventType.PUBLIC &&
                        event.status == StreamEvent.StreamStatus.INTERRUPTED
                    ) {
                        showStreamDeepLinkError(StreamDeepLinkError.IS_OVER)
                    } else {
                        showStreamDeepLinkError(StreamDeepLinkError.COMMON)
                    }
                },
                onFailure = {
                    setLoading(false)
                    sendEvent(ErrorState(it))
                }
            )
        }
    }

    /**
     * Check blocked users and log out
     */
    fun checkUserIsBlocked() {
        launch {
            // The user counts as blocked only when the result is exactly true, so null or false
            // leaves the session alone. A failed check is only reported to Sentry.
            trackingUseCase().fold(
                onFailure = {
                    Sentry.captureMessage("MAIN FRAGMENT | launch app check filed: " + it.message)
                },
                onSuccess = { handleULaunchAppResponse(it == true) }
            )
        }
    }

    private fun handleULaunchAppResponse(blocked: Boolean) {
        if (blocked) {
            launch {
                // LogoutEvent is sent whether the logout call succeeds or fails, so a failed
                // server logout still signs the user out locally.
                authUseCase().fold(
                    onFailure = {
                        Sentry.captureMessage("MAIN FRAGMENT | logout filed: " + it.message)
                        sendEvent(LogoutEvent)
                    },
                    onSuccess = { sendEvent(LogoutEvent) }
                )
            }
        }
    }

    /**
     * Tracks the app exit
     */
    fun pauseApp() {
        launch {
            analyticsUseCase()
        }
    }

    private fun setLoading(loading: Boolean) {
        // Replaces the whole state with a fresh MainLoadingState, since the loading flag is its
        // only content.
        mutateState { MainLoadingState(loading) }
    }

    /**
     * Also called from init, so the Sentry scope is filled as soon as the profile loads.
     */
    fun setSentryUserId() {
        launch {
            // If the profile call fails, getOrNull yields null and the let block is skipped,
            // leaving the Sentry scope unchanged.
            profileUseCase()
                .map { it.bio }
                .getOrNull()?.let { bio ->
                    Sentry.configureScope { scope ->
                        scope.user = User().apply {
                            id = bio.id
                            username = bio.userName
                            // Country, ambassador flag and follower count are stored as strings in
                            // the user's extra data.
                            data = mapOf(
                                "country" to bio.country.toString(),
                                "is_ambassador" to bio.isAmbassador.toString(),
                                "followers_count" to bio.followersCount.toString(),
                            )
                        }
                    }
                }
        }
    }
}
