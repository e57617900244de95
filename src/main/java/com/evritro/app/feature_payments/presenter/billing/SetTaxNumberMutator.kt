/*
 * Returns a copy of the billing state with only the tax number replaced; this field is optional
 * and is never validated on save.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetTaxNumberMutator(
    private val taxNumber: String,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(taxNumber = taxNumber)
    }
}
