package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.common.resources.ResourceProvider
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.model.ConfirmPasswordChangeParams
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConfirmPasswordChangeUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl,
    private val errorReporter: ResourceProvider,
) {
    suspend operator fun invoke(params: ConfirmPasswordChangeParams): Result<Unit> {
        return withContext(dispatcher) {
            // Success is reduced to Unit, so callers learn only that the change was confirmed.
            authRepository.confirmPasswordChange(params.otpCode, params.password)
                .map {
                    return@map Unit
                }.recoverFailure {
                    // Repository failures go through toAuthException with errorReporter; a null
                    // cause yields null here.
                    it?.toAuthException(errorReporter)
                }
        }
    }
}
