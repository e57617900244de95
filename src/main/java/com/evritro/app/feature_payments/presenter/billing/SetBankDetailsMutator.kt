/*
 * Returns a copy of the billing state with only the bank details text replaced and all other
 * fields kept.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetBankDetailsMutator(
    private val bankDetails: String,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(bankDetails = bankDetails)
    }
}
