/*
 * Tests the tops tab under Robolectric. Each test seeds the server with its own users and posts,
 * signs in, launches, opens the tab with `openTops`, and then inspects the fragment that
 * `inner(activity)` returns. The tests cover the category chips, random photos with not-safe
 * covers, a pull that reloads both, the ambassadors row, category feeds, search and the header
 * icons. `clickText` and `findViewWithText` tap a view by its text inside a RecyclerView's
 * laid-out rows.
 */
package com.evritro.app.feature_tops.presenter

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.FeedFrag
import com.evritro.app.feature_feed.presenter.inner
import com.evritro.app.feature_feed.presenter.openTops
import com.evritro.app.feature_feed.presenter.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import com.evritro.app.feature_chat.presenter.chat_rooms.ChatRoomsFrag
import com.evritro.app.feature_notifications.presenter.NotificationsFrag
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.presenter.profile.ProfileFrag

class TopsJobsTest : JobTest() {

    @Test
    fun theTopsTabShowsRandomPostsAndAPhotoOpensTheFeed() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.feed.addPost(bob.id, "One", listOf("street"))
        server.feed.addPost(bob.id, "Two", listOf("street"))
        server.feed.addPost(bob.id, "Three", listOf("street")).notSafeContent = true
        signIn("ann@example.com", "password1")
        val activity = launch()
        openTops(activity)
        val chips = inner(activity).requireView().findViewById<RecyclerView>(R.id.categories_rv)
        waitUntil { chips.childCount > 0 }
        // Three posts share one category yet a single chip shows, so chips are listed one per
        // category, not one per post.
        assertEquals(listOf("street"), texts(chips))
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.tops_rv)
        waitUntil { list.childCount >= 3 }
        // Only the not-safe photo is covered while the setting doesn't allow such content.
        val photos = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<android.widget.FrameLayout>()
        // Each photo cell is a FrameLayout whose child 1 is its cover. The flags are sorted
        // because the tops come in random order, so [false, false, true] means exactly one of the
        // three is covered.
        assertEquals(listOf(false, false, true), photos.map { it.getChildAt(1).visibility == android.view.View.VISIBLE }.sorted())
        // A pull loads the tops again, with a category posted meanwhile
        server.feed.addPost(bob.id, "Four", listOf("sea"))
        val swipe = inner(activity).requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pull(swipe)
        // The adapter reaching 2 chips (street, plus the new sea) with refreshing off shows that
        // the pull reloaded the categories.
        waitUntil { !swipe.isRefreshing && chips.adapter!!.itemCount == 2 }
        waitUntil { list.childCount >= 4 }
        list.getChildAt(list.childCount - 1).performClick()
        waitUntil { inner(activity) is FeedFrag }
    }

    @Test
    fun theAmbassadorsRowEndsInMorePhotosAndUncoversWhenTheSettingAllows() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        val (cleo, _) = server.addUser("cleo@example.com", "password1", "Cleo", ambassador = true)
        // Three not-safe posts chosen by the ambassador plus nine plain ones make 12, so
        // `itemCount > 12` waits for at least one item beyond the posts. Scrolling to the last
        // item brings the nested row into layout.
        repeat(3) { server.feed.addPost(bob.id, "Chosen $it").apply { chosenBy.add(cleo.id); notSafeContent = true } }
        repeat(9) { server.feed.addPost(bob.id, "Post $it") }
        signIn("ann@example.com", "password1")
        val activity = launch()
        openTops(activity)
        val list = inner(activity).requireView().findViewById<RecyclerView>(R.id.tops_rv)
        waitUntil { list.adapter!!.itemCount > 12 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // `singleOrNull` is null when no nested RecyclerView, or more than one, is laid out.
        // `cards` is then empty and the wait goes on.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().singleOrNull() }
        val cards = { row()?.let { r -> (0 until r.childCount).map { r.getChildAt(it) as android.view.ViewGroup } }.orEmpty() }
        waitUntil { cards().size == 3 }
        // Reads the visibility of each card's child at the given index: 1 is the cover and 2 the
        // more-photos label, as the asserts below use them.
        fun shown(child: Int) = cards().map { it.getChildAt(child).visibility == android.view.View.VISIBLE }
        // The not-safe photos are covered but for the last card, which shows the "more photos" label
        assertEquals(listOf(true, true, false), shown(1))
        assertEquals(listOf(false, false, true), shown(2))
        assertEquals(app.getString(R.string.more_photos), (cards()[2].getChildAt(2) as android.widget.TextView).text.toString())
        // The preference is written straight to user_prefs with no tap or reload afterwards. The
        // wait expects all three covers hidden once the flag is true.
        app.getSharedPreferences("user_prefs", android.content.Context.MODE_PRIVATE).edit().putBoolean("notSafeContentAllowed", true).apply()
        waitUntil { cards().size == 3 && shown(1) == listOf(false, false, false) }
    }

    /** Clicks the view in the list that shows this text. */
    private fun clickText(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.let { row ->
            (if (row is android.widget.TextView) row else row.findViewWithText(text)).performClick()
        }

    /**
     * Collects the views whose text contains the string, ignoring case, as findViewsWithText does
     * with FIND_VIEWS_WITH_TEXT. `first()` throws when none matches.
     */
    private fun android.view.View.findViewWithText(text: String): android.view.View =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.first()

    @Test
    fun aCategoryChipOpensThatCategorysFeedWhoseChipsSwitchIt() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.feed.addPost(bob.id, "Street corner", listOf("street"))
        server.feed.addPost(bob.id, "Street market", listOf("street"))
        // Two street posts and one sea post give two chips. The street feed must then show a
        // street post and no sea post.
        server.feed.addPost(bob.id, "Sea view", listOf("sea"))
        signIn("ann@example.com", "password1")
        val activity = launch()
        openTops(activity)
        val chips = inner(activity).requireView().findViewById<RecyclerView>(R.id.categories_rv)
        waitUntil { chips.adapter!!.itemCount == 2 && texts(chips).isNotEmpty() }
        clickText(chips, "street")
        waitUntil { inner(activity) is FeedFrag }
        val feed = inner(activity).requireView()
        val posts = feed.findViewById<RecyclerView>(R.id.events_list)
        waitUntil { texts(posts).any { "Street market" in it } }
        assertEquals(false, texts(posts).any { "Sea view" in it })

        val feedChips = feed.findViewById<RecyclerView>(R.id.category_rv)
        waitUntil { feedChips.adapter!!.itemCount == 2 }
        // The chips row may be wider than the screen.
        feedChips.scrollToPosition(1)
        waitUntil { "sea" in texts(feedChips) }
        clickText(feedChips, "sea")
        // The switch is checked both ways: the sea post shows and no street post remains.
        waitUntil { texts(posts).any { "Sea view" in it } && texts(posts).none { "Street" in it } }
    }

    @Test
    fun theSearchIconOpensThePickedUsersProfile() {
        server.addUser("ann@example.com", "password1", "Ann")
        server.addUser("bob@example.com", "password1", "Bob Stone")
        signIn("ann@example.com", "password1")
        val activity = launch()
        openTops(activity)
        inner(activity).requireView().findViewById<android.view.View>(R.id.search_iv).performClick()
        waitUntil { inner(activity) !is TopsFrag }
        val search = inner(activity).requireView()
        search.findViewById<android.widget.EditText>(R.id.search_view).setText("bob")
        waitUntil { findText(search, "Bob Stone") != null }
        clickRow(findText(search, "Bob Stone")!!)
        waitUntil { inner(activity) is ProfileFrag }
    }

    @Test
    fun theHeaderOpensTopRatedAndRecentFeedsTheNotificationsAndTheChats() {
        server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        server.feed.addPost(bob.id, "Plain")
        // Only the second post carries TOP_BY_DAY, so the popular feed expects 1 post with the
        // top_day label and the new feed expects both posts, 2.
        server.feed.addPost(bob.id, "Awarded").awards += "TOP_BY_DAY"
        signIn("ann@example.com", "password1")
        val activity = launch()
        openTops(activity)
        // Each icon is tapped on the tops screen; the screen it opens is checked, then left with back
        fun tap(icon: Int, opened: (android.view.View) -> Boolean) {
            waitUntil { inner(activity) is TopsFrag && inner(activity).view != null }
            inner(activity).requireView().findViewById<android.view.View>(icon).performClick()
            waitUntil { inner(activity) !is TopsFrag && inner(activity).view?.let(opened) == true }
            activity.onBackPressedDispatcher.onBackPressed()
        }
        val posts = { v: android.view.View -> v.findViewById<RecyclerView>(R.id.events_list)?.adapter?.itemCount }
        tap(R.id.popular_iv) { posts(it) == 1 && findText(it, activity.getString(R.string.top_day)) != null }
        tap(R.id.new_iv) { posts(it) == 2 }
        tap(R.id.notifications_iv) { inner(activity) is NotificationsFrag }
        tap(R.id.chat_iv) { inner(activity) is ChatRoomsFrag }
    }
}
