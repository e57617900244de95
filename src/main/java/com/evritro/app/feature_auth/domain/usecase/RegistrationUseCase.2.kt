package com.evritro.app.feature_auth.domain.usecase

import app.userdata.UserDataSaver
import com.evritro.app.common.resources.ResourceProvider
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.model.LoginResultDomain
import com.evritro.app.feature_auth.domain.model.RegisterParams
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RegistrationUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl,
    private val validator: UserDataSaver,
    private val errorReporter: ResourceProvider,
) {
    suspend operator fun invoke(params: RegisterParams): Result<LoginResultDomain> {
        return withContext(dispatcher) {
            // Checks run in this order: username, email, password, then confirmation. The first
            // failure returns alone, and later checks and register are skipped.
            val usernameValidResult = validator.validateUsername(params.username)
            usernameValidResult.exceptionOrNull()?.let {
                return@withContext Result.failure(it.toAuthException(errorReporter))
            }
            val emailValidationError = validator.validateEmail(params.email)
            emailValidationError.exceptionOrNull()?.let {
                return@withContext Result.failure(it.toAuthException(errorReporter))
            }
            val passwordValidateResult = validator.validatePassword(params.password)
            passwordValidateResult.exceptionOrNull()?.let {
                return@withContext Result.failure(it.toAuthException(errorReporter))
            }
            // The confirmation is compared only after the password itself passed validatePassword.
            val confirmationPasswordError =
                validator.validatePasswordAndConfirmation(params.password, params.passwordConfirmation)
            confirmationPasswordError.exceptionOrNull()?.let {
                return@withContext Result.failure(it.toAuthException(errorReporter))
            }
            // The success value is converted with toLoginResultDomain, so registration returns the
            // same type as LoginUseCase.
            authRepository.register(params.toRegistrationParamsDomain())
                .map { return@map it.toLoginResultDomain() }
                .recoverFailure { it?.toAuthException(errorReporter) }
        }
    }
}
