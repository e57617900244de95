/*
 * Exercises the chat feature through the UI against the in-process server. openChats is the shared
 * setup: it creates Ann and Bob with one unseen message, signs Ann in and opens the chats tab. The
 * tests then cover the room list and opening a room, sending and receiving messages, read marks,
 * loading older pages, a failed room list, starting a chat from search, and the header's chat
 * icon. Screens under the main screen live in a nested NavHostFragment, so inner reads their
 * destination rather than the activity's own controller.
 */
package com.evritro.app.feature_chat.presenter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import app.chat.ui.CardViewHolder
import app.chat.ui.ChatMessageAdapter
import app.ui.binding.ContentCardBinding
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.feature_chat.data.local.MessageDao
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import com.evritro.app.feature_profile.openProfileOf
import coil.imageLoader
import coil.memory.MemoryCache
import com.evritro.app.feature_profile.clickRow
import com.evritro.app.feature_profile.current
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.findField
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type

class ChatJobsTest : JobTest() {

    /**
     * Takes the nested controller inside the shown fragment's fragment_container. The
     * activity-level nav only reaches mainFrag.
     */
    private fun inner(activity: MainActivity): NavController =
        (shown(activity).childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    /** Ann signed in with a room from Bob holding one unseen message; the chats tab open. */
    private fun openChats(rooms: Int = 1): Pair<MainActivity, RecyclerView> {
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob")
        // The message is posted before Ann signs in, so it reaches her unseen.
        server.liveChat.post(server.liveChat.room(bob.id, ann.id), bob.id, "hi ann")
        signIn("ann@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        // Selects the bottom item with id 1, which the next wait expects to open the chats list.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = 1
        waitUntil { inner(activity).currentDestination?.id == R.id.chatsFrag }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.childCount == rooms }
        return activity to list
    }

    @Test
    fun chatRoomsShowTheOtherParticipantAndTheUnseenLastMessageAndOpenTheRoom() {
        val (activity, list) = openChats()
        val row = list.getChildAt(0)
        assertEquals("Bob", row.findViewById<TextView>(R.id.nameText).text.toString())
        val last = row.findViewById<TextView>(R.id.lastMessageText)
        assertEquals("hi ann", last.text.toString())
        // A bold last message marks the room as holding an unseen message.
        assertEquals(Typeface.BOLD, last.typeface.style)
        row.performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.chatFrag }
        assertEquals("Bob", activity.findViewById<TextView>(R.id.name_text).text.toString())
    }

    @Test
    fun chatShowsSendsReceivesAndMarksRead() {
        val (activity, list) = openChats()
        list.getChildAt(0).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.chatFrag }
        val messages = activity.findViewById<RecyclerView>(R.id.message_list)
        // Reads the bodies from the adapter's items in adapter order rather than from views, so
        // rows off screen count too.
        fun bodies() = (messages.adapter as ChatMessageAdapter).snapshot().items.map { it.messageBody }
        waitUntil { bodies() == listOf("hi ann") }
        val room = server.liveChat.rooms.values.single()
        val ann = server.users.values.first { it.name == "Ann" }.id
        // the last message is marked read on the server and in the database
        waitUntil { ann in server.liveChat.messages.single().seenBy }
        // The read mark must reach both the server and the local MessageDao copy of the room's
        // last message.
        waitUntil { runBlocking { koin<MessageDao>().getLastMessage(room.id)!!.messageSeenBy.contains(ann) } }

        val input = findField(activity.window.decorView, "Say something")!!
        val send = activity.findViewById<View>(R.id.send_button)
        // Text that is only spaces must leave the send button disabled, and idle lets the input's
        // listener run first.
        input.setText("   ")
        idle()
        assertFalse(send.isEnabled)
        input.setText("  hello bob ")
        idle()
        assertTrue(send.isEnabled)
        send.performClick()
        waitUntil { input.text.isEmpty() }
        // The sent body arrives trimmed of its leading and trailing spaces.
        assertEquals("hello bob", server.liveChat.messages.last().body)

        // a message from Bob arrives over the websocket and shows at the bottom (position 0)
        val bob = server.users.values.first { it.name == "Bob" }.id
        // Waits until Ann's socket is registered on the server, so Bob's next post is pushed to
        // her live.
        waitUntil { server.sockets.containsValue(ann) }
        server.liveChat.post(room, bob, "how are you?")
        waitUntil { bodies().firstOrNull() == "how are you?" }

        // Bob's avatar opens his profile
        val row = messages.findViewHolderForAdapterPosition(0) as CardViewHolder
        ((row.binding.subtitle as ContentCardBinding).subtitle as ImageView).performClick()
        waitUntil { inner(activity).currentDestination?.id == R.id.profileDetailsFrag }
    }

    @Test
    fun olderMessagesLoadedWhileScrollingUpKeepTheReadingPlace() {
        val (activity, list) = openChats()
        val room = server.liveChat.rooms.values.single()
        val bob = server.users.values.first { it.name == "Bob" }.id
        // 300 messages are more than the first load brings, so scrolling up must fetch another
        // page.
        repeat(300) { server.liveChat.post(room, bob, "line $it") }
        tap(list.getChildAt(0))
        waitUntil { inner(activity).currentDestination?.id == R.id.chatFrag }
        val messages = activity.findViewById<RecyclerView>(R.id.message_list)
        val count = { messages.adapter!!.itemCount }
        waitUntil { count() > 0 }
        idle(500)
        val loaded = count()
        // Up to the oldest loaded message, so the page before it loads
        messages.scrollToPosition(loaded - 1)
        waitUntil { count() > loaded }
        idle(500)
        // If 60 items were loaded, the first visible position must stay at 30 or more once the
        // older page arrives, so the view did not jump away from the reading place.
        assertTrue((messages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= loaded / 2)
    }

    @Test
    fun aFailedRoomListShowsTheServersError() {
        server.liveChat.roomsError = "chat is down"
        // No rooms load when the server fails, so the setup waits for zero rows.
        val (activity, _) = openChats(rooms = 0)
        waitUntil { !ShadowToast.getTextOfLatestToast().isNullOrBlank() }
        // The spinner must be hidden once the error has been shown.
        assertFalse(activity.findViewById<View>(R.id.progress_bar).isShown)
    }

    @Test
    fun aNewChatWithAUserPickedInSearchIsCreatedOnTheServerAndOpened() {
        val (activity, _) = openChats()
        // Cat is added after the chats are open, so she can be found only through search.
        val (cat, _) = server.addUser("cat@example.com", "password1", "Cat Lee")
        tap(activity.window.decorView, "New chat")
        waitUntil { inner(activity).currentDestination?.id == R.id.commonSearchContainerFrag }
        val search = current(activity).requireView()
        type(search, "Search", "cat")
        // "cat" must keep Cat Lee and drop Bob from the results.
        waitUntil { findText(search, "Bob") == null && findText(search, "Cat Lee") != null }
        clickRow(findText(search, "Cat Lee")!!)
        waitUntil { inner(activity).currentDestination?.id == R.id.chatFrag }
        assertEquals("Cat Lee", activity.findViewById<TextView>(R.id.name_text).text.toString())
        // Opening the chat must have created a room on the server that includes Cat.
        assertTrue(server.liveChat.rooms.values.any { cat.id in it.participants })
    }

    @Test
    fun anUnreadMessageLightsTheHeadersChatIcon() {
        val (activity, _) = openChats()
        // the header loads its icon through Coil, keyed by the resource
        app.imageLoader.memoryCache!!.clear()
        openProfileOf(activity, "Bob")
        waitUntil { app.imageLoader.memoryCache!!.keys.contains(MemoryCache.Key("icon_res_${R.drawable.ic_chat_active}")) }
    }
}
