package com.evritro.app.feature_feed.presenter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.PostViewHolder
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_notifications.presenter.NotificationsFrag
import com.evritro.app.feature_profile.openMyProfile
import com.evritro.app.feature_tops.presenter.TopsFrag
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The inner NavController of MainFrag, once the app has gone on to the main screen. */
fun JobTest.mainNav(activity: MainActivity): NavController {
    waitUntil { shown(activity) is MainFrag }
    return (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
}

/** The screen shown inside MainFrag. */
fun JobTest.inner(activity: MainActivity): Fragment =
    (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Taps the bottom bar's tops tab and returns the tops screen's view. */
fun JobTest.openTops(activity: MainActivity): View {
    mainNav(activity)
    activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 4
    waitUntil { inner(activity) is TopsFrag && inner(activity).view != null }
    return inner(activity).requireView()
}

/** Opens the regular feed with the tops screen's recent icon. */
fun JobTest.openFeed(activity: MainActivity): FeedFrag {
    openTops(activity).findViewById<View>(R.id.new_iv).performClick()
    waitUntil { inner(activity) is FeedFrag && inner(activity).view != null }
    return inner(activity) as FeedFrag
}

/** Launches the app (signed in) and opens the regular feed; returns its list once posts show. */
fun JobTest.openFeed(): Pair<MainActivity, RecyclerView> {
    val activity = launch()
    val list = openFeed(activity).requireView().findViewById<RecyclerView>(R.id.events_list)
    waitUntil { list.childCount > 0 }
    return activity to list
}

/** The post at [position] of a feed's list. */
fun postAt(list: RecyclerView, position: Int = 0) = list.findViewHolderForAdapterPosition(position) as PostViewHolder

/** Opens the menu of another's post at [position] of the feed and picks one of its items. */
fun JobTest.pickInPostMenu(activity: MainActivity, list: RecyclerView, item: Int, position: Int = 0) {
    val feed = inner(activity)
    postAt(list, position).binding.mediaControls.broadcastButton!!.performClick()
    waitUntil { feed.childFragmentManager.fragments.any { it is PostMenuFrag && it.view != null } }
    feed.childFragmentManager.fragments.first { it is PostMenuFrag }.requireView().findViewById<View>(item).performClick()
    waitUntil { feed.childFragmentManager.fragments.none { it is PostMenuFrag } }
}

/** Opens the notifications with the own profile's bell. */
fun JobTest.openNotifications(activity: MainActivity): RecyclerView {
    openMyProfile(activity).findViewById<View>(R.id.notifications_iv).performClick()
    waitUntil { inner(activity) is NotificationsFrag && inner(activity).view != null }
    return inner(activity).requireView().findViewById(R.id.recycler_view)
}

/** All the texts a row shows, in view order. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
