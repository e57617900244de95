/*
 * Tests the activity's PaymentsViewModel and the PaymentsMediator from Koin against the stub
 * server's product, token and purchase tables. payments() finds the view model in the activity's
 * ViewModelStore and starts collecting its events, so only events sent after that call are seen.
 * Most tests keep the real billing client. The paid-purchase test swaps in StorePurchases, which
 * takes over the mediator's billingClient field by reflection and answers a billing flow with a
 * chosen purchase. The server then accepts or rejects that purchase's token.
 */
package com.evritro.app.feature_payments.presenter.payment

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.evritro.app.JobTest
import com.evritro.app.MainActivity
import com.evritro.app.R
import com.evritro.app.common.payments.google.PaymentsMediator
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

class PaymentsJobsTest : JobTest() {

    /**
     * Set by openMain; the purchase JSON and the server's purchase pairs both use it.
     */
    private lateinit var userId: String

    private fun openMain(): MainActivity {
        userId = server.addUser("pat@example.com", "password1", "Pat").first.id
        signIn("pat@example.com", "password1")
        val activity = launch()
        waitUntil { nav(activity).currentDestination?.id == R.id.mainFrag }
        return activity
    }

    /** The activity's payments view model, the one MainFrag and the event screens share, with the events it sends from now on. */
    private fun payments(activity: MainActivity): Pair<PaymentsViewModel, List<PurchaseEvent>> {
        // single() fails unless the store holds exactly one PaymentsViewModel.
        val vm = activity.viewModelStore.let { store -> store.keys().mapNotNull { store[it] } }.filterIsInstance<PaymentsViewModel>().single()
        // Filled on the collector's coroutine while the test thread polls it, so a copy-on-write
        // list is used.
        val events = java.util.concurrent.CopyOnWriteArrayList<PurchaseEvent>()
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        return vm to events
    }

    @Test
    fun pendingPurchasesAtStartAreAskedOfTheStoreWhichHasNone() {
        val (vm, events) = payments(openMain())
        waitUntil { vm.state.purchaseItems.isNotEmpty() }
        // Asks the mediator directly, blocking the test until it answers.
        assertTrue(runBlocking { koin<PaymentsMediator>().getPendingPurchases() }.isEmpty())
        assertTrue(events.isEmpty())
        assertTrue(server.photoMoney.purchases.isEmpty())
    }

    @Test
    fun ticketPricesAreThePermittedProductsWithTheStorePrices() {
        // With this product gone from the server, three permitted products remain.
        server.photoMoney.products.removeIf { it.first == "event_ticket_19_99" }
        val (vm, _) = payments(openMain())
        waitUntil { vm.state.purchaseItems.isNotEmpty() }
        assertEquals(listOf("event_ticket_01_99", "event_ticket_04_99", "event_ticket_09_99"), vm.state.purchaseItems.map { it.second.productId })
        // The lookup is expected to match the price written with a comma to the 4.99 ticket.
        assertEquals("event_ticket_04_99", vm.findProductIdByPrice("4,99"))
        assertEquals(ProductInfo("event_ticket_04_99", "$4.99"), vm.getProductPrice("event_ticket_04_99"))
        // Null because the 19.99 product was removed at the start.
        assertNull(vm.findProductIdByPrice("19.99"))
    }

    @Test
    fun buyingATicketEndsUnpaidWithBillingNotSupported() {
        val activity = openMain()
        val stream = server.photoMoney.addStream("Gala")
        val (vm, events) = payments(activity)
        vm.initiatePurchase(activity, "event_ticket_04_99", stream.id)
        waitUntil { events.isNotEmpty() }
        // With the real billing client left in place, the purchase ends in this error and the
        // server records nothing.
        assertEquals(activity.getString(R.string.payments_error_billing_not_supported), (events.single() as PurchaseError).error.message)
        assertTrue(server.photoMoney.purchases.isEmpty())
    }

    @Test
    fun unfinishedPurchaseCheckFindsNoneInTheStore() {
        val (vm, events) = payments(openMain())
        vm.checkUnfinishedPurchaseFor("event_ticket_04_99")
        waitUntil { events.isNotEmpty() }
        // The unfinished-purchase check is expected to report an empty list.
        assertEquals(PurchaseUnfinished(emptyList()), events.single())
    }

    @Test
    fun aStorePurchaseIsPaidOnlyWhenTheServerConfirmsItsToken() {
        val activity = openMain()
        val stream = server.photoMoney.addStream("Gala")
        // Only token-1 is valid on the server, mapped to the 4.99 product; token-2 is unknown.
        server.photoMoney.validTokens["token-1"] = "event_ticket_04_99"
        // Created before payments() so the mediator already uses it when the view model buys.
        val store = StorePurchases(koin())
        val (vm, events) = payments(activity)
        val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(log)

        store.next = purchase(stream.id, "token-1")
        vm.initiatePurchase(activity, "event_ticket_04_99", stream.id)
        waitUntil { events.isNotEmpty() }
        assertEquals(PurchaseSuccess(stream.id), events.single())
        assertEquals(setOf(userId to stream.id), server.photoMoney.purchases)
        // The tree is removed before the log check so nothing later adds to it.
        Timber.uproot(log)
        assertTrue(logged.any { it.startsWith("PURCHASE UPDATED => ") && "token-1" in it })

        store.next = purchase(stream.id, "token-2")
        vm.initiatePurchase(activity, "event_ticket_04_99", stream.id)
        waitUntil { events.size == 2 }
        // The failure is tagged with the event and shows its code
        assertEquals(stream.id, (events[1] as PurchaseError).eventId)
        // The message is the generic error text filled with the code the failure carries.
        assertEquals(activity.getString(R.string.payments_error_generic_message, "ped_06"), (events[1] as PurchaseError).error.message)
        // Still one purchase: the rejected token added none.
        assertEquals(1, server.photoMoney.purchases.size)
    }

    /**
     * The JSON names the 4.99 product and the token, and passes the user id and the stream id as
     * the account and profile identifiers; the server records a confirmed purchase as that pair.
     */
    private fun purchase(streamId: String, token: String) = Purchase(
        """{"productId":"event_ticket_04_99","purchaseToken":"$token","purchaseState":0,""" +
            """"obfuscatedAccountId":"$userId","obfuscatedProfileId":"$streamId"}""", "")

    /** A store that sells: its billing flow answers with [next] bought. Only tests put it in the mediator's place. */
    private class StorePurchases(mediator: PaymentsMediator) : BillingClient() {
        var next: Purchase? = null
        // Initialisers run in declaration order before init, so these read the original client and
        // listener before the swap below.
        private val real = field<BillingClient>(mediator, "billingClient")
        private val updates = field<PurchasesUpdatedListener>(mediator, "purchasesUpdatedListener")
        // One result object returned by every answer this store gives.
        private val ok = BillingResult.newBuilder().build()

        init {
            // Puts this store in the mediator's billingClient field, so later billing calls reach
            // it.
            PaymentsMediator::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(mediator, this)
        }

        override val isReady get() = true
        // Connection and product queries are passed on to the original client.
        override fun startConnection(listener: BillingClientStateListener) = real.startConnection(listener)
        override fun endConnection() = real.endConnection()
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            real.queryProductDetailsAsync(params, listener)
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok, emptyList())
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            val bought = listOfNotNull(next)
            // Posted to the main looper so the update arrives after launchBillingFlow returns;
            // with next null the update lists no purchase.
            Handler(Looper.getMainLooper()).post { updates.onPurchasesUpdated(ok, bought) }
            return ok
        }

        // Reads a private field of PaymentsMediator by name; the cast is unchecked, so a wrong
        // type only fails where the value is used.
        companion object {
            @Suppress("UNCHECKED_CAST")
            fun <T> field(owner: Any, name: String): T =
                PaymentsMediator::class.java.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
        }
    }
}
