package com.evritro.app.feature_chat.domain.usecase

import com.evritro.app.feature_chat.data.local.MessageDao
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Marks the room's newest message as seen by the user, on the server and then in the database. */
class MarkLastMessageAsReadUseCase(
    private val repository: MessageDao,
    private val chatRepository: ChatRepoImpl,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun markAsRead(chatRoomId: String, userId: String): Result<Unit> = withContext(dispatcher) {
        val message = repository.getLastMessage(chatRoomId)
        if (message == null || userId in message.messageSeenBy) return@withContext Result.success(Unit)
        chatRepository.markAsRead(message).onSuccess {
            repository.updateSeenBy((message.messageSeenBy + userId).joinToString(","), message.id, chatRoomId)
        }
    }
}
