/*
 * Sends a support request from the screen opened through the own profile menu. It also checks that
 * a missing message is refused on the form, without any request reaching the server and without
 * leaving the screen.
 */
package com.evritro.app.feature_feedback.presenter.support

import com.evritro.app.JobTest
import com.evritro.app.R
import com.evritro.app.feature_profile.inner
import com.evritro.app.feature_profile.openFromMyMenu
import com.evritro.app.feature_profile.startSignedIn
import com.evritro.app.feature_profile.tap
import com.evritro.app.feature_profile.type
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ContactSupportJobsTest : JobTest() {

    @Test
    fun messageIsSentToSupportAndTheScreenCloses() {
        val (activity, me) = startSignedIn()
        val root = openFromMyMenu(activity, R.id.support, R.id.contactSupportFrag)
        type(root, "Subject", "Payout")
        type(root, "Message", "Where is my payout?")
        tap(root, "Send")
        // The request shows up on the server before its fields are read; single also proves only
        // one was sent.
        waitUntil { server.profiles.supportRequests.isNotEmpty() }
        val request = server.profiles.supportRequests.single()
        assertEquals(me.id, request.userId)
        assertEquals("Payout" to "Where is my payout?", request.subject to request.body)
        // Leaving contactSupportFrag is the sign that the screen closed after the request went
        // through.
        waitUntil { inner(activity).currentDestination?.id != R.id.contactSupportFrag }
    }

    @Test
    fun blankMessageIsRefusedOnItsFieldWithoutARequest() {
        val (activity, _) = startSignedIn()
        val root = openFromMyMenu(activity, R.id.support, R.id.contactSupportFrag)
        type(root, "Subject", "Payout")
        tap(root, "Send")
        // A refused send changes nothing on the server to wait for, so idle(200) lets the tap run
        // before the error on name_layout is read.
        idle(200)
        assertNotNull(root.findViewById<TextInputLayout>(R.id.name_layout).error)
        assertTrue(server.profiles.supportRequests.isEmpty())
        // The destination is still contactSupportFrag, so the refusal kept the screen open.
        assertEquals(R.id.contactSupportFrag, inner(activity).currentDestination?.id)
    }
}
