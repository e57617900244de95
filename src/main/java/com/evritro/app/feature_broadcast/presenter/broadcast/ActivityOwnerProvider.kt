/*
 * Returns the fragment's activity, which throws IllegalStateException while the fragment is not
 * attached.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.fragment.app.Fragment
import functions.Callback

class ActivityOwnerProvider(private val fragment: Fragment) : Callback<Any> {
    override fun invoke(): Any = fragment.requireActivity()
}
