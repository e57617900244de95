// Stand-in for Firebase Analytics: keeps the logged events in memory (nothing is sent).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    val events = mutableListOf<Pair<String, Bundle?>>()
    var userId: String? = null
        private set

    /**
     * Only appends to events; real Firebase Analytics uploads logged events and offers no list of
     * them.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to params) }
    }

    fun setUserId(id: String?) {
        userId = id
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val VALUE = "value"
        const val CURRENCY = "currency"
        const val CONTENT_TYPE = "content_type"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val METHOD = "method"
    }

    object Event {
        const val SHARE = "share"
        const val SELECT_CONTENT = "select_content"
        const val SCREEN_VIEW = "screen_view"
        const val REMOVE_FROM_CART = "remove_from_cart"
        const val PURCHASE = "purchase"
        const val ADD_TO_CART = "add_to_cart"
        const val LOGIN = "login"
        const val SIGN_UP = "sign_up"
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
