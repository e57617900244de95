/*
 * Returns a copy of the billing state whose citizenship is set to the chosen Country's name, so
 * only that string is kept and the rest of the Country is dropped.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState
import com.evritro.app.feature_location.domain.model.Country

class SetCitizenshipMutator(
    private val country: Country,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(citizenship = country.name)
    }
}
