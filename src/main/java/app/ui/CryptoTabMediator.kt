/*
 * Puts three unrelated jobs on shared fields. One is a cipher-key store backed by
 * SharedPreferences, one mirrors ViewPager2 pages as TabLayout tabs, and one drains queued
 * callbacks a single time. Each constructor fills host, target and guard with different types, and
 * each method casts them back. A method may therefore be called only on an instance built by the
 * matching constructor. The attached flag and state also change meaning: they hold the cached key,
 * the pager's adapter, or the pending queue.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.crypto.KeyProvider
import app.lifecycle2.AdapterObserver
import app.state.StateMutator
import com.facebook.crypto.CryptoConfig
import java.util.concurrent.locks.ReentrantLock

// Serves as key chain, tab mediator or pending-callback tracker, depending on the constructor used.
class CryptoTabMediator : KeyProvider {

    val host: Any
    /**
     * Set once the key is cached, the mediator is attached, or the queue is drained. Later calls
     * check it and return early or throw.
     */
    var attached: Boolean = false
    val target: Any?
    val guard: Any
    var state: Any? = null

    constructor(context: Context) {
        val chainStream = CryptoConfig.KEY_256
        // Mode 0 is Context.MODE_PRIVATE. The file name includes the key config, so each config
        // has its own stored key.
        target = context.getSharedPreferences("crypto.$chainStream", 0)
        guard = com.facebook.android.crypto.keychain.FixedSecureRandom()
        host = chainStream
    }

    constructor(
        layout: com.google.android.material.tabs.TabLayout,
        pager: ViewPager2,
        configurator: TabConfigurator,
    ) {
        host = layout
        target = pager
        guard = configurator
    }

    /**
     * State starts as an empty list, and the ReentrantLock in guard protects it during
     * drainPending.
     */
    constructor(callbackInvoker: StateMutator) {
        host = callbackInvoker
        target = null
        guard = ReentrantLock()
        state = ArrayList<Any?>()
    }

    /**
     * Returns 12 new random bytes. The cast of host throws unless this instance came from the
     * Context constructor.
     */
    override fun generateNonce(): ByteArray {
        (host as CryptoConfig).javaClass
        val nonce = ByteArray(12)
        (guard as com.facebook.android.crypto.keychain.FixedSecureRandom).nextBytes(nonce)
        return nonce
    }

    /**
     * May run only once, and only after the pager has an adapter. It links selection both ways
     * with TabSelectionBridge and PageChangeCallback, watches the adapter, builds the tabs, and
     * then updates the layout for the pager's current item.
     */
    fun attach() {
        if (attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        val pager = target as ViewPager2
        // The adapter is kept in state, where populateTabs reads it.
        state = pager.adapter ?: throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        attached = true
        val layout = host as com.google.android.material.tabs.TabLayout
        val tabSelectionBridge = TabSelectionBridge(layout)
        pager.D.b.add(tabSelectionBridge)
        val pageChangeCallback = PageChangeCallback(pager, true)
        layout.a(pageChangeCallback)
        val adapterObserver = AdapterObserver(this, 1)
        (state as RecyclerView.Adapter<*>).registerAdapterDataObserver(adapterObserver)
        populateTabs()
        layout.l(
            pager.currentItem,
            0f,
            true,
            true,
            true
        )
    }

    @Synchronized
    override fun getCipherKey(): ByteArray {
        val keyBytes: ByteArray
        if (attached) {
            return state as ByteArray
        }
        val keyLength = (host as CryptoConfig).C
        val sharedPreferences = target as SharedPreferences
        val base64Key = sharedPreferences.getString("cipher_key", null)
        if (base64Key == null) {
            keyBytes = ByteArray(keyLength)
            (guard as com.facebook.android.crypto.keychain.FixedSecureRandom).nextBytes(keyBytes)
            sharedPreferences.edit()
                .putString("cipher_key", Base64.encodeToString(keyBytes, 0))
                .commit()
        } else {
            keyBytes = Base64.decode(base64Key, 0)
        }
        state = keyBytes
        attached = true
        return keyBytes
    }

    /**
     * Runs the queued items at most once and returns true only for the caller that ran them. The
     * flag is checked before and after taking the lock so that only one caller copies and clears
     * the list. Items then run outside the lock, in list order.
     */
    fun drainPending(): Boolean {
        val pendingItems: List<Any?>
        if (attached) {
            return false
        }
        val lock = guard as ReentrantLock
        lock.lock()
        try {
            if (attached) {
                return false
            }
            attached = true
            val array = state as ArrayList<Any?>
            // Copying before clear lets the callbacks run after unlock without reading the shared
            // list.
            pendingItems = array.toList()
            array.clear()
        } finally {
            lock.unlock()
        }
        for (item in pendingItems) {
            (host as StateMutator).invoke(item)
        }
        return true
    }

    /**
     * For each adapter item, creates a tab, passes it with its index to the TabConfigurator, and
     * adds it. Then the tab selection is synced to the pager's current page if the two differ.
     */
    fun populateTabs() {
        val tabLayout = host as com.google.android.material.tabs.TabLayout
        tabLayout.j()

        val adapter = state as RecyclerView.Adapter<*>?
        if (adapter == null) return

        val itemCount = adapter.itemCount
        for (i in 0 until itemCount) {
            val tab = tabLayout.i()
            (guard as TabConfigurator).configureTab(tab, i)
            tabLayout.b(tab, false)
        }

        if (itemCount > 0) {
            // The pager index is clamped to the last tab. For example, with 3 tabs and currentItem
            // 5, index 2 is used.
            val lastIndex = tabLayout.tabCount - 1
            val currentItem =
                (target as ViewPager2).currentItem.coerceAtMost(
                    lastIndex
                )
            if (currentItem != tabLayout.selectedTabPosition) {
                tabLayout.k(tabLayout.h(currentItem), true)
            }
        }
    }
}
