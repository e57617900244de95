/*
 * Runs an email and password login on the view model's viewModelScope and publishes each step to
 * stateFlow. It sets Loading first, then either Navigate after logging a login analytics event, or
 * an error state chosen from the failure's exception type.
 */
package com.evritro.app.feature_auth.presenter.login

import app.analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.analytics.Analytics
import com.evritro.app.feature_auth.domain.AuthException
import com.evritro.app.feature_auth.presenter.login.LoginVm.LoginState
import com.evritro.app.feature_auth.domain.model.LoginParams
import kotlinx.coroutines.launch

internal fun LoginVm.login(
    email: String,
    password: String
) {
    viewModelScope.launch {
        val flow = stateFlow
        flow.value = LoginState.Loading
        // The use case returns a Result, so exactly one of the two branches below runs: the
        // isSuccess branch, or the exceptionOrNull branch. Each attempt therefore ends in exactly
        // one final state after Loading.
        val result = loginUseCase.invoke(LoginParams(email, password))
        if (result.isSuccess) {
            val bundle = Bundle()
            bundle.putString("method", Analytics.AuthMethod.EMAIL.name)
            AnalyticsLogger.analytics.logEvent("login", bundle)
            flow.value = LoginState.Navigate
        }
        result.exceptionOrNull()?.let { exception ->
            flow.value = if (exception is AuthException) {
                val message = exception.message.toString()
                // Known AuthException subtypes map to field-specific states, and any other
                // AuthException falls through to Failure.
                when (exception) {
                    is AuthException.Common -> LoginState.BothError(message)
                    is AuthException.Email -> LoginState.EmailError(message)
                    is AuthException.Password -> LoginState.PasswordError(message)
                    is AuthException.EmailUnconfirmed -> LoginState.Unconfirmed(message)
                    else -> LoginState.Failure(message)
                }
            } else {
                LoginState.Failure(exception.message ?: "unknown error on login")
            }
        }
    }
}
