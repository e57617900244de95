/*
 * Drives the blacklist screen end to end against the test server. It seeds two blocks for the
 * signed-in user and opens the screen from the own menu. It then checks the loaded rows, narrows
 * them with the search field, and unblocks one row by its check. Finally it confirms that the
 * server keeps only the other block.
 */
package com.evritro.app.feature_connections.presenter.blacklist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.findText
import com.evritro.app.feature_profile.openFromMyMenu
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.type
import org.junit.Assert.assertEquals
import userlist.UserListAdapter
import org.junit.Test

class BlackListJobsTest : JobTest() {

    @Test
    fun blockedUsersAreSearchedAndUnblocked() {
        val (activity, me) = startSignedIn()
        val (ann, _) = server.addUser("ann@example.com", "password1", "Ann Gray")
        val (bob, _) = server.addUser("bob@example.com", "password1", "Bob Stone")
        // Each pair reads blocker to blocked, so the signed-in user blocks both Ann and Bob.
        server.blocks += me.id to ann.id
        server.blocks += me.id to bob.id
        val root = openFromMyMenu(activity, R.id.blacklist, R.id.blackListFrag)
        waitUntil { findText(root, "Ann Gray") != null && findText(root, "Bob Stone") != null }
        // Neither is an ambassador, and the loaded rows say so.
        val list = generateSequence(findText(root, "Ann Gray")) { it.parent as? View }.first { it is RecyclerView } as RecyclerView
        assertEquals(listOf(false, false), (list.adapter as UserListAdapter).snapshot().items.map { it.user.isAmbassador })

        type(root, "Search", "bob")
        waitUntil { findText(root, "Ann Gray") == null && findText(root, "Bob Stone") != null }

        var row = findText(root, "Bob Stone")!!
        // Climbs from the name text to the row itself, the direct child of the RecyclerView,
        // because userCheck is looked up inside that row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.userCheck).performClick()
        // The block leaves the server first and the row leaves the list after that, so both are
        // awaited. The set check then shows that Ann's block survived the unblock.
        waitUntil { (me.id to bob.id) !in server.blocks }
        waitUntil { findText(root, "Bob Stone") == null }
        assertEquals(setOf(me.id to ann.id), server.blocks.toSet())
    }
}
