/*
 * Returns a copy of the billing state with only the phone text replaced; Patterns.PHONE checks it
 * only when the form is saved.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetPhoneMutator(
    private val phone: String,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(phone = phone)
    }
}
