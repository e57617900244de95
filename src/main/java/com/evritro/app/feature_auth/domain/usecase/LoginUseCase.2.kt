package com.evritro.app.feature_auth.domain.usecase

import app.userdata.UserDataSaver
import com.evritro.app.common.resources.ResourceProvider
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.model.LoginParams
import com.evritro.app.feature_auth.domain.model.LoginResultDomain
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl,
    private val validator: UserDataSaver,
    private val errorReporter: ResourceProvider,
) {
    suspend operator fun invoke(params: LoginParams): Result<LoginResultDomain> {
        return withContext(dispatcher) {
            // Checks run in order and the first failure returns early, so login is never called
            // with a rejected username or password.
            val emailValidationError = validator.validateEmailUnauthorized(params.username)
            emailValidationError.exceptionOrNull()?.let {
                return@withContext Result.failure(it.toAuthException(errorReporter))
            }
            // Login calls validatePasswordEmpty, while registration calls validatePassword and
            // validatePasswordAndConfirmation.
            val passwordValidationError = validator.validatePasswordEmpty(params.password)
            passwordValidationError.exceptionOrNull()?.let {
                return@withContext Result.failure(it.toAuthException(errorReporter))
            }
            authRepository.login(params.username, params.password)
                .map {
                    return@map it
                }
                .recoverFailure {
                    it?.toAuthException(errorReporter)
                }
        }
    }
}
