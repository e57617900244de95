/*
 * Hosts the main screen: a bottom navigation bar and a nested navigation host, whose controller
 * carries every navigation in this class. The lifecycle callbacks pair up around a socket held by
 * the main view model: it connects on resume and disconnects on pause. On start, two flags from
 * the activity-scoped permission view model decide whether the ads notice or the provider profile
 * opens. Events from the main view model, runtime permission results and deep link keys each end
 * in a navigation, a toast or an upload of the messaging token. Permission handling goes to a
 * shared delegate, which is set up in onCreate.
 */
package com.evritro.app.feature_main

import kotlinx.coroutines.Job
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsLogger
import androidx.navigation.fragment.findNavController
import app.utils.restartApp
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evritro.app.R
import com.evritro.app.common.analytics.Analytics.ShareItemType
import com.evritro.app.common.firebase.FirebaseTokenProvider
import com.evritro.app.common.firebase.RemoteConfigHolder
import com.evritro.app.common.firebase.messaging.FirebaseMessagingViewModel
import app.permissions.PermissionConsumer
import app.permissions.PermissionDenied
import app.permissions.PermissionGranted
import app.permissions.PermissionResult
import app.navigation.events.Error as ErrorState
import app.navigation.events.LogoutEvent
import app.navigation.events.NavigateToPrivateEventDetails
import app.navigation.events.NavigateToPublicStream
import app.navigation.events.NavigationEvent as MainViewEvent
import app.navigation.events.RequestNotificationPermission
import app.misc.MiscUtils.launchCoroutine
import com.evritro.app.common.presenter.delegates.PermissionConsumerDelegate
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragMainBinding
import com.evritro.app.feature_payments.presenter.payment.PaymentsViewModel
import io.sentry.Sentry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import navigation.BackNavigation
import navigation.ContentKey
import navigation.FeedItemKey
import navigation.FeedbackViewModel
import navigation.LiveStreamKey
import navigation.ProfileKey
import navigation.ToLiveStreamsFrag
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ads.AdsControlViewModel

class MainFrag : BaseFragment(R.layout.frag_main), PermissionConsumer {

    /**
     * Holds the permission state; the three members below forward to it, so this fragment can
     * serve as a PermissionConsumer.
     */
    private val permissionDelegate = PermissionConsumerDelegate()

    override fun Fragment.initPermissionConsumer(
        viewModel: AdsControlViewModel,
        reportOnDefaultProvider: Boolean
    ) {
        with(permissionDelegate) {
            // with brings the delegate's member extensions into scope, and
            // this@initPermissionConsumer passes the receiving fragment on as their receiver, so
            // the delegate acts on that fragment.
            this@initPermissionConsumer.initPermissionConsumer(viewModel, reportOnDefaultProvider)
        }
    }

    /**
     * Not part of PermissionConsumer; it answers through the delegate's isPermissionGranted for
     * the given fragment.
     */
    fun Fragment.hasPermission(requiredPermission: String): Boolean =
        with(permissionDelegate) {
            this@hasPermission.isPermissionGranted(requiredPermission)
        }

    /**
     * Returns the delegate's flow of results; handleEvent collects it when asking for
     * POST_NOTIFICATIONS.
     */
    override suspend fun runWithPermissions(
        permissions: List<String>
    ): Flow<PermissionResult> =
        permissionDelegate.runWithPermissions(permissions)

    internal var deepLinksJob: Job? = null
    private val mainViewModel by viewModel<MainViewModel>()
    private val permissionViewModel by activityViewModel<AdsControlViewModel>()
    private val firebaseMessagingViewModel by activityViewModel<FirebaseMessagingViewModel>()
    internal val deepLinkViewModel by activityViewModel<FeedbackViewModel>()
    private val paymentViewModel by activityViewModel<PaymentsViewModel>()
    /**
     * Looks up the NavHostFragment inside the container on every read and goes through binding, so
     * it needs the fragment's view to exist.
     */
    internal val navController get() = binding.fragmentContainer.getFragment<NavHostFragment>().navController

    internal val binding by viewBinding(FragMainBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate with the activity-scoped view model and false for
        // reportOnDefaultProvider, before onViewCreated starts listening for the events that
        // request permissions.
        initPermissionConsumer(permissionViewModel, false)
    }

    override fun onPause() {
        super.onPause()

        mainViewModel.apply {
            // pauseApp runs in its own coroutine, so the disconnect below does not wait for it.
            launchCoroutine { pauseApp() }
            socketClient.apply {
                // Only a connection known to be open is disconnected; a null socket or connection
                // counts as closed and is skipped. An Exception from disconnect is reported to
                // Sentry and swallowed.
                if (socket?.connection?.isOpen == true) {
                    try {
                        disconnect()
                    } catch (e: Exception) {
                        Sentry.captureMessage("SOCKET EXCEPTION | MAIN VIEWMODEL disconnect() -> ${e.cause} || ${e.message}")
                    }

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        mainViewModel.apply {
            launchCoroutine { checkUserIsBlocked() }
            socketClient.apply {
                // This is the inverse of the check in onPause: anything but a confirmed open
                // connection, a null socket included, leads to connect. Connect errors are
                // reported the same way.
                if (socket?.connection?.isOpen != true) {
                    try {
                        connect()
                    } catch (e: Exception) {
                        Sentry.captureMessage("SOCKET EXCEPTION | MAIN VIEWMODEL connect() -> ${e.cause} || ${e.message}")
                    }
                }
            }
        }
    }

    // Set when the app goes to the background, so that the next start is a return to the app
    private var leftApp = false

    override fun onStop() {
        super.onStop()
        // The activity falls below STARTED when it is stopped itself, such as when the app goes to
        // the background. If only this fragment stops while the activity stays started, leftApp is
        // false.
        leftApp = !requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    override fun onStart() {
        super.onStart()

        // Read once into a local, since each read of the property repeats the NavHostFragment
        // lookup.
        val navController = navController

        // Back in the app, the ads notice opens, unless the app itself sent the user out (a picker,
        // a permission dialog, a link); that turns only this one off.
        if (leftApp && permissionViewModel.adsEnabled.getAndSet(true)) navController.navigate(R.id.adsInfoFrag)
        // Cleared after each check, so the notice opens at most once for each return.
        leftApp = false

        // One-shot flag: open the provider profile unless it is already shown
        if (permissionViewModel.wasNotificationsPermissionRequested.getAndSet(false)) {
            navController.apply {
                // Navigating while the profile is already the current destination would push a
                // second copy of it onto the back stack.
                val currentDestinationId = currentDestination?.id
                val needsRedirect = currentDestinationId != R.id.providerProfileFrag

                if (needsRedirect) {
                    navigate(R.id.providerProfileFrag)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            bottomNavView.apply {
                // Clearing the background and the icon tint lets each drawable show its own
                // colours instead of the bar's tint.
                background = null
                itemIconTintList = null
                menu.apply {
                    add(0, 0, 0, getString(R.string.profile)).setIcon(R.drawable.ic_nav_profile_normal)
                    add(0, 1, 1, getString(R.string.chat)).setIcon(R.drawable.ic_nav_chats_normal)
                    // Item 2 is an empty, disabled slot with no icon; the listener's else branch
                    // returns false for it.
                    add(0, 2, 2, "").apply {
                        isEnabled = false
                    }
                    add(0, 3, 3, getString(R.string.home)).setIcon(R.drawable.ic_nav_home_normal)
                    add(0, 4, 4, getString(R.string.more)).setIcon(R.drawable.ic_nav_more_normal)
                }
                // The ids matched here are the ones given to add above. Returning true marks the
                // tapped item as selected; false leaves the selection as it was.
                setOnItemSelectedListener {
                    when (it.itemId) {
                        0 -> {
                            navController.navigate(R.id.providerProfileFrag, bundleOf())
                            true
                        }

                        1 -> {
                            navController.navigate(R.id.chatsFrag, bundleOf())
                            true
                        }

                        3 -> {
                            navController.navigate(R.id.homeFrag, bundleOf())
                            true
                        }

                        4 -> {
                            navController.navigate(R.id.moreFrag, bundleOf())
                            true
                        }

                        else -> false
                    }
                }
            }
            // Added after the menu is built, so the listener gets a bar that already holds all
            // five items.
            navController.addOnDestinationChangedListener(
                MainNavDestinationListener(
                    this@MainFrag,
                    bottomNavView
                )
            )
            // Opened by the outer graph's profileFrag action, once the account settings are saved
            if (savedInstanceState == null && arguments?.getBoolean("openProfile") == true) {
                // The null check keeps a recreated view, whose navigation state is restored, from
                // pushing the profile a second time.
                navController.navigate(R.id.providerProfileFrag)
            }

            fab.setOnClickListener {
                navController.navigate(R.id.goLiveFrag)
            }

            // What OnClickHandler's case 12 did: log the click, then open the live streams list
            liveStreamsButton.setOnClickListener {
                AnalyticsLogger.logEvent("STREAMS_BUTTON_CLICK", null)
                navController.navigate(ToLiveStreamsFrag(streamId = null, userId = null))
            }

        }

        // Called on each onViewCreated, so pending purchases are checked again whenever the view
        // is rebuilt.
        paymentViewModel.handlePendingPurchases()

        // The settings are applied before the fetch starts. Neither task is awaited here; both
        // finish in the background.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(RemoteConfigHolder.settings)

        FirebaseRemoteConfig.getInstance().fetchAndActivate()

        // Registered last, after the bar, its listener and the remote config calls are in place.
        listenEvents(mainViewModel.events, ::handleEvent)
    }

    private fun handleEvent(event: MainViewEvent) {
        when (event) {
            LogoutEvent -> {
                // restartApp is called first. Then the parent's controller pops this screen and
                // opens settingsFrag; the ?. chain skips this when there is no activity or parent
                // fragment.
                activity?.restartApp()
                parentFragment?.findNavController()?.apply {
                    popBackStack()
                    navigate(R.id.settingsFrag)
                }
            }

            RequestNotificationPermission -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below
                // that there is nothing to ask for, so the token is fetched and sent at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    launchImmediate(Lifecycle.State.CREATED) {
                        // collectLatest cancels the handling of an earlier result when a newer one
                        // arrives.
                        runWithPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS))
                            .collectLatest(::handlePermissionResult)
                    }
                } else {
                    launchImmediate {
                        FirebaseTokenProvider.getToken()
                            .onSuccess { token ->
                                firebaseMessagingViewModel.updateFirebaseToken(token)
                            }
                    }
                }

            }

            is NavigateToPublicStream -> {
                navController.navigate(
                    ToLiveStreamsFrag(
                        streamId = event.streamId,
                        userId = null
                    )
                )
            }

            is NavigateToPrivateEventDetails -> {
                navController.navigate(R.id.privateShowDetailsFrag, bundleOf("eventId" to event.eventId))
            }

            is ErrorState -> {
                // Falls back to a fixed text when the throwable has no message.
                showToast(event.throwable.message ?: "Unexpected error")
            }

            else -> Unit
        }
    }

    private fun handlePermissionResult(result: PermissionResult) {
        when (result) {
            // Grant leads to the same token fetch and upload as the branch for older API levels. A
            // failed getToken is ignored, since only onSuccess is handled.
            PermissionGranted -> {
                launchImmediate {
                    FirebaseTokenProvider.getToken()
                        .onSuccess { token ->
                            firebaseMessagingViewModel.updateFirebaseToken(token)
                        }
                }
            }

            // A denial ends the flow with no message and no token upload.
            PermissionDenied -> Unit
        }
    }

    /**
     * Each shared-content key logs the open with its initiator before navigating, and the share
     * type passed matches the key's type.
     */
    internal fun handleDeepLink(key: ContentKey) {
        when (key) {
            is FeedItemKey -> {
                AnalyticsLogger.logOpenSharedItem(
                    type = ShareItemType.POST,
                    actionInitiator = key.initiatorId
                )

                navController.navigate(
                    R.id.postDetailsFrag,
                    bundleOf("postId" to key.feedItemId)
                )
            }

            is LiveStreamKey -> {
                AnalyticsLogger.logOpenSharedItem(
                    type = ShareItemType.STREAM,
                    actionInitiator = key.initiatorId
                )

                mainViewModel.apply {
                    // Streams are not opened directly here; redirectToStream in the view model
                    // gets the stream id in its own coroutine.
                    launchCoroutine { redirectToStream(key.streamId) }
                }
            }

            is ProfileKey -> {
                AnalyticsLogger.logOpenSharedItem(
                    type = ShareItemType.PROFILE,
                    actionInitiator = key.initiatorId
                )

                navController.navigate(
                    R.id.profileDetailsFrag,
                    bundleOf("profileId" to key.profileId)
                )
            }

            // BackNavigation carries no data and is not logged; it opens the chats screen, the
            // same as bottom bar item 1.
            BackNavigation -> {
                navController.navigate(
                    R.id.chatsFrag,
                    bundleOf()
                )
            }
        }
    }

}
