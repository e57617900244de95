/*
 * Drives MainActivity through model-release flows against the stub server under Robolectric. It
 * covers searching a user's events and their signed documents, downloading a release PDF through
 * the shadowed DownloadManager, and signing the release sheet from event details or from an
 * invitation notice. It also checks that the sheet survives recreation and that the location sheet
 * reached from registration can be dismissed. Each test fills the server first and only then signs
 * in and launches, so the first screens load that data. The helpers read the nav host's
 * controller, the visible list and the texts of its bound rows, and invited() sets the shared
 * night stream that later helpers and tests read.
 */
package com.evritro.app.feature_model_release.presenter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.openNotifications
import com.evritro.app.feature_profile.openFromMyMenu
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.findText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.server.PhotoMoneyRoutes
import android.app.DownloadManager
import com.evritro.app.feature_model_release.presenter.dialogs.SignModelReleaseBottomSheet
import org.junit.Test
import com.google.android.material.tabs.TabLayout
import android.content.Intent
import app.eventdetails.nav.AcceptInvitationAction
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsFrag
import com.evritro.app.feature_profile.type
import stubs.server.LiveChatRoutes
import stubs.server.isoTime

class ModelReleaseJobsTest : JobTest() {

    /**
     * Controller of the nav host in the main fragment container; tests compare its current
     * destination with the screen they expect.
     */
    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    /**
     * Returns null both when no list exists and when it is hidden, so waitUntil checks written
     * with ?. keep polling instead of throwing.
     */
    private fun list(activity: MainActivity): RecyclerView? =
        activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.isShown }

    /**
     * Only rows that already have a view holder contribute; unbound positions are dropped by
     * mapNotNull, and with no visible list the result is empty. One shown row holding "Studio
     * session" and "Pat" yields both strings.
     */
    private fun titles(activity: MainActivity): List<String> = list(activity)?.let { rv ->
        (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView?.texts() }.flatten()
    }.orEmpty()

    /**
     * Walks the view tree depth first, collecting each TextView's text and skipping empty ones, so
     * icons and blank labels add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Signs [email] in and opens the model releases from the own profile's menu. */
    private fun openModelReleases(email: String): MainActivity {
        // The account must be signed in before launch so the activity starts on the signed-in
        // screens.
        signIn(email, "password1")
        val activity = launch()
        openFromMyMenu(activity, R.id.model_releases, R.id.modelReleaseEventSearchFrag)
        return activity
    }

    /** The events open on the photographer's tab; the model's is the second. */
    private fun modelTab(activity: MainActivity) {
        // The tabs only exist once the screen is set up, so selecting index 1 before both are
        // there would throw.
        waitUntil { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
    }

    @Test
    fun modelReleaseEventsAreSearchedAsTypedAndOpenTheirDocuments() {
        val mia = server.addUser("mia@example.com", "password1", "Mia").first
        // Both streams list the model, so the model tab starts with two events.
        listOf("Studio session", "Beach walk").forEach { server.photoMoney.addStream(it).models += mia.id }
        val activity = openModelReleases("mia@example.com")
        modelTab(activity)
        waitUntil { (list(activity)?.adapter?.itemCount ?: 0) == 2 }

        // The query "stud" is expected to keep only "Studio session", so matching ignores letter
        // case; idle(400) lets the typed query settle before the list is checked.
        type(activity.window.decorView, "Search", "stud")
        idle(400)
        waitUntil { list(activity)?.adapter?.itemCount == 1 && "Studio session" in titles(activity) }

        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.modelReleaseDocumentSearchFrag }
        // Tapping the screen's image view is expected to lead back to the event search.
        activity.findViewById<View>(R.id.image_view).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.modelReleaseEventSearchFrag }
    }

    @Test
    fun anEventsSignedReleasesAreListedAsItsDocuments() {
        val mia = server.addUser("mia@example.com", "password1", "Mia").first
        val pat = server.addUser("pat@example.com", "password1", "Pat").first
        // The stream is owned by the second user, whose name the model's document row later shows.
        val stream = server.photoMoney.addStream("Studio session", ownerId = pat.id).apply { models += mia.id }
        // One signature ties a document id to the stream and the model, so the event's document
        // list has exactly one row.
        server.photoMoney.signatures += PhotoMoneyRoutes.Signature("doc-1", stream.id, mia.id, pat.id, stream.startAt)
        val activity = openModelReleases("mia@example.com")
        modelTab(activity)
        waitUntil { list(activity)?.findViewHolderForAdapterPosition(0) != null }
        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.modelReleaseDocumentSearchFrag }

        waitUntil { list(activity)?.adapter?.itemCount == 1 && "Pat" in titles(activity) }

        // A tap downloads the document's PDF; when the download ends, a PDF reader is asked to open it.
        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Under Robolectric the download manager is shadowed: requests are counted rather than
        // carried out.
        val manager = app.getSystemService(DownloadManager::class.java)
        waitUntil { shadowOf(manager).requestCount == 1 }
        // The query has no filter and reads the first row, which is only sound because exactly one
        // request was counted.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertTrue(request.uri.toString().endsWith("/stream/v1/model-release/pdf/document/doc-1"))
        // Marking the request successful before the completion broadcast lets any status check
        // made on that broadcast find a finished download.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // The started activity carries the viewing intent in EXTRA_INTENT, as a chooser does, so
        // the PDF type is read from the inner intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun aPhotographersEventsAreOnTheFirstTabAndTheirDocumentsSearchedByName() {
        // No tab is selected here: the photographer's events are on the tab the screen opens with.
        val pat = server.addUser("pat@example.com", "password1", "Pat").first
        val stream = server.photoMoney.addStream("Studio session", ownerId = pat.id)
        listOf("Mia", "Zoe").forEach { name ->
            val model = server.addUser("${name.lowercase()}@example.com", "password1", name).first
            // Two signatures on the same stream give the document list two rows, one per model.
            server.photoMoney.signatures += PhotoMoneyRoutes.Signature("doc-$name", stream.id, model.id, pat.id, stream.startAt)
        }
        val activity = openModelReleases("pat@example.com")
        waitUntil { list(activity)?.findViewHolderForAdapterPosition(0) != null }
        list(activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.modelReleaseDocumentSearchFrag && list(activity)?.adapter?.itemCount == 2 }

        // "zo" is expected to match Zoe but not Mia.
        type(activity.window.decorView, "Search", "zo")
        idle(400)
        waitUntil { list(activity)?.adapter?.itemCount == 1 && "Zoe" in titles(activity) }
    }

    /**
     * Set by invited(); any test or helper that reads it before invited() runs fails as
     * uninitialised.
     */
    private lateinit var night: PhotoMoneyRoutes.Stream

    /**
     * Null whenever the nav host's primary fragment is another screen, so callers can poll it.
     */
    private fun details(activity: MainActivity) =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment as? EventDetailsFrag

    /**
     * Null until event details shows an accept-invitation action for a model promoter, so waiting
     * for false, not null, means the event has loaded and the release is still unsigned.
     */
    private fun signed(activity: MainActivity) =
        ((details(activity)?.currentState()?.streamAction as? AcceptInvitationAction)?.promoter as? EventPromoter.Model)?.isModelReleaseSigned

    /** Mia, invited as a model to Pat's coming event, has the app started. */
    private fun invited(): MainActivity {
        val pat = server.addUser("pat@example.com", "password1", "Pat").first
        val mia = server.addUser("mia@example.com", "password1", "Mia").first
        // The start is one day ahead, now plus 86,400,000 ms, so the event counts as coming.
        night = PhotoMoneyRoutes.Stream("night", "Studio night", startAt = isoTime(System.currentTimeMillis() + 86_400_000), ownerId = pat.id)
            .apply { photographers += pat.id; models += mia.id }
        server.photoMoney.streams[night.id] = night
        // The live state is scheduled, and the invite, keyed by stream and user, starts
        // unaccepted.
        server.liveChat.live[night.id] = LiveChatRoutes.Live(status = "SCHEDULED")
        server.broadcast.invites[night.id to mia.id] = false
        signIn("mia@example.com", "password1")
        val activity = launch()
        // Waits for the main screen so its tab layout exists before openSignSheet selects a tab.
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        return activity
    }

    /** Mia taps accept on the invited event's details and is asked to sign the release. */
    private fun openSignSheet(): Pair<MainActivity, DialogFragment> {
        val activity = invited()
        // The event is among those Mia takes part in, on the home screen's third tab.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        waitUntil { findText(activity.window.decorView, night.title) != null }
        clickRow(findText(activity.window.decorView, night.title)!!)
        waitUntil { signed(activity) == false }
        activity.findViewById<View>(R.id.m_stream_action).performClick()
        // The sheet is added to the details screen's own child fragment manager under this tag, so
        // it is looked up there and not on the activity.
        waitUntil { details(activity)!!.childFragmentManager.findFragmentByTag("SignModelReleaseBottomSheet") != null }
        return activity to details(activity)!!.childFragmentManager.findFragmentByTag("SignModelReleaseBottomSheet") as DialogFragment
    }

    @Test
    fun aModelSignsTheReleaseFromEventDetailsAndThenAcceptsTheInvitation() {
        val (activity, sheet) = openSignSheet()
        // The stream has exactly one model, so single() yields the signer's id.
        val mia = night.models.single()
        sheet.requireDialog().findViewById<View>(R.id.positive_button).performClick()
        // The positive button is expected to send the signature to the server.
        waitUntil { server.photoMoney.signatures.any { it.streamId == night.id && it.modelId == mia } }

        // The signature comes back to event details, which reloads the event; now the accept goes through.
        waitUntil { signed(activity) == true }
        activity.findViewById<View>(R.id.m_stream_action).performClick()
        waitUntil { server.broadcast.invites[night.id to mia] == true }
    }

    @Test
    fun anInvitationNoticeAsksTheModelToSignAndThenAcceptsTheInvitation() {
        val activity = invited()
        val mia = night.models.single()
        // The payload repeats the stream's id, title and start so the notice row can act on this
        // stream.
        server.feed.notify(mia, "STREAM_INVITATION", night.ownerId, 
            mapOf("stream" to mapOf("streamId" to night.id, "title" to night.title, "willStartAt" to night.startAt, "streamType" to "PRIVATE")))
        val notices = openNotifications(activity)
        waitUntil { notices.childCount == 1 }
        notices.getChildAt(0).findViewById<View>(R.id.notificationActionTv).performClick()
        // A lambda, so each poll looks the sheet up again on whichever fragment is primary at that
        // moment.
        val sheet = { activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager
            .primaryNavigationFragment?.childFragmentManager?.findFragmentByTag("SignModelReleaseBottomSheet") as? DialogFragment }
        waitUntil { sheet() != null }
        sheet()!!.requireDialog().findViewById<View>(R.id.positive_button).performClick()
        // Signed, the notice's invitation is accepted.
        waitUntil { server.broadcast.invites[night.id to mia] == true }
    }

    @Test
    fun theSignSheetComesBackWhenTheScreenTurns() {
        openSignSheet()
        // The system makes the screen anew, and the open sheet by its class alone
        val turned = controller!!.recreate().get()
        // The restored fragment must be the same class under the same tag, showing the sheet is
        // rebuilt without the test reopening it.
        waitUntil { details(turned)?.childFragmentManager?.findFragmentByTag("SignModelReleaseBottomSheet") is SignModelReleaseBottomSheet }
    }

    @Test
    fun theReleaseTextDownloadsTheEventsPdfAndEventDetailsOpensIt() {
        val (activity, sheet) = openSignSheet()
        // Tapping the release text requests the stream's PDF rather than a signed document's, so
        // the URI ends in the stream id.
        sheet.requireDialog().findViewById<View>(R.id.message_text).performClick()
        val manager = app.getSystemService(DownloadManager::class.java)
        waitUntil { shadowOf(manager).requestCount == 1 }
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertTrue(request.uri.toString().endsWith("/stream/v1/model-release/pdf/stream/${night.id}"))
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("application/pdf", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun locationDescriptionOpensFromRegistrationAndCancelClosesIt() {
        // Launched signed out, the activity starts on the registration path.
        val activity = launch()
        activity.findViewById<View>(R.id.action_button).performClick()
        // The second tap needs the age screen to be current and its action button to be in the
        // view tree.
        waitUntil { nav(activity).currentDestination?.id == R.id.ageRestrictionFrag && activity.findViewById<View>(R.id.action_button) != null }
        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { activity.findViewById<View>(R.id.login_button)?.isShown == true }
        activity.findViewById<View>(R.id.login_button).performClick()
        idle()
        // idle() lets the sheet be committed before it is looked up; the cast throws if it was not
        // shown.
        val sheet = shown(activity).childFragmentManager.findFragmentByTag("LocationDescriptionBottomSheet") as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.cancel_button).performClick()
        idle()
        // Cancel must remove the sheet and leave navigation on the signup screen.
        assertNull(shown(activity).childFragmentManager.findFragmentByTag("LocationDescriptionBottomSheet"))
        assertEquals(R.id.signupFrag, nav(activity).currentDestination?.id)
    }
}
