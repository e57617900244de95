/*
 * Moves the result key between a navigation Bundle, under "searchResultKey", and a typed object.
 */
package com.evritro.app.feature_location.presenter.country_selector

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The fragment-result key under which the picked country goes back to the caller.
 */
data class CountrySelectorFragmentArgs(
    val requestKey: String,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("searchResultKey", requestKey) }

    companion object {
        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountrySelectorFragmentArgs {
            // Sets this class's loader on the bundle before anything is read from it.
            bundle.classLoader = CountrySelectorFragmentArgs::class.java.classLoader
            // A missing or null key throws IllegalArgumentException with this message.
            val requestKey = requireNotNull(bundle.getString("searchResultKey")) {
                "Argument \"searchResultKey\" is missing and does not have an android:defaultValue"
            }
            return CountrySelectorFragmentArgs(requestKey)
        }
    }
}
