package com.evritro.app.feature_chat.data.mediator

import android.os.CancellationSignal

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl

import dao.DaoCallable
import app.chat.data.DatabaseTask
import app.chat.data.MessageDaoHolder

import chat.MessageRemoteKey

import params.PageParams

@OptIn(ExperimentalPagingApi::class)
class ChatMessagesRemoteMediator(
    val chatRoomId: String,
    val remoteKeysDao: MessageDaoHolder,
    val chatRepository: ChatRepoImpl
) : RemoteMediator<Int, ChatAndMessageResponse>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChatAndMessageResponse>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 0
            // Prepend never loads anything; only refresh and append fetch from the network.
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> {
                val query = RoomSQLiteQuery.acquire("SELECT * FROM message_remote_keys WHERE chatRoomId = ?", 1)
                query.bindString(1, chatRoomId)
                val remoteKey = CoroutinesRoom.execute(
                    remoteKeysDao.database, false, CancellationSignal(),
                    DatabaseTask(1, remoteKeysDao, query)
                ) as MessageRemoteKey
                // A null next key means the last page was already reached.
                remoteKey.nextKey ?: return MediatorResult.Success(true)

            }
        }

        // The size must match the 50 in the end-of-pagination check. The stored next key is page
        // plus items received: a refresh returning 50 items stores 50, which the next append sends
        // as its page.
        val params = PageParams(page = page, size = 50)

        val res = chatRepository.getChatRoomMessages(params, chatRoomId)
        if (res.isFailure)
            return MediatorResult.Error(
                if (res.exceptionOrNull() != null) res.exceptionOrNull()!!
                else IllegalStateException("Could not load items")
            )
        val items = res.getOrDefault(listOf())

        if (loadType == LoadType.REFRESH) {
            CoroutinesRoom.execute(remoteKeysDao.database, true, DatabaseTask(0, remoteKeysDao, chatRoomId))
            CoroutinesRoom.execute(remoteKeysDao.database, true, DaoCallable(remoteKeysDao, 0))
        }

        // Update RemoteKey for this query.
        CoroutinesRoom.execute(
            remoteKeysDao.database, true,
            DatabaseTask(4, remoteKeysDao, MessageRemoteKey(page + items.size, chatRoomId))
        )

        // Insert new messages into database, which invalidates the
        // current PagingData, allowing Paging to present the updates
        // in the DB.
        CoroutinesRoom.execute(remoteKeysDao.database, true, DatabaseTask(3, remoteKeysDao, items))

        // A short page ends pagination, while a full page always leads to one more append.
        return MediatorResult.Success(endOfPaginationReached = items.size < 50)
    }
}
