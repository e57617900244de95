package com.evritro.app.feature_chat.domain.usecase

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import com.evritro.app.feature_chat.domain.model.ChatRoom
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Creates (or finds) the chat room with the target user; the room is labelled by that user's id. */
class CreateChatRoomUseCase(
    private val repository: ChatRepoImpl,
    private val coroutineScope: CoroutineDispatcher,
) {
    suspend operator fun invoke(targetUserId: String): Result<ChatRoom?> = withContext(coroutineScope) {
        repository.createChatRoom(targetUserId)
    }
}
