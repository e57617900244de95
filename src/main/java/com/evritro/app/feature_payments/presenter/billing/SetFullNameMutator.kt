/*
 * Returns a copy of the billing state with only the full name replaced, as typed and without
 * trimming.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetFullNameMutator(
    private val fullName: String,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(fullName = fullName)
    }
}
