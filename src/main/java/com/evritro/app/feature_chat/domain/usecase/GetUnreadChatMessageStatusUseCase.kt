/*
 * Asks the repository on the injected dispatcher whether there are unread chat messages and
 * returns its Result as is.
 */
package com.evritro.app.feature_chat.domain.usecase

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetUnreadChatMessageStatusUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: ChatRepoImpl,
) {
    suspend operator fun invoke(): Result<Boolean> = withContext(dispatcher) {
        repository.getUnreadChatMessageStatus()
    }
}
