/*
 * Stores whether billing details exist, counting them present only when the lookup succeeds with a
 * non-null fullName, and clears loading.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

internal suspend fun CreatePrivateStreamViewModel.checkIsCurrentUserBillingDetailsExist()  {
    val billingDetails = priceUseCase().getOrNull()
    val isExist = billingDetails?.fullName != null

    mutateState { copy(isLoading = false, hasBillingDetails = isExist) }
}
