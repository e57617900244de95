/*
 * Loads the saved billing details through getBillingDetails and replaces the whole screen state
 * with them, turning a null ssn or tax number into an empty string.
 */
package com.evritro.app.feature_payments.presenter.billing

import billing2.BillingErrorState
import billing2.CurrentUserBillingDetailsState

suspend fun CurrentUserBillingDetailsViewModel.fetchCurrentUserBillingDetails() {
    val info = this.getBillingDetails()
    info
        .onSuccess { details ->
            setState(CurrentUserBillingDetailsState(
                isLoading = false,
                fullName = details.fullName,
                citizenship = details.citizenship,
                taxResidentCountry = details.taxResidentCountry,
                ssn = details.ssn ?: "",
                taxNumber = details.taxIdNumber ?: "",
                bankDetails = details.bankDetails,
                accountNumber = details.bankAccountNumber,
                phone = details.phone,
                birthDate = details.dob,
            ))
        }
        .onFailure { e ->
            mutateState(SetLoadingMutator(false))
            // On failure only the loading flag changes, any fields already entered are kept, and
            // the error goes out as an event.
            sendEvent(BillingErrorState(e))
        }
}
