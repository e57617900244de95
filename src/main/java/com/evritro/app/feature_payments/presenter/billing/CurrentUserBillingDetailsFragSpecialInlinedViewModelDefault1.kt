/*
 * Supplies the captured fragment itself as the owner whose ViewModelStore
 * CurrentUserBillingDetailsFragSpecialInlinedViewModelDefault2 reads.
 */
package com.evritro.app.feature_payments.presenter.billing

import androidx.fragment.app.Fragment
import functions.Callback
import kotlin.jvm.internal.Lambda

class CurrentUserBillingDetailsFragSpecialInlinedViewModelDefault1(val fragment: Fragment) :
    Lambda<Any?>(0),
    Callback {

    override fun invoke(): Any? {
        return fragment
    }
}
