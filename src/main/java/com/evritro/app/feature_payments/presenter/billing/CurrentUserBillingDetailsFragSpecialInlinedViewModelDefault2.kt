/*
 * Resolves the CurrentUserBillingDetailsViewModel through NetworkUtils.resolveViewModel. It uses
 * the store of the owner returned by the producer, the fragment's default creation extras and the
 * scope that MappingKeys gives for the fragment. Each invoke repeats these lookups.
 */
package com.evritro.app.feature_payments.presenter.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import functions.Callback
import injection.NetworkUtils
import kotlin.jvm.internal.Lambda
import scopes.MappingKeys

class CurrentUserBillingDetailsFragSpecialInlinedViewModelDefault2(val fragment: Fragment,
                                                                                                                                                                     ownerProducer: CurrentUserBillingDetailsFragSpecialInlinedViewModelDefault1) :
    Lambda<Any?>(0),
    Callback {

    val storeOwner: Callback = ownerProducer

    override fun invoke(): Any? {
        // The producer's result must be a ViewModelStoreOwner, and with the Default1 producer it
        // is the fragment itself. Reading a fragment's store throws IllegalStateException while
        // the fragment is detached from its FragmentManager.
        val viewModelStore = (storeOwner.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = MappingKeys.getScope(fragment)
        return NetworkUtils.resolveViewModel(CurrentUserBillingDetailsViewModel::class,
                                             viewModelStore,
                                             extras,
                                             null,
                                             scope,
                                             null)
    }
}
