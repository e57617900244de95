/*
 * Resolves BroadcastViewModel through NetworkUtils.resolveViewModel using the fragment's own view
 * model store, its default creation extras and its scope. This differs from the ads provider,
 * which passes the activity's store.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import functions.Callback
import injection.NetworkUtils
import support.MappingKeys

class BroadcastViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: FragmentOwnerProvider,
) : Callback<Any> {
    override fun invoke(): Any {
        // FragmentOwnerProvider returns the fragment itself, which the androidx Fragment class
        // implements as a ViewModelStoreOwner.
        val viewModelStore = (ownerProvider() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = MappingKeys.getScope(fragment)
        return NetworkUtils.resolveViewModel(
            BroadcastViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
    }
}
