/*
 * Starts with loading off and gives callers a way to run suspend work off the main thread, tied to
 * the view model's lifetime.
 */
package com.evritro.app.feature_feedback.presenter.support

import androidx.lifecycle.viewModelScope
import app.profile.state.BaseViewModel
import com.evritro.app.feature_feedback.domain.usecase.ContactSupportUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the loading flag of the contact-support screen; SubmitClickListener sends the request.
 */
class ContactSupportViewModel(
    val contactSupportUseCase: ContactSupportUseCase
) : BaseViewModel<ContactSupportState, ContactSupportEvent>(ContactSupportState(isLoading = false)) {

    /**
     * Runs block on Dispatchers.Default inside viewModelScope, so it is cancelled when the view
     * model is cleared; the returned Job lets a caller cancel it sooner.
     */
    fun launchInDefaultScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Default, block = block)
}
