/*
 * Reacts to each destination change in the main navigation graph by setting the bottom app bar and
 * live streams button visibility and checking the bottom navigation item that matches the
 * destination. It also manages a deep link collection job held by the owning fragment. Visibility
 * comes from a fixed list of destination ids, plus a rule that reads the previous back stack entry
 * from the fragment's navController. The deep link job is stopped while the ad loading destination
 * is shown and restarted on the next other destination, so deep links are only handled away from
 * that screen.
 */
package com.evritro.app.feature_main

import com.evritro.app.R

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.feature_feed.domain.model.FeedType
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class MainNavDestinationListener(
    private val fragment: MainFrag,
    private val navigationView: BottomNavigationView
) : NavController.OnDestinationChangedListener {

    @Suppress("CyclomaticComplexMethod") // Function is only long because of "when"
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        with(navigationView.menu) {
            Timber.d("Current main nav graph destination")
            Timber.e("id: ${destination.id}, label: ${destination.label}")
            // Destinations shown without the bottom bar and the live streams button
            val isBarVisible = when (destination.id) {
                R.id.ambassadorsChoiceListFrag,
                R.id.blackListFrag,
                R.id.broadcastFrag,
                R.id.chatFrag,
                R.id.coAuthorsPhotosFrag,
                R.id.commentsFrag,
                R.id.contactSupportFrag,
                R.id.connectionsFrag,
                R.id.createPrivateStreamFrag,
                R.id.createPublicStreamFrag,
                R.id.eventDetailsFrag,
                R.id.editPhotoFrag,
                R.id.eventSearchContainerFrag,
                R.id.finishBroadcastDialogFrag,
                R.id.mediaSourceContainerFrag,
                R.id.liveStreamsFrag,
                R.id.loadingFullscreenAdFrag,
                R.id.locationSearchContainerFrag,
                R.id.notificationsFrag,
                R.id.notificationSettingsFrag,
                R.id.publishPhotoFrag,
                R.id.promotersListFrag,
                R.id.publicStreamLobbyFrag,
                R.id.remoteGalleriesListFrag,
                R.id.remoteGalleryFrag,
                R.id.reportFrag,
                R.id.commonSearchContainerFrag,
                R.id.myProfileSettingsFrag,
                R.id.updateScheduledStreamFrag,
                R.id.userEventsFrag -> false
                else -> true
            }
            // These destinations also hide the bars when reached from one of the two previous ones
            val previousDestinationId = fragment.navController.previousBackStackEntry?.destination?.id
            // Example: going from notificationsFrag to postDetailsFrag gives true, so the bars
            // hide even though postDetailsFrag is not in the list above. Reaching postDetailsFrag
            // from any other screen leaves isBarVisible in charge.
            val isHiddenAfterPrevious =
                (previousDestinationId == R.id.createPrivateStreamFrag || previousDestinationId == R.id.notificationsFrag) &&
                    (destination.id == R.id.postDetailsFrag || destination.id == R.id.profileDetailsFrag)
            val showBars = if (isHiddenAfterPrevious) false else isBarVisible
            val binding = fragment.binding
            binding.bottomAppBar.setVisibleIf(showBars, true)
            binding.liveStreamsButton.setVisibleIf(showBars, true)

            // Picks the menu position to check. The branches are tried in order and the first
            // match wins. Anything unmatched checks item 2, including feedFrag with a non-regular
            // feed type and connectionsFrag with a profileId. eventDetailsFrag hides the bar above
            // but still checks item 3 here.
            when {
                destination.id == R.id.providerProfileFrag -> 0
                destination.id == R.id.feedFrag && (
                    if (Build.VERSION.SDK_INT >= 33) {
                        // API 33 and later use the typed getParcelable. Older versions use the
                        // untyped call with a safe cast, so a missing or non-FeedType value
                        // becomes null and fails the RegularFeed comparison.
                        arguments?.getParcelable("feedType", FeedType::class.java)
                    } else {
                        arguments?.getParcelable<Parcelable>("feedType") as? FeedType
                    }
                    ) == FeedType.RegularFeed -> 1
                destination.id == R.id.homeFrag ||
                    destination.id == R.id.eventDetailsFrag ||
                    destination.id == R.id.publicStreamLobbyFrag -> 3
                destination.id == R.id.moreFrag -> 4
                destination.id == R.id.connectionsFrag &&
                    arguments?.getString("profileId") == null -> 4
                else -> 2
            }.let { getItem(it).isChecked = true }
        }

        // While a collection job is active, any destination other than the ad loading screen keeps
        // that job and skips the restart below.
        if (destination.id != R.id.loadingFullscreenAdFrag &&
            fragment.deepLinksJob?.isActive == true
        ) return

        // Reaching the ad loading screen cancels the job and starts none. Any other destination
        // that has no active job gets a fresh collection.
        fragment.deepLinksJob?.cancel()
        if (destination.id != R.id.loadingFullscreenAdFrag) {
            fragment.deepLinksJob = fragment.listenEvents(fragment.deepLinkViewModel.deepLinks.events.receiveAsFlow()) {
                fragment.handleDeepLink(it)
            }
        }
    }
}
