package com.evritro.app.feature_profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_main.MainFrag
import stubs.server.StandInServer

/** Signs [email] in, starts the app and waits for MainFrag; returns the activity and the user. */
fun JobTest.startSignedIn(email: String = "me@example.com", name: String = "Me"): Pair<MainActivity, StandInServer.User> {
    val (user, _) = server.addUser(email, "password1", name)
    signIn(email, "password1")
    val activity = launch()
    waitUntil(10000) { nav(activity).currentDestination?.id == R.id.mainFrag && shown(activity) is MainFrag }
    return activity to user
}

/** MainFrag's inner NavController. */
fun JobTest.inner(activity: MainActivity): NavController = (shown(activity) as MainFrag).navController

/** Opens [dest] in MainFrag's inner graph as the app's own buttons do, and waits for it. */
fun JobTest.open(activity: MainActivity, dest: Int, args: Bundle? = null): Fragment {
    inner(activity).navigate(dest, args)
    waitUntil { inner(activity).currentDestination?.id == dest }
    return current(activity)
}

/** The fragment MainFrag's inner NavHost shows. */
fun JobTest.current(activity: MainActivity): Fragment =
    (shown(activity) as MainFrag).childFragmentManager.findFragmentById(R.id.fragment_container)!!
        .childFragmentManager.primaryNavigationFragment!!

/** The first shown view under [root] whose text is [text], or null. */
fun findText(root: android.view.View, text: String): android.view.View? = when {
    root is android.widget.TextView && root.text?.toString() == text && root.isShown -> root
    root is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** Clicks the nearest view at or above [view] that has a click listener, as a tap on a list row does. */
fun clickRow(view: android.view.View) {
    var v: android.view.View = view
    while (!v.hasOnClickListeners()) v = v.parent as android.view.View
    v.performClick()
}
