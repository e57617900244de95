/*
 * Loads billing details and categories concurrently, then stores the categories together with
 * whether billing details have a non-null fullName. A failed billing lookup just counts as missing
 * details.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.ShowError
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun CreatePrivateStreamViewModel.fetchInitialData() = coroutineScope {
    val billingDetailsJob = async { priceUseCase().getOrNull() }
    val categoriesJob = async { streamEventsUseCase() }

    val billingDetails = billingDetailsJob.await()
    val isBillingDetailsExist = billingDetails?.fullName != null

    // Only the category result decides success; the billing flag is written solely inside this
    // success branch, so a failed category load leaves both fields untouched.
    categoriesJob.await()
        .onSuccess { allCategories ->
            setLoading(false)
            mutateState {
                copy(
                    categories = allCategories,
                    hasBillingDetails = isBillingDetailsExist
                )
            }
        }
        .onFailure { exception ->
            setLoading(false)
            sendEvent(ShowError(exception))
        }
}
