/*
 * Tests the stream-events screens end to end: home lists, event details, the public and private
 * create forms, the update form, follower picks and ticket purchase. Each test seeds the test
 * server with users, follows and events, then signs in through start and drives views by id or by
 * their text. It then waits for a navigation destination, a view state, a toast or a change in the
 * server's stores. createEvent posts to the server over HTTP, so events exist before the app
 * launches. pickFollower, openHostedEvent and edit chain the repeated navigation steps. online
 * runs before every test, so each one starts with an internet-capable network unless it clears
 * that itself.
 */
package com.evritro.app.feature_stream_events.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.ListView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.openProfileOf
import com.evritro.app.feature_stream_events.presenter.dialog.PrivateStreamInstructionsBottomSheet
import com.evritro.app.feature_stream_events.presenter.dialog.PublicStreamInstructionsBottomSheet
import com.evritro.app.feature_profile.type
import com.evritro.app.feature_profile.findField
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.tap
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Before
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class StreamEventsJobsTest : JobTest() {

    @Before
    fun online() {
        // The active network is given the internet capability.
        // anImmediatePublicEventIsRefusedOffline later replaces this with null to go offline.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /**
     * Returns the NavController of the NavHostFragment inside fragment_container. Most of the
     * destination checks in these tests read this controller.
     */
    private fun inner(activity: MainActivity): NavController =
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().navController

    /**
     * Searches depth-first in child order and returns the first match, or null if there is none.
     * Leaves match when they are TextViews whose text equals text ignoring case, so "nature" finds
     * a chip labelled "Nature". Non-text leaves give a null text, which compares as unequal.
     */
    private fun View.withText(text: String): View? =
        if (this is ViewGroup) (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else takeIf { (it as? TextView)?.text?.toString().equals(text, true) }

    /** Creates an event through the server's own route, as the owner's app would. */
    private fun createEvent(token: String, title: String, type: String = "PUBLIC", startAt: Long = System.currentTimeMillis() + 86_400_000,
                            roles: String = """"myRole":"LEAD_PHOTOGRAPHER""""): String {
        // roles is spliced in raw as a JSON fragment. The default makes the owner
        // LEAD_PHOTOGRAPHER; other tests pass MODEL, or MODEL with a leadPhotographerId. The
        // default startAt is 86_400_000 ms, one day ahead.
        val body = """{"streamType":"$type",$roles,"title":"$title","category":["Nature"],
            "location":"Rome","willStartAt":$startAt,"duration":60,"ticketPrice":4.99}"""
        val request = Request.Builder().url(server.baseUrl + "/stream/v2/create").header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // The id is the first "id" string value in the response body. A missing body or a missing
        // id throws, which fails the test. use closes the response.
        OkHttpClient().newCall(request).execute().use { return Regex("\"id\":\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1] }
    }

    /** Taps the add tile in [tiles] and picks [name] in the followers search, back on [screen]. */
    private fun pickFollower(activity: MainActivity, name: String, screen: Int, tiles: Int = R.id.photos_recycler_view) {
        // The lambda looks the tile up again on each call, so it reads whatever view is current
        // after relayouts. With the default tiles it finds the first profile_photo_iv in the
        // models grid.
        val addTile = { activity.findViewById<View>(tiles)?.findViewById<View>(R.id.profile_photo_iv) }
        // Clicking before the listener is attached would do nothing, so the test waits for it
        // first.
        waitUntil { addTile()?.hasOnClickListeners() == true }
        addTile()!!.performClick()
        // The follower's name must be on screen before the climb below starts from it.
        waitUntil { inner(activity).currentDestination?.id == R.id.followersSearchFrag && activity.window.decorView.withText(name) != null }
        // The climb starts at the name's view and goes up through the parents to the first one
        // with a click listener, since the row, not its label, takes the tap. first throws if no
        // ancestor has a listener.
        generateSequence(activity.window.decorView.withText(name)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Being back on screen isn't enough: title_et must exist again before the form can be
        // used.
        waitUntil { inner(activity).currentDestination?.id == screen && activity.findViewById<View>(R.id.title_et) != null }
    }

    /** Opens an event the user hosts from the home screen's third tab. */
    private fun openHostedEvent(activity: MainActivity, title: String) {
        // The third tab, index 2, lists the user's own events; this helper expects title to appear
        // there.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        waitUntil { activity.window.decorView.withText(title) != null }
        generateSequence(activity.window.decorView.withText(title)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The details screen counts as open only once event_title shows the same title.
        waitUntil { activity.findViewById<TextView>(R.id.event_title)?.text?.toString() == title }
    }

    private fun edit(activity: MainActivity) {
        // The edit icon is clicked only once it is shown.
        waitUntil { activity.findViewById<View>(R.id.edit_iv)?.isShown == true }
        activity.findViewById<View>(R.id.edit_iv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.updateScheduledStreamFrag }
    }

    private fun start(email: String): MainActivity {
        // Signing in before launch lets the app start past sign-in. start then waits for mainFrag
        // on nav, which is a different controller from inner.
        signIn(email, "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        return activity
    }

    @Test
    fun scheduledEventsListTheFollowedUsersEventsAndOpenTheDetails() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, bobToken) = server.addUser("bob@example.com", "password1", "Bob")
        // The pair is (follower, followee), the order the followers-search tests rely on, so here
        // Ann follows Bob.
        server.follows.add(ann.id to bob.id)
        createEvent(bobToken, "Sunset walk")
        // Bob also has a live stream with no duration set, which the second half of this test
        // opens.
        server.liveChat.addLiveStream("Harbour live", bob.id)
        val activity = start("ann@example.com")
        // The inner graph's first destination after sign-in is homeFrag.
        assertEquals(R.id.homeFrag, inner(activity).currentDestination?.id)
        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        // At least one item must be in the list before its rows are searched by text.
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 }
        waitUntil { activity.window.decorView.withText("Sunset walk") != null }
        // Takes the clickable row around the event title, with the same parent climb as
        // pickFollower.
        val row = generateSequence(activity.window.decorView.withText("Sunset walk")) { it.parent as? View }
            .first { it.hasOnClickListeners() }
        // The row shows none of a comment row's parts: no second avatar, no Like box, no counters
        assertTrue(listOf(R.id.content_card, R.id.like_count_tv, R.id.show_replies_tv).none { row.findViewById<View>(it).isShown } && findText(row, "Like") == null)
        row.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.eventDetailsFrag }
        waitUntil { activity.findViewById<TextView>(R.id.event_title)?.text?.toString() == "Sunset walk" }
        // A viewer of a public event that hasn't started is registered for it
        val action = { activity.findViewById<View>(R.id.m_stream_action) }
        waitUntil { action().withText(activity.getString(R.string.event_registered)) != null }
        // A registered viewer sees the action disabled.
        assertFalse(action().isEnabled)

        // Bob's stream that runs with no set duration is watchable, not over at its start
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { inner(activity).currentDestination?.id == R.id.homeFrag }
        waitUntil { activity.window.decorView.withText("Harbour live") != null }
        generateSequence(activity.window.decorView.withText("Harbour live")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The action must both read watch_stream and be enabled.
        waitUntil { action()?.withText(activity.getString(R.string.watch_stream)) != null && action().isEnabled }
    }

    @Test
    fun anEventStoppedByItsHostShowsItFinishedInTheDetails() {
        val (_, token) = server.addUser("ann@example.com", "password1", "Ann")
        // The start is 60_000 ms in the past, so the event has begun and its owner is offered
        // go_live.
        val id = createEvent(token, "Studio night", startAt = System.currentTimeMillis() - 60_000)
        val activity = start("ann@example.com")
        openHostedEvent(activity, "Studio night")
        val action = { activity.findViewById<View>(R.id.m_stream_action) }
        waitUntil { action().withText(activity.getString(R.string.go_live)) != null && action().isEnabled }
        // The stop happens on the server only. The pull on swipe_refresh makes the details load
        // again and show event_finished.
        server.liveChat.finishStream(id)
        pull(activity.findViewById(R.id.swipe_refresh))
        waitUntil { action().withText(activity.getString(R.string.event_finished)) != null }
        assertFalse(action().isEnabled)
    }

    @Test
    fun anEmptyScheduledEventsTabShowsTheTextOfItsType() {
        server.addUser("ann@example.com", "password1", "Ann")
        val activity = start("ann@example.com")
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        // With no hosted events, the third tab shows the events_history text.
        waitUntil { activity.window.decorView.withText(activity.getString(R.string.events_history))?.isShown == true }
    }

    @Test
    fun createPublicEventShowsFieldErrorsThenCreatesIt() {
        server.addUser("ann@example.com", "password1", "Ann")
        val activity = start("ann@example.com")
        // The tile shows its art and its word; a tap on the word opens the form.
        assertTrue(activity.findViewById<ImageView>(R.id.first_image_view).drawable != null)
        tap(activity.window.decorView.withText(activity.getString(R.string.create_event_tab_public))!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.createPublicStreamFrag }
        // The form counts as ready once the category chip "nature" exists.
        waitUntil { activity.window.decorView.withText("nature") != null }
        // Submitting the empty form must set an error on the title field.
        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { activity.findViewById<TextInputLayout>(R.id.title_layout).error != null }

        type(activity.window.decorView, "Title", "Morning light")
        type(activity.window.decorView, "Location", "Rome")
        activity.window.decorView.withText("nature")!!.performClick()
        // idle lets the chip's checked state settle before it is read.
        idle()
        assertTrue((activity.window.decorView.withText("nature") as Chip).isChecked)
        activity.findViewById<View>(R.id.action_button).performClick()
        // The saved stream stores the chip's category as ["Nature"] and the typed location.
        waitUntil { server.photoMoney.streams.values.any { it.title == "Morning light" } }
        val stream = server.photoMoney.streams.values.single { it.title == "Morning light" }
        assertEquals(listOf("Nature"), stream.category)
        assertEquals("Rome", stream.location)
        // Not scheduled and no other participant: on to the broadcast through the instructions sheet.
        val create = activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!
        waitUntil { create.childFragmentManager.fragments.any { it is PublicStreamInstructionsBottomSheet } }
        create.childFragmentManager.fragments.filterIsInstance<PublicStreamInstructionsBottomSheet>().single()
            .requireDialog().window!!.decorView.withText(activity.getString(R.string.go_live))!!.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.broadcastFrag }
    }

    @Test
    fun anImmediatePublicEventIsRefusedOffline() {
        server.addUser("ann@example.com", "password1", "Ann")
        val activity = start("ann@example.com")
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities take the network offline, undoing what online set.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, null)
        activity.findViewById<View>(R.id.first_image_view).performClick()
        waitUntil { activity.window.decorView.withText("nature") != null }
        type(activity.window.decorView, "Title", "Night owls")
        type(activity.window.decorView, "Location", "Rome")
        activity.window.decorView.withText("nature")!!.performClick()
        activity.findViewById<View>(R.id.action_button).performClick()
        idle(500)
        // The submit shows network_failure_temporary as a toast and sends nothing to the server.
        assertEquals(activity.getString(R.string.network_failure_temporary), ShadowToast.getTextOfLatestToast())
        assertTrue(server.photoMoney.streams.isEmpty())
    }

    @Test
    fun createPrivateEventRefusesAnEmptyTitleOnItsField() {
        server.addUser("ann@example.com", "password1", "Ann")
        val activity = start("ann@example.com")
        assertTrue(activity.findViewById<ImageView>(R.id.second_image_view).drawable != null)
        tap(activity.window.decorView.withText(activity.getString(R.string.create_event_tab_private))!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.createPrivateStreamFrag }
        waitUntil { activity.window.decorView.withText("nature") != null }
        // A model organizer is offered the lead photographer's slot.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.photographer_holder_cl).visibility)
        // Tab index 1 is the model role, which reveals the photographer slot.
        activity.findViewById<TabLayout>(R.id.role_type_tl).getTabAt(1)!!.select()
        waitUntil { activity.findViewById<View>(R.id.photographer_holder_cl).visibility == View.VISIBLE }
        // The save control is the container view inside private_live_model_release_tv.
        val save = activity.findViewById<ViewGroup>(R.id.private_live_model_release_tv).findViewById<View>(R.id.container)
        save.performClick()
        // The empty title shows its error on video_title_til, and no stream reaches the server.
        waitUntil { activity.findViewById<TextInputLayout>(R.id.video_title_til).error != null }
        assertTrue(server.photoMoney.streams.isEmpty())
    }

    @Test
    fun createPrivateEventWithCoverDateAndPriceSavesItAndOpensItsDetails() {
        // Grants the image-reading permissions for both newer platform levels (READ_MEDIA_IMAGES,
        // READ_MEDIA_VISUAL_USER_SELECTED) and older ones (READ_EXTERNAL_STORAGE).
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE)
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        // Each of the eight billing keys maps to "Ann's " plus the key, so "ssn" becomes "Ann's
        // ssn", and dob is added as "1990-01-01".
        server.photoMoney.billing[ann.id] = listOf("beneficiaryFullName", "beneficiaryBankAccountNumber", "beneficiaryBankDetails", "beneficiaryCitizenship",
            "beneficiaryTaxResidentCountry", "beneficiaryPhone", "ssn", "taxIdNumber").associateWith { "Ann's $it" } + ("dob" to "1990-01-01")
        val activity = start("ann@example.com")
        activity.findViewById<View>(R.id.second_image_view).performClick()
        waitUntil { activity.window.decorView.withText("nature") != null }
        activity.findViewById<EditText>(R.id.title_et).setText("Studio night")
        activity.findViewById<EditText>(R.id.about_et).setText("Portraits in the studio")
        activity.findViewById<EditText>(R.id.location_et).setText("Rome")
        activity.window.decorView.withText("nature")!!.performClick()
        assertTrue((activity.window.decorView.withText("nature") as Chip).isChecked)

        // The cover from the system picker.
        activity.findViewById<View>(R.id.event_cover).findViewById<View>(R.id.cover_iv).performClick()
        idle()
        // Captures the intent the cover tap started for a result, then answers it with RESULT_OK
        // and a file Uri. The file holds the 32 bytes 0 to 31.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val cover = File(app.cacheDir, "cover.jpg").apply { writeBytes(ByteArray(32) { it.toByte() }) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        // The start: today in the date picker, then the time picker's time, on a 24-hour clock (the
        // 12-hour picker's AM/PM buttons take seconds to measure under Robolectric's legacy graphics).
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        tap(findField(activity.window.decorView, "Date and time")!!)
        val host = activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>()
        val dialogs = { host.childFragmentManager.fragments }
        waitUntil { dialogs().any { it is MaterialDatePicker<*> } }
        // Confirms the date picker's default selection, then the time picker's default time.
        dialogs().filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
            .findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        waitUntil { dialogs().any { it is MaterialTimePicker } }
        dialogs().filterIsInstance<MaterialTimePicker>().single().requireDialog()
            .findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        // The date and time field must fill before the next fields are touched.
        waitUntil { activity.findViewById<EditText>(R.id.event_date_time_et).text.isNotBlank() }
        // The ticket price and the duration: the first of each one's menu.
        for ((label, field) in listOf("Ticket price" to R.id.price_et, "Duration" to R.id.duration_et)) {
            tap(findField(activity.window.decorView, label)!!)
            waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
            // The popup's content view is either the ListView itself or a group whose first child
            // is that ListView.
            shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }.performItemClick(null, 0, 0)
            waitUntil { activity.findViewById<EditText>(field).text.isNotBlank() }
        }

        // The filled duration keeps its label in view, as the price beside it does.
        activity.findViewById<EditText>(R.id.duration_et).let { assertEquals("Duration", (it.parent.parent as? TextInputLayout)?.hint?.toString()) }
        tap(activity.findViewById<ViewGroup>(R.id.private_live_model_release_tv).findViewById<View>(R.id.container))
        waitUntil { server.photoMoney.streams.values.any { it.title == "Studio night" } }
        // single works here because this test creates only one stream.
        val id = server.photoMoney.streams.values.single().id
        // wallpaperUrl appears on the server's broadcast details once the cover is stored.
        waitUntil { server.broadcast.details[id]?.wallpaperUrl != null }
        // The live-chat store records the event as PRIVATE.
        assertEquals("PRIVATE", server.liveChat.live[id]?.type)
        // The sheet lives in the primary navigation fragment's child manager, and the lookup runs
        // again on each wait.
        val sheets = { host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments }
        waitUntil { sheets().any { it is PrivateStreamInstructionsBottomSheet } }
        sheets().filterIsInstance<PrivateStreamInstructionsBottomSheet>().single()
            .requireDialog().window!!.decorView.withText(activity.getString(R.string.go_live))!!.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.eventDetailsFrag }
    }

    /** A tall screen, so that the form's participants grid, at its bottom, is laid out. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aParticipantPickedOnTheCreateScreenComesBackToIt() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        // Bob follows Ann, so Bob is offered in Ann's followers search.
        server.follows.add(bob.id to ann.id)
        val activity = start("ann@example.com")
        // The fab opens goLiveFrag, a different destination from the tile's
        // createPublicStreamFrag.
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.goLiveFrag }
        waitUntil { activity.window.decorView.withText("nature") != null }
        // As the model, Ann picks her lead photographer in the followers search.
        activity.findViewById<TabLayout>(R.id.role_type_tl).getTabAt(1)!!.select()
        activity.window.decorView.withText("nature")!!.performClick()
        // lead_photo_figure is passed as tiles so the lead photographer's add tile is used instead
        // of the models grid.
        pickFollower(activity, "Bob", R.id.goLiveFrag, R.id.lead_photo_figure)
        // The category ticked before the search shows ticked on the form's return.
        waitUntil { activity.window.decorView.withText("nature") != null }
        assertTrue((activity.window.decorView.withText("nature") as Chip).isChecked)

        type(activity.window.decorView, "Title", "Duo")
        type(activity.window.decorView, "Location", "Rome")
        activity.findViewById<View>(R.id.action_button).performClick()
        waitUntil { server.photoMoney.streams.values.any { it.title == "Duo" } }
        // Bob is saved as a photographer, and the category survives the trip through the search.
        assertTrue(bob.id in server.photoMoney.streams.values.single().photographers)
        assertEquals(listOf("Nature"), server.photoMoney.streams.values.single().category)
    }

    /** The form opened from its home tile (in the NavHost, not in the stream-creation host). */
    @Test
    fun aModelPicksHerPhotographerOnThePublicFormFromItsTileSignsAndWaitsInTheLobby() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        // Cid is a second follower, so two picks can be made from the same search.
        val (cid, _) = server.addUser("cid@example.com", "password1", "Cid")
        server.follows.add(bob.id to ann.id)
        server.follows.add(cid.id to ann.id)
        val activity = start("ann@example.com")
        activity.findViewById<View>(R.id.first_image_view).performClick()
        waitUntil { activity.window.decorView.withText("nature") != null }
        activity.findViewById<TabLayout>(R.id.role_type_tl).getTabAt(1)!!.select()
        // The photographer in the lead's slot, a second model from the models' add tile.
        pickFollower(activity, "Bob", R.id.createPublicStreamFrag, R.id.lead_photo_figure)
        // With the default tiles, the models grid's add tile is used, so Cid joins the models
        // (checked at the end).
        pickFollower(activity, "Cid", R.id.createPublicStreamFrag)
        // Scheduling for later asks for the date and time; an event that starts now does not
        tap(activity.window.decorView, "Schedule for later")
        waitUntil { findField(activity.window.decorView, "Date and time") != null }
        // Until a date is picked, error_message_date shows, and the "About the event" field is
        // offered too.
        assertNotNull(findText(activity.window.decorView, activity.getString(R.string.error_message_date)))
        assertNotNull(findText(activity.window.decorView, "About the event"))
        // One tap on the date opens its picker, where today can be picked, west of UTC too
        val host = activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager
        val zone = TimeZone.getDefault()
        // America/New_York is west of UTC. The default zone is swapped only for the picker check
        // and restored in finally, so later code sees the old zone again.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            tap(findField(activity.window.decorView, "Date and time")!!)
            waitUntil { host.fragments.any { it is MaterialDatePicker<*> } }
            val grid = (host.fragments.single { it is MaterialDatePicker<*> } as DialogFragment).requireDialog()
                .findViewById<ViewGroup>(com.google.android.material.R.id.month_grid)
            // today is read after the zone swap, so it is New York's day of month.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
            // The grid must hold exactly one cell with today's number, and that cell must be
            // enabled; single fails on none or several.
            assertTrue((0 until grid.childCount).map { grid.getChildAt(it) }.single { (it as? TextView)?.text?.toString() == today }.isEnabled)
        } finally {
            TimeZone.setDefault(zone)
        }
        (host.fragments.single { it is MaterialDatePicker<*> } as DialogFragment).dismiss()
        tap(activity.window.decorView, "Schedule for later")
        waitUntil { findField(activity.window.decorView, "Date and time") == null }
        type(activity.window.decorView, "Title", "Duo")
        type(activity.window.decorView, "Location", "Rome")
        tap(activity.window.decorView.withText("nature")!!)
        tap(activity.findViewById(R.id.action_button))
        val form = host.primaryNavigationFragment!!
        // The model release sheet is looked up by its tag in the form's child manager, and again
        // on each call.
        val sheet = { form.childFragmentManager.findFragmentByTag("SignModelReleaseBottomSheet") as? DialogFragment }
        waitUntil { sheet() != null }
        // Signing on the sheet's positive button sends the form, and the app moves on to the
        // public lobby.
        sheet()!!.requireDialog().findViewById<View>(R.id.positive_button).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.publicStreamLobbyFrag }
        assertTrue(bob.id in server.photoMoney.streams.values.single().photographers)
        assertTrue(cid.id in server.photoMoney.streams.values.single().models)
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun eventDetailsShowTheEventAndTheOwnerInvitesAFollowerOnTheUpdateScreen() {
        val (ann, token) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.follows.add(bob.id to ann.id)
        // With Ann as MODEL and no lead photographer given, the lead photographer slot is open for
        // a pick.
        val id = createEvent(token, "Studio night", roles = """"myRole":"MODEL"""")
        val activity = start("ann@example.com")
        openHostedEvent(activity, "Studio night")
        // "Rome" comes from the body createEvent always sends.
        assertEquals("Rome", activity.findViewById<TextView>(R.id.location).text.toString())
        edit(activity)
        pickFollower(activity, "Bob", R.id.updateScheduledStreamFrag, R.id.lead_photo_figure)
        // The pick reaches the server on its own, with no save tap.
        waitUntil { bob.id in server.photoMoney.streams[id]!!.photographers }
    }

    @Test
    fun theOwnerGoesLiveFromTheDetailsThroughTheInstructionsSheet() {
        // CAMERA and RECORD_AUDIO are granted before going live.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (_, token) = server.addUser("ann@example.com", "password1", "Ann")
        // Started a minute ago, so go_live is offered.
        createEvent(token, "Studio night", startAt = System.currentTimeMillis() - 60_000)
        val activity = start("ann@example.com")
        openHostedEvent(activity, "Studio night")
        val action = { activity.findViewById<View>(R.id.m_stream_action) }
        waitUntil { action()?.isEnabled == true && action().withText(activity.getString(R.string.go_live)) != null }
        action().performClick()
        // The details screen is the NavHost's primary navigation fragment, and the instruction
        // sheet sits in its child manager.
        val details = activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!
        waitUntil { details.childFragmentManager.fragments.any { it is PrivateStreamInstructionsBottomSheet } }
        details.childFragmentManager.fragments.filterIsInstance<PrivateStreamInstructionsBottomSheet>().single()
            .requireDialog().window!!.decorView.withText(activity.getString(R.string.go_live))!!.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.broadcastFrag }
    }

    @Test
    fun aViewerBuysATicketFromTheDetailsAndTheUnpaidStoreRefuses() {
        val (ann, token) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.follows.add(bob.id to ann.id)
        // A PRIVATE event by Ann; Bob, her follower, is the viewer who signs in.
        createEvent(token, "Studio night", type = "PRIVATE")
        val activity = start("bob@example.com")
        waitUntil { activity.window.decorView.withText("Studio night") != null }
        generateSequence(activity.window.decorView.withText("Studio night")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The unfinished-purchase check answers first; then the ticket's product is offered.
        val action = { activity.findViewById<View>(R.id.m_stream_action) }
        // The action must both read buy_ticket and have its click listener before the tap.
        waitUntil { action()?.withText(activity.getString(R.string.buy_ticket)) != null && action().hasOnClickListeners() }
        tap(action())
        // Without store billing, the payments_error_billing_not_supported toast shows and no
        // purchase is recorded.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.payments_error_billing_not_supported) }
        assertTrue(server.photoMoney.purchases.isEmpty())
    }

    @Test
    fun updateScheduledEventSavesTheNewTitle() {
        val (_, token) = server.addUser("ann@example.com", "password1", "Ann")
        val id = createEvent(token, "Old title")
        val activity = start("ann@example.com")
        openHostedEvent(activity, "Old title")
        edit(activity)
        val title = { activity.findViewById<EditText>(R.id.title_et) }
        waitUntil { title()?.text?.toString() == "Old title" }
        title().setText("New title")
        // header_binding is tapped to save, and the server's title must become "New title".
        activity.findViewById<View>(R.id.header_binding).performClick()
        waitUntil { server.photoMoney.streams[id]?.title == "New title" }
        waitUntil { inner(activity).currentDestination?.id != R.id.updateScheduledStreamFrag }
    }

    @Test
    fun updateScheduledEventTakesAChosenLocationAndItsCancelSavesNothing() {
        val (_, token) = server.addUser("ann@example.com", "password1", "Ann")
        val id = createEvent(token, "Studio night")
        val activity = start("ann@example.com")
        openHostedEvent(activity, "Studio night")
        edit(activity)
        val location = { activity.findViewById<EditText>(R.id.location_et) }
        waitUntil { location()?.text?.toString() == "Rome" }
        // email_layout opens the location search in this form.
        activity.findViewById<View>(R.id.email_layout).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.locationSearchContainerFrag }
        activity.findViewById<EditText>(R.id.search_view).setText("ber")
        waitUntil { activity.window.decorView.withText("Berlin") != null }
        clickRow(activity.window.decorView.withText("Berlin")!!)
        // The pick returns to the update form with location_et reading Berlin.
        waitUntil { inner(activity).currentDestination?.id == R.id.updateScheduledStreamFrag && location()?.text?.toString() == "Berlin" }
        // The private/public switch, at the form's foot, makes the event private: its payment hint goes.
        tap(activity.findViewById<View>(R.id.list_binding))
        waitUntil { !activity.findViewById<View>(R.id.payment_hint_tv).isShown }
        // The caller hears that nothing was saved
        var result: android.os.Bundle? = null
        // The listener on the NavHost's child manager hears LOCATION_SEARCH_RESULT with the
        // activity as owner.
        activity.findViewById<FragmentContainerView>(R.id.fragment_container).getFragment<NavHostFragment>().childFragmentManager
            .setFragmentResultListener("LOCATION_SEARCH_RESULT", activity) { _, b -> result = b }
        // avatar_image leaves the form without saving.
        activity.findViewById<View>(R.id.avatar_image).performClick()
        waitUntil { inner(activity).currentDestination?.id != R.id.updateScheduledStreamFrag }
        // KEY_SUCCESS must be false. The default of true and a null result would both fail this
        // check.
        assertEquals(false, result?.getBoolean("KEY_SUCCESS", true))
        // The server keeps Rome even though Berlin was chosen, since nothing was saved.
        assertEquals("Rome", server.photoMoney.streams[id]!!.location)
    }

    @Test
    fun updateScheduledEventRemovesTheLeadPhotographer() {
        val (_, token) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        // Bob is sent as leadPhotographerId, so the update form shows him in the lead slot with a
        // remove control.
        val id = createEvent(token, "Duo", roles = """"myRole":"MODEL","leadPhotographerId":"${bob.id}"""")
        val activity = start("ann@example.com")
        openHostedEvent(activity, "Duo")
        // The promoters' line opens the promoters; back returns to the details.
        activity.findViewById<View>(R.id.promoters_tv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.promotersListFrag && activity.findViewById<View>(R.id.image_view) != null }
        // The promoters screen shows the event's title, Duo.
        assertNotNull(activity.window.decorView.withText("Duo"))
        // image_view leads back from the promoters list, and the edit icon is then awaited on the
        // details.
        activity.findViewById<View>(R.id.image_view).performClick()
        edit(activity)
        val remove = { activity.findViewById<View>(R.id.lead_photo_figure)?.findViewById<View>(R.id.remove_tv) }
        waitUntil { remove()?.isShown == true }
        remove()!!.performClick()
        // Removing Bob reaches the server without a save tap.
        waitUntil { bob.id !in server.photoMoney.streams[id]!!.photographers }
    }

    @Test
    fun aUsersEventsAreListedWithTheTitle() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, bobToken) = server.addUser("bob@example.com", "password1", "Bob")
        createEvent(bobToken, "Bob's portraits")
        createEvent(bobToken, "Bob's landscapes")
        val activity = start("ann@example.com")
        // The ticket icon of Bob's profile opens his events.
        openProfileOf(activity, "Bob").requireView().findViewById<View>(R.id.ticket_iv).let { ticket ->
            waitUntil { ticket.isShown && ticket.hasOnClickListeners() }
            ticket.performClick()
        }
        // Both rows show on one screen.
        waitUntil { activity.window.decorView.withText("Bob's portraits") != null && activity.window.decorView.withText("Bob's landscapes") != null }
        // The list's title includes Bob's user name.
        assertTrue(activity.findViewById<TextView>(R.id.title).text.contains(bob.userName!!))
        // A tap opens the details; back returns to the list, which closes.
        generateSequence(activity.window.decorView.withText("Bob's portraits")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.eventDetailsFrag }
        waitUntil { activity.findViewById<View>(R.id.image_btn_back) != null }
        activity.findViewById<View>(R.id.image_btn_back).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.userEventsFrag && activity.findViewById<View>(R.id.close_button) != null }
        activity.findViewById<View>(R.id.close_button).performClick()
        // Closing the events list lands on profileDetailsFrag.
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
    }

    /** A tall screen, so that the form's models grid, at its bottom, is laid out. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun followersSearchHandsThePickBackUnderTheCallersKey() {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val (cid, _) = server.addUser("cid@example.com", "password1", "Cid")
        server.follows.add(bob.id to ann.id)
        server.follows.add(cid.id to ann.id)
        val activity = start("ann@example.com")
        // The models' add tile of the public form opens the search.
        activity.findViewById<View>(R.id.first_image_view).performClick()
        val models = { activity.findViewById<View>(R.id.photos_recycler_view) }
        // The add tile must have its click listener before it is clicked.
        waitUntil { models()?.findViewById<View>(R.id.profile_photo_iv)?.hasOnClickListeners() == true }
        models()!!.findViewById<View>(R.id.profile_photo_iv).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.followersSearchFrag && activity.window.decorView.withText("Cid") != null }
        // "Bo" filters the search so that Cid leaves the list and Bob stays.
        type(activity.window.decorView, "Search", "Bo")
        waitUntil { activity.window.decorView.withText("Cid") == null && activity.window.decorView.withText("Bob") != null }
        // Bob's clickable row is found by climbing from his name to the first ancestor with a
        // click listener.
        generateSequence(activity.window.decorView.withText("Bob")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The form hears the pick under its models' key: Bob joins its models.
        waitUntil { inner(activity).currentDestination?.id == R.id.createPublicStreamFrag && models()?.withText("Bob") != null }
        // Bob's card has its header above him.
        assertEquals(activity.getString(R.string.close), (models()!!.withText("Bob")!!.parent as View).findViewById<TextView>(R.id.header_view).text.toString())
    }
}
