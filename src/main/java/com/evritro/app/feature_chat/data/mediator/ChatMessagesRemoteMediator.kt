/*
 * Pages one chat room's messages from the repository into the local database, 50 at a time by
 * offset, and stores the next offset as a remote key for the room. Only REFRESH and APPEND fetch;
 * PREPEND always reports the end.
 */
package com.evritro.app.feature_chat.data.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl

import app.chat.Message
import com.evritro.app.feature_chat.data.local.MessageDao

import chat.MessageRemoteKey

import paging.PageParams

@OptIn(ExperimentalPagingApi::class)
class ChatMessagesRemoteMediator(
    val chatRoomId: String,
    val remoteKeysDao: MessageDao,
    val chatRepository: ChatRepoImpl
) : RemoteMediator<Int, Message>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Message>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                val remoteKey = remoteKeysDao.getRemoteKey(chatRoomId)
                // With no stored key for the room, appending stops as if the end were reached.
                remoteKey?.nextKey ?: return MediatorResult.Success(true)

            }
        }

        val params = PageParams(offset = page, pageSize = 50)

        val res = chatRepository.getChatRoomMessages(params, chatRoomId)
        if (res.isFailure)
            // Uses the result's exception when present, otherwise a generic state error.
            return MediatorResult.Error(
                if (res.exceptionOrNull() != null) res.exceptionOrNull()!!
                else IllegalStateException("Could not load items")
            )
        val items = res.getOrDefault(listOf())

        // Old rows are cleared only after a successful fetch, so a failed refresh keeps cached
        // messages; the next key then becomes offset plus items returned, e.g. 0 + 50 = 50.
        if (loadType == LoadType.REFRESH) {
            remoteKeysDao.clearMessages(chatRoomId)
            remoteKeysDao.clearRemoteKeys()
        }

        // Update RemoteKey for this query.
        remoteKeysDao.insertRemoteKey(MessageRemoteKey(chatRoomId, page + items.size))

        // Insert new messages into database, which invalidates the
        // current PagingData, allowing Paging to present the updates
        // in the DB.
        remoteKeysDao.insertAll(items)

        // A short page, e.g. 37 items, ends pagination; exactly 50 allows another APPEND, which
        // may return nothing.
        return MediatorResult.Success(endOfPaginationReached = items.size < 50)
    }
}
