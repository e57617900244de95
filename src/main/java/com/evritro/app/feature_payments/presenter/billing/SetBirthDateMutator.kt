/*
 * Returns a copy of the billing state whose birth date is a java.util.Date built from milliseconds
 * since the epoch, so 0 gives the epoch itself.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.CurrentUserBillingDetailsState
import java.util.Date

class SetBirthDateMutator(
    private val birthDate: Long,
) : (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState {
    override fun invoke(
        state: CurrentUserBillingDetailsState
    ): CurrentUserBillingDetailsState {
        return state.copy(birthDate = Date(birthDate))
    }
}
