package com.evritro.app.feature_feed.presenter

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_main.MainFrag

/** The inner NavController of MainFrag, once the app has gone on to the main screen. */
fun JobTest.mainNav(activity: MainActivity): NavController {
    waitUntil { shown(activity) is MainFrag }
    return (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
}

/** The screen shown inside MainFrag. */
fun JobTest.inner(activity: MainActivity): Fragment =
    (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Goes to a destination of the main graph with its arguments, as the app's own buttons do. */
inline fun <reified F : Fragment> JobTest.open(activity: MainActivity, destination: Int, args: Bundle = Bundle()): F {
    mainNav(activity).navigate(destination, args)
    waitUntil { inner(activity) is F }
    return inner(activity) as F
}

/** Launches the app (signed in) and opens the regular feed; returns its list once posts show. */
fun JobTest.openFeed(): Pair<MainActivity, RecyclerView> {
    val activity = launch()
    val feed = open<FeedFrag>(activity, R.id.feedFrag, bundleOf("feedType" to FeedType.RegularFeed))
    val list = feed.requireView().findViewById<RecyclerView>(R.id.events_list)
    waitUntil { list.childCount > 0 }
    return activity to list
}

/** All the texts a row shows, in view order. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
