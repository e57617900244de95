/*
 * Fetches the chat rooms on the injected dispatcher and returns the repository's Result unchanged.
 */
package com.evritro.app.feature_chat.domain.usecase

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.model.ChatRoom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetChatRoomsUseCase(
    private val repository: ChatRepoImpl,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * withContext suspends the caller until the fetch finishes on the dispatcher.
     */
    suspend operator fun invoke(): Result<List<ChatRoom>> = withContext(dispatcher) {
        repository.getChatRooms()
    }
}
