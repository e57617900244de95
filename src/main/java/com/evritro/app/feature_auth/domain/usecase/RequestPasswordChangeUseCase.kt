/*
 * Asks the repository to start a password change for the given email on the injected dispatcher.
 * It returns the repository's UserProfile result with only the failure side rewritten.
 */
package com.evritro.app.feature_auth.domain.usecase

import resources.ResourceProvider
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import profile.UserProfile

class RequestPasswordChangeUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl,
    private val errorReporter: ResourceProvider,
) {
    suspend operator fun invoke(email: String): Result<UserProfile> {
        return withContext(dispatcher) {
            authRepository.requestPasswordChange(email)
                .recoverFailure {
                    // The throwable may be null, and the safe call then yields null instead of an
                    // auth exception built with errorReporter.
                    it?.toAuthException(errorReporter)
                }
        }
    }
}
