/*
 * Each String given to invoke is wrapped in a CurrentUserBillingDetailsViewModelSetBankDetails1
 * and passed to mutateState on the bound receiver, which must be a
 * CurrentUserBillingDetailsViewModel, so a null or non-String argument fails the cast first.
 */
package com.evritro.app.feature_payments.presenter.billing

import functions.StateMutator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentUserBillingDetailsFragBindControls3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
), StateMutator {

    fun onBankDetailsChanged(p0: String) {
        (this.receiver as CurrentUserBillingDetailsViewModel).mutateState(
            CurrentUserBillingDetailsViewModelSetBankDetails1(p0),
        )

    }

    override fun invoke(p1: Any?): Any? {
        onBankDetailsChanged(p1 as String)
        return Unit
    }

}
