/*
 * Supplies the fragment itself as the owner, so providers use the fragment's own view model store.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.fragment.app.Fragment
import functions.Callback

class FragmentOwnerProvider(private val fragment: Fragment) : Callback<Any> {
    override fun invoke(): Any = fragment
}
