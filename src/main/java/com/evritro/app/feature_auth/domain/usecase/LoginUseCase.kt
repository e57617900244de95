/*
 * Logs a user in by checking the email and that the password is not empty before any network call,
 * then calling the repository. The returned profile is validated and refused when its email is
 * unconfirmed. Check failures become auth exceptions straight away, while errors from the request
 * onward go through updateLoginError.
 */
package com.evritro.app.feature_auth.domain.usecase

import resources.ResourceProvider
import app.userdata.UserDataSaver
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.AuthException
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.evritro.app.feature_auth.domain.model.LoginParams

class LoginUseCase(
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepoImpl,
    private val validator: UserDataSaver,
    private val errorReporter: ResourceProvider
) {
    suspend operator fun invoke(request: LoginParams): Result<Unit> = coroutineScope.async {
        // The first failing check ends the call with its error, so the password check and the
        // login request are skipped.
        validator.validateEmailUnauthorized(request.email).exceptionOrNull()?.let {
            return@async Result.failure(it.toAuthException(errorReporter))
        }
        validator.validatePasswordEmpty(request.password).exceptionOrNull()?.let {
            return@async Result.failure(it.toAuthException(errorReporter))
        }
        authRepository
            .login(request)
            .mapCatching { profile ->
                validator.validate(profile).getOrThrow()
                // Only an explicit false refuses the login; a null emailConfirmed lets it succeed.
                if (profile.emailConfirmed == false) {
                    throw AuthException.EmailUnconfirmed("Email confirmation required")
                }
            }
            .recoverFailure(::updateLoginError)
    }.await()

    // An unconfirmed email is passed on as is; other errors are mapped to auth errors.
    private fun updateLoginError(e: Throwable?): Throwable? =
        if (e is AuthException.EmailUnconfirmed) e else e?.toAuthException(errorReporter)
}
