/*
 * Returns a copy of the billing state whose tax resident country is set to the chosen Country's
 * name, so no other part of the Country is kept.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState
import com.evritro.app.feature_location.domain.model.Country

class SetTaxResidenceMutator(
    private val country: Country,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(state: CurrentUserBillingDetailsState): CurrentUserBillingDetailsState {
        return state.copy(taxResidentCountry = country.name)
    }
}
