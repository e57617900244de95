/*
 * View model of email confirmation; it holds the use case, an event channel of ConfirmEmailState
 * and a helper that launches blocks.
 */
package com.evritro.app.feature_auth.presenter.email_confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.utils.EventChannel
import com.evritro.app.feature_auth.domain.usecase.ConfirmEmailUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as startCoroutine

class ConfirmEmailVm(
    val confirmEmailUseCase: ConfirmEmailUseCase,
) : ViewModel() {

    val events = EventChannel<ConfirmEmailState>()

    /**
     * The job runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.startCoroutine(block = block)

    sealed interface ConfirmEmailState
}
