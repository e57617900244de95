package com.evritro.app.feature_chat.domain.usecase

import app.chat.ChatMessageInfo
import app.chat.Message
import com.evritro.app.feature_chat.data.local.MessageDao
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Sends the message; the message the server stored goes into the database, where the list shows it. */
class PostChatMessageUseCase(
    private val chatRepository: ChatRepoImpl,
    private val messageDao: MessageDao,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(messageInfo: ChatMessageInfo): Result<Message> = withContext(dispatcher) {
        chatRepository.postMessage(messageInfo).onSuccess { messageDao.insert(it) }
    }
}
