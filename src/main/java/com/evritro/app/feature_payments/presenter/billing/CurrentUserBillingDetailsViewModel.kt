/*
 * Loads the current user's billing details on creation, setting the loading flag first, and saves
 * edited details through the set use case. It exposes a mutateState that takes a plain function,
 * and launchCoroutine, so code outside the class can change the state and start coroutines through
 * the base class's launch.
 */
package com.evritro.app.feature_payments.presenter.billing

import app.profile.state.BaseViewModel
import billing.UserBillingInfo
import billing2.BillingState
import billing2.CurrentUserBillingDetailsState
import billingvalidation.BillingDetailsValidator
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import com.evritro.app.feature_payments.domain.usecase.SetCurrentUserBillingDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mutation.StateMutator
import java.util.TimeZone

class CurrentUserBillingDetailsViewModel(
    val getBillingDetails: GetCurrentUserBillingDetails,
    val billingRepository: BillingDetailsValidator,
    val userRepository: SetCurrentUserBillingDetails,
) : BaseViewModel<CurrentUserBillingDetailsState, BillingState>(
    // Text fields start as empty strings rather than null; only the birth date starts null.
    CurrentUserBillingDetailsState(false, "", "", "", "", "", "", "", "", null)
) {
    /** A fixed UTC zone, so dates do not depend on the device's zone. */
    val utcTimeZone: TimeZone = TimeZone.getTimeZone("UTC")

    init {
        // Loading is set before the fetch starts, so the first state the screen gets already shows
        // progress.
        mutateState(SetLoadingMutator(true))
        launch { fetchCurrentUserBillingDetails() }
    }

    /**
     * Wraps a plain function in a StateMutator, so callers need not build one.
     */
    fun mutateState(mutator: (CurrentUserBillingDetailsState) -> CurrentUserBillingDetailsState) =
        mutateState(StateMutator { mutator(it) })

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    /**
     * Returns the use case's Result as is and leaves the state unchanged.
     */
    suspend fun saveBillingDetails(info: UserBillingInfo): Result<UserBillingInfo> = userRepository(info)
}
