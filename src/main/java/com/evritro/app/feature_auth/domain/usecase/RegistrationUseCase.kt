package com.evritro.app.feature_auth.domain.usecase

import com.evritro.app.common.utils.ErrorReporter
import com.evritro.app.common.utils.Validator
import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.common.utils.recoverFailure
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.toAuthException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import model.RegisterParams
import model.UserProfile

class RegistrationUseCase(
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepoImpl,
    private val validator: Validator,
    private val errorReporter: ErrorReporter
) {
    suspend operator fun invoke(params: RegisterParams): Result<UserProfile> =
        coroutineScope.async {
            // The returned profile goes through the validator before success; any failure, from
            // the server or the validator, is then passed through toAuthException.
            authRepository.registerUser(params)
                .flatMapResult { validator.validate(it) }
                .recoverFailure { it?.toAuthException(errorReporter) }
        }.await()
}
