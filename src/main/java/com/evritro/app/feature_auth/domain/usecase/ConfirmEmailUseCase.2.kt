/*
 * Runs the email-confirmation request on the injected dispatcher. Any successful repository value
 * becomes true, and failures go through recoverFailure, with the error converted by
 * toAuthException using errorReporter.
 */
package com.evritro.app.feature_auth.domain.usecase

import app.userdata.UserDataSaver
import com.evritro.app.common.resources.ResourceProvider
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.model.ConfirmEmailParams
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConfirmEmailUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl,
    private val validator: UserDataSaver,
    private val errorReporter: ResourceProvider,
) {
    suspend operator fun invoke(params: ConfirmEmailParams): Result<Boolean> {
        return withContext(dispatcher) {
            val result = authRepository.confirmEmail(params)
            // The repository's success value is thrown away, so callers learn only that
            // confirmation succeeded.
            result.map {
              return@map true
            }.recoverFailure({
                // The lambda's argument is nullable, so the safe call yields null instead of an
                // auth exception when it receives no throwable.
                it?.toAuthException(errorReporter)
            })
        }
    }
}
