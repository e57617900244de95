/*
 * Sends the password-change confirmation on the IO dispatcher and turns a failure into a localized
 * AuthException. For example, a server reply of "newPassword should not be empty" becomes Password
 * with enter_your_password. Unlike email confirmation, the success value is returned without a
 * further step.
 */
package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.feature_auth.domain.model.ConfirmPasswordChangeParams

import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.toAuthException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import resources.ResourceProvider

class ConfirmPasswordChangeUseCase(
    private val authRepository: AuthRepoImpl,
    private val errorReporter: ResourceProvider,
) {
    suspend operator fun invoke(params: ConfirmPasswordChangeParams): Result<*> {
        return withContext(Dispatchers.IO) {
            authRepository
                .confirmPasswordChange(params)
                .recoverFailure { it?.toAuthException(errorReporter) }
        }
    }
}
