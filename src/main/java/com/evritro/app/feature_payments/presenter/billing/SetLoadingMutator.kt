/*
 * Returns a copy of the billing state with only the isLoading flag set, and is used both around
 * the save and after a failed fetch.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState

class SetLoadingMutator(
    private val loading: Boolean,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(isLoading = loading)
    }
}
