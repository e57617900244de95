package com.evritro.app.feature_photo_shots.presenter

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.gallery.GalleryListAdapter
import app.photo.gallery.PhotoAdapter
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PhotoShotsJobsTest : JobTest() {

    private fun openMediaSource(email: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        signIn(email, "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        inner(activity).navigate(R.id.mediaSourceContainerFrag)
        waitUntil { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 2 }
        return activity
    }

    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    private inline fun <reified A> listOf(activity: MainActivity): RecyclerView? =
        activity.findViewById<View>(android.R.id.content).recyclers().firstOrNull { it.isShown && it.adapter is A }

    private fun View.recyclers(): List<RecyclerView> =
        (if (this is RecyclerView) listOf(this) else emptyList()) +
            (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).recyclers() } else emptyList())

    @Test
    fun mediaSourceShowsTheRemoteAndLocalGalleryTabs() {
        server.addUser("wes@example.com", "password1", "Wes")
        val activity = openMediaSource("wes@example.com")
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(
            listOf(activity.getString(R.string.media_source_remote_galleries), activity.getString(R.string.media_source_local_gallery)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitUntil { listOf<GalleryListAdapter>(activity) != null }
    }

    @Test
    fun remoteGalleriesListTheWatchedSessionsAndOpenOnesPhotos() {
        val wes = server.addUser("wes@example.com", "password1", "Wes").first
        server.photoMoney.addStream("Concert", photos = 3).watchers += wes.id
        server.photoMoney.addStream("Unwatched", photos = 1)
        val activity = openMediaSource("wes@example.com")
        waitUntil { listOf<GalleryListAdapter>(activity)?.adapter?.itemCount == 1 }
        waitUntil { listOf<GalleryListAdapter>(activity)!!.findViewHolderForAdapterPosition(0) != null }
        listOf<GalleryListAdapter>(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.remoteGalleryFrag }
        waitUntil { listOf<PhotoAdapter>(activity)?.adapter?.itemCount == 3 }
    }
}
