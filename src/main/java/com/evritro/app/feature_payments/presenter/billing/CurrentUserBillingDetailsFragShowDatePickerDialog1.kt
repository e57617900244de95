/*
 * Routes a date given to invoke as a number into the bound CurrentUserBillingDetailsViewModel, as
 * a CurrentUserBillingDetailsViewModelSetBirthDate1 passed to mutateState.
 */
package com.evritro.app.feature_payments.presenter.billing

import functions.StateMutator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentUserBillingDetailsFragShowDatePickerDialog1(arity: Int,
                                                                                                                                                         receiver: Any?,
                                                                                                                                                         owner: Class<*>,
                                                                                                                                                         name: String,
                                                                                                                                                         signature: String,
                                                                                                                                                         flags: Int) :
    FunctionReferenceImpl(arity,
                          receiver,
                          owner,
                          name,
                          signature,
                          flags), StateMutator {

    /**
     * The timestamp is forwarded unchanged, with no range or sign check here, so zero or a
     * negative value reaches the view model as it is.
     */
    fun onBirthDateChanged(timestamp: Long) {
        (this.receiver as CurrentUserBillingDetailsViewModel).mutateState(
            CurrentUserBillingDetailsViewModelSetBirthDate1(timestamp),
        )

    }

    override fun invoke(p1: Any?): Any? {
        // Any Number is accepted and narrowed with toLong, so an Int widens exactly while a Double
        // such as 1.9 is truncated to 1. A null or non-Number argument fails the cast.
        onBirthDateChanged((p1 as Number).toLong())
        return Unit
    }

}
