/*
 * Sends a support message with subject and body through the feedback repository, running the call
 * on the injected dispatcher and returning the repository's Result unchanged.
 */
package com.evritro.app.feature_feedback.domain.usecase

import com.evritro.app.feature_feedback.data.FeedbackRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ContactSupportUseCase(
    private val repository: FeedbackRepositoryImpl,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(subject: String, message: String): Result<String> =
        withContext(dispatcher) {
        repository.sendMessageToSupport(subject, message)
    }
}
