package com.evritro.app.feature_main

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

/**
 * Syncs bar visibility, the checked tab and the deep-link collector with the current destination.
 */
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
                2131361905,
                2131361947,
                2131361964,
                2131361999,
                2131362002,
                2131362036,
                2131362045,
                2131362054,
                2131362084,
                2131362093,
                2131362151,
                2131362184,
                2131362193,
                2131362257,
                2131362273,
                2131362388,
                2131362393,
                2131362401,
                2131362496,
                2131362525,
                2131362656,
                2131362661,
                2131362662,
                2131362670,
                2131362687,
                2131362689,
                2131362719,
                2131362758,
                2131362801,
                2131362958 -> false
                else -> true
            }
            // These destinations also hide the bars when reached from one of the two previous ones
            val previousDestinationId = fragment.navController.previousBackStackEntry?.destination?.id
            // Overrides isBarVisible: these two destinations hide the bars only when the
            // back-stack entry below them is one of the two listed ids.
            val isHiddenAfterPrevious =
                (previousDestinationId == 2131362084 || previousDestinationId == 2131362496) &&
                    (destination.id == 2131362586 || destination.id == 2131362587)
            val showBars = if (isHiddenAfterPrevious) false else isBarVisible
            val binding = fragment.binding
            binding.bottomAppBar.setVisibleIf(showBars, true)
            binding.liveStreamsButton.setVisibleIf(showBars, true)

            // Picks a bottom menu item by index; any unmatched destination, including a feed whose
            // type is not RegularFeed, checks item 2.
            when {
                destination.id == 2131362942 -> 0
                destination.id == 2131362251 && (
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments?.getParcelable("feedType", FeedType::class.java)
                    } else {
                        arguments?.getParcelable<Parcelable>("feedType") as? FeedType
                    }
                    ) == FeedType.RegularFeed -> 1
                destination.id == 2131362440 ||
                    destination.id == 2131362151 ||
                    destination.id == 2131362662 -> 3
                destination.id == 2131362094 -> 4
                // Without a profileId argument this destination checks item 4; with one it falls
                // through to item 2.
                destination.id == 2131362054 &&
                    arguments?.getString("profileId") == null -> 4
                else -> 2
            }.let { getItem(it).isChecked = true }
        }

        // A running collector is kept rather than restarted on every navigation; only the listed
        // destination stops collection.
        if (destination.id != 2131362393 &&
            fragment.deepLinksJob?.isActive == true
        ) return

        // Cancelling first leaves at most one deep-link collector.
        fragment.deepLinksJob?.cancel()
        if (destination.id != 2131362393) {
            fragment.deepLinksJob = fragment.listenEvents(fragment.deepLinkViewModel.deepLinks.events.receiveAsFlow()) {
                fragment.handleDeepLink(it)
            }
        }
    }
}
