/*
 * Login view model holding the use case and a state flow that starts at Idle.
 */
package com.evritro.app.feature_auth.presenter.login

import androidx.lifecycle.ViewModel
import com.evritro.app.feature_auth.domain.usecase.LoginUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class LoginVm(
    val loginUseCase: LoginUseCase,
) : ViewModel() {

    /**
     * This flow is public and mutable, so any holder can set the state; new collectors get the
     * current value first.
     */
    val stateFlow = MutableStateFlow<LoginState>(LoginState.Idle)

    sealed class LoginState {
        object Idle : LoginState()
        object Loading : LoginState()
        object Navigate : LoginState()

        // Every error state carries a message, so code that handles Error can read it without
        // casting to a subtype.
        sealed class Error(val message: String) : LoginState()
        class EmailError(message: String) : Error(message)
        class PasswordError(message: String) : Error(message)
        class BothError(message: String) : Error(message)
        class Unconfirmed(message: String) : Error(message)
        class Failure(message: String) : Error(message)
    }
}
