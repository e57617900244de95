/*
 * Builds a Paging flow of one room's messages read from the database through MessageDao, with
 * ChatMessagesRemoteMediator loading more from the server when the pager asks for it.
 */
package com.evritro.app.feature_chat.domain.usecase

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.chat.Message
import com.evritro.app.feature_chat.data.local.MessageDao
import com.evritro.app.feature_chat.data.mediator.ChatMessagesRemoteMediator
import com.evritro.app.feature_chat.data.repo.ChatRepoImpl
import kotlinx.coroutines.flow.Flow

/** The room's messages from the database, newest first, refilled from the server by the mediator. */
class GetPagedChatMessagesUseCase(
    private val chatRepository: ChatRepoImpl,
    private val messageDao: MessageDao,
) {
    /**
     * Pages hold 50 messages with no placeholders; the factory makes a fresh paging source each
     * time the old one is invalidated, as Pager requires.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun observe(roomId: String): Flow<PagingData<Message>> = Pager(
        config = PagingConfig(pageSize = 50, enablePlaceholders = false),
        remoteMediator = ChatMessagesRemoteMediator(roomId, messageDao, chatRepository),
        pagingSourceFactory = { messageDao.pagingSource(roomId) },
    ).flow
}
