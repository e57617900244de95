package com.evritro.app.feature_profile

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_main.MainFrag
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag
import com.evritro.app.feature_search.presenter.CommonSearchContainerFrag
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

/** The shown field under [root] whose label (its hint) is [hint], or null. */
fun findField(root: android.view.View, hint: String): android.widget.EditText? = when {
    root is android.widget.EditText && root.hint?.toString() == hint && root.isShown -> root
    root is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findField(root.getChildAt(it), hint) }.firstOrNull()
    else -> null
}

/** Taps, as a finger does, the shown view under [root] whose word is [word], once it shows with a size; returns it. */
fun JobTest.tap(root: android.view.View, word: String): android.view.View {
    waitUntil { findText(root, word)?.let { it.width > 0 && it.height > 0 } == true }
    return findText(root, word)!!.also { tap(it) }
}

/** Taps the field under [root] labelled [hint], once it shows, and types [text] into it. */
fun JobTest.type(root: android.view.View, hint: String, text: String) {
    waitUntil { findField(root, hint) != null }
    findField(root, hint)!!.also { tap(it) }.setText(text)
}

/** Clicks the nearest view at or above [view] that has a click listener, as a tap on a list row does. */
fun clickRow(view: android.view.View) {
    var v: android.view.View = view
    while (!v.hasOnClickListeners()) v = v.parent as android.view.View
    v.performClick()
}

/** Opens the own profile's tab of the bottom bar and returns its view. */
fun JobTest.openMyProfile(activity: MainActivity): android.view.View {
    waitUntil { shown(activity) is MainFrag && activity.findViewById<android.view.View>(R.id.bottom_nav_view) != null }
    activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 0
    waitUntil { inner(activity).currentDestination?.id == R.id.providerProfileFrag && current(activity).view != null }
    return current(activity).requireView()
}

/** Picks [item] in the own profile's menu and returns the view of the screen [dest] it opens. */
fun JobTest.openFromMyMenu(activity: MainActivity, item: Int, dest: Int): android.view.View {
    openMyProfile(activity).findViewById<android.view.View>(R.id.settings_btn).performClick()
    val profile = current(activity)
    waitUntil { profile.childFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment && it.dialog != null } }
    (profile.childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment)
        .requireDialog().findViewById<android.view.View>(item).performClick()
    waitUntil { inner(activity).currentDestination?.id == dest && current(activity) !== profile && current(activity).view != null }
    return current(activity).requireView()
}

/** Opens the account settings from the own profile's menu and returns their view. */
fun JobTest.openAccountSettings(activity: MainActivity) = openFromMyMenu(activity, R.id.account_settings, R.id.myProfileSettingsFrag)

/** Opens the search from the header of the tops tab and returns it. */
fun JobTest.openSearch(activity: MainActivity): Fragment {
    waitUntil { shown(activity) is MainFrag && activity.findViewById<android.view.View>(R.id.bottom_nav_view) != null }
    activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 4
    waitUntil { current(activity).view?.findViewById<android.view.View>(R.id.search_iv) != null }
    current(activity).requireView().findViewById<android.view.View>(R.id.search_iv).performClick()
    waitUntil { current(activity) is CommonSearchContainerFrag && current(activity).view != null }
    return current(activity)
}

/** Finds the user named [name] in the tops tab's search and opens their profile. */
fun JobTest.openProfileOf(activity: MainActivity, name: String): Fragment {
    val root = openSearch(activity).requireView()
    root.findViewById<android.widget.EditText>(R.id.search_view).setText(name)
    val list = root.findViewById<android.view.View>(R.id.recycler_view)
    waitUntil { findText(list, name) != null }
    clickRow(findText(list, name)!!)
    waitUntil { current(activity) is ProfileFrag && current(activity).view != null }
    return current(activity)
}
