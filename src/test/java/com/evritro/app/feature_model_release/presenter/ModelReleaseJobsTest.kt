package com.evritro.app.feature_model_release.presenter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoMoneyRoutes
import android.app.DownloadManager
import org.junit.Test

class ModelReleaseJobsTest : JobTest() {

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    private fun list(activity: MainActivity): RecyclerView? =
        activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.isShown }

    private fun titles(activity: MainActivity): List<String> = list(activity)?.let { rv ->
        (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView?.texts() }.flatten()
    }.orEmpty()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun modelReleaseEventsAreSearchedAsTypedAndOpenTheirDocuments() {
        val mia = server.addUser("mia@example.com", "password1", "Mia").first
        listOf("Studio session", "Beach walk").forEach { server.photoMoney.addStream(it).models += mia.id }
        signIn("mia@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(R.id.modelReleaseEventSearchFrag)
        waitUntil { (list(activity)?.adapter?.itemCount ?: 0) == 2 }

        activity.findViewById<EditText>(R.id.search_view).setText("stud")
        idle(400)
        waitUntil { list(activity)?.adapter?.itemCount == 1 && "Studio session" in titles(activity) }

        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.modelReleaseDocumentSearchFrag }
        activity.findViewById<View>(R.id.image_view).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.modelReleaseEventSearchFrag }
    }

    @Test
    fun locationDescriptionOpensFromRegistrationAndCancelClosesIt() {
        val activity = launch()
        nav(activity).navigate(R.id.signupFrag)
        waitUntil { activity.findViewById<View>(R.id.login_button)?.isShown == true }
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
        val sheet = shown(activity).childFragmentManager.findFragmentByTag("LocationDescriptionBottomSheet") as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertNull(shown(activity).childFragmentManager.findFragmentByTag("LocationDescriptionBottomSheet"))
        assertEquals(R.id.signupFrag, nav(activity).currentDestination?.id)
    }
}
