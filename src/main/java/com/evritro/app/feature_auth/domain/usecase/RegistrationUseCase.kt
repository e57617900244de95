/*
 * Registers a new user by running the username, email, password and password-confirmation checks
 * in order. The registration request is sent only when all of them pass, and the returned profile
 * is then validated. Check failures are turned into auth exceptions directly, and errors from the
 * request or the profile check are turned into them through recoverFailure.
 */
package com.evritro.app.feature_auth.domain.usecase

import resources.ResourceProvider
import app.userdata.UserDataSaver
import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.evritro.app.feature_auth.domain.model.RegisterParams
import profile.UserProfile

class RegistrationUseCase(
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepoImpl,
    private val validator: UserDataSaver,
    private val errorReporter: ResourceProvider
) {
    suspend operator fun invoke(params: RegisterParams): Result<UserProfile> =
        coroutineScope.async {
            // The checks are lambdas, so firstNotNullOfOrNull runs them one at a time and stops at
            // the first failure. For example, an invalid email means neither password check runs.
            listOf(
                { validator.validateUsername(params.userName) },
                { validator.validateEmail(params.email) },
                { validator.validatePassword(params.password) },
                { validator.validatePasswordAndConfirmation(params.password, params.confirmPassword) },
            ).firstNotNullOfOrNull { it().exceptionOrNull() }?.let {
                return@async Result.failure(it.toAuthException(errorReporter))
            }
            authRepository.registerUser(params)
                .flatMapResult { validator.validate(it) }
                .recoverFailure { it?.toAuthException(errorReporter) }
        }.await()
}
