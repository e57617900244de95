/*
 * Resolves the ads control view model by handing NetworkUtils.resolveViewModel the host activity's
 * view model store, the fragment's default creation extras and the fragment's scope. The owner
 * comes from ActivityOwnerProvider, so the store belongs to the activity rather than to this
 * fragment.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import ads.AdsControlViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import functions.Callback
import injection.NetworkUtils
import support.MappingKeys

class ActivityAdsControlViewModelProvider(
    private val fragment: Fragment,
    private val ownerProvider: ActivityOwnerProvider,
) : Callback<Any> {
    override fun invoke(): Any {
        // The cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
        val viewModelStore = (ownerProvider() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = MappingKeys.getScope(fragment)
        return NetworkUtils.resolveViewModel(
            AdsControlViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
    }
}
