/*
 * Runs the email-confirmation request on the IO dispatcher and hands its successful value to
 * UserDataSaver.validate through flatMapResult. Any failure goes through toAuthException, with
 * strings from the ResourceProvider. Callers therefore get either the combined result or a
 * localized AuthException.
 */
package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.feature_auth.domain.model.ConfirmEmailParams

import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.toAuthException
import app.userdata.UserDataSaver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import resources.ResourceProvider

class ConfirmEmailUseCase(
    private val authRepository: AuthRepoImpl,
    private val validator: UserDataSaver,
    private val errorReporter: ResourceProvider,
) {
    /**
     * Because toAuthException returns an AuthException unchanged, a failure already raised as one
     * by either step keeps its own message.
     */
    suspend operator fun invoke(params: ConfirmEmailParams): Result<*> {
        return withContext(Dispatchers.IO) {
            authRepository
                .confirmEmail(params)
                .flatMapResult { validator.validate(it) }
                .recoverFailure { it?.toAuthException(errorReporter) }
        }
    }
}
