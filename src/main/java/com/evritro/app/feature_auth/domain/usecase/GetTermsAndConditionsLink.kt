/*
 * Returns the terms and conditions link as a Result, read from the auth repository.
 */
package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Fetches the terms and conditions link.
 */
class GetTermsAndConditionsLink(
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepoImpl,
) {
    /**
     * The call runs in the injected scope, so cancelling that scope cancels the request and makes
     * await throw.
     */
    suspend operator fun invoke(): Result<String> =
        coroutineScope.async { 
            authRepository.getTermsAndConditionsLink()
        }.await()
}
