package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPrivacyPolicyLink(
    private val dispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepoImpl
) {
    suspend operator fun invoke(): Result<String> {
        return withContext(dispatcher) {
            // The identity map returns the repository result unchanged; failures skip
            // toAuthException conversion.
            authRepository.privacyPolicyLinkData.map {
                return@map it
            }
        }
    }
}
