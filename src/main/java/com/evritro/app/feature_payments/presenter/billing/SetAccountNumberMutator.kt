/*
 * Returns a copy of the billing state with only the account number replaced, for use through the
 * view model's state mutation.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetAccountNumberMutator(
    private val accountNumber: String,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(accountNumber = accountNumber)
    }
}
