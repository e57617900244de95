/*
 * Returns a copy of the billing state with only the ssn replaced; blank values become null only
 * when the form is saved.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetSsnMutator(
    private val ssn: String,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(ssn = ssn)
    }
}
