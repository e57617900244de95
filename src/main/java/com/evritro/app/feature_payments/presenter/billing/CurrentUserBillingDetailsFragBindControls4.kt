/*
 * Forwards each String given to invoke to mutateState on the receiver bound into this function
 * reference, wrapped in a CurrentUserBillingDetailsViewModelSetSsn1.
 */
package com.evritro.app.feature_payments.presenter.billing

import functions.StateMutator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The six constructor values go unchanged to FunctionReferenceImpl, which keeps the bound
 * receiver. That receiver must be a CurrentUserBillingDetailsViewModel, because onSsnChanged casts
 * it on every call. A receiver of any other type fails there with a cast error, not at
 * construction.
 */
internal class CurrentUserBillingDetailsFragBindControls4(arity: Int,
                                                                                                                                                         receiver: Any?,
                                                                                                                                                         owner: Class<*>,
                                                                                                                                                         name: String,
                                                                                                                                                         signature: String,
                                                                                                                                                         flags: Int,
                                                                                                                                                     ) : FunctionReferenceImpl(arity,
                                                                                                                                                                               receiver,
                                                                                                                                                                               owner,
                                                                                                                                                                               name,
                                                                                                                                                                               signature,
                                                                                                                                                                               flags,
                                                                                                                                                                      ),
                                                                                                                                                     StateMutator {

    // Builds a new CurrentUserBillingDetailsViewModelSetSsn1 around the given text on each call
    // and hands it to mutateState. The text is passed as given, with no trimming or checks here,
    // so an empty string is forwarded like any other.
    fun onSsnChanged(p0: String) {
        (this.receiver as CurrentUserBillingDetailsViewModel).mutateState(
            CurrentUserBillingDetailsViewModelSetSsn1(p0),
        )

    }

    // The single argument must be a non-null String, otherwise the cast fails before anything
    // reaches the view model.
    override fun invoke(p1: Any?): Any? {
        onSsnChanged(p1 as String)
        // Returns Unit because invoke is typed Any? and the call has no result of its own.
        return Unit
    }

}
