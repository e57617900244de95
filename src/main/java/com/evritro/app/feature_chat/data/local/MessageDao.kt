/*
 * Room queries over the chat_messages and message_remote_keys tables: per-room paging and latest
 * message, replacing inserts, clearing, seen-by updates and the remote paging keys.
 */
package com.evritro.app.feature_chat.data.local

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.Message
import chat.MessageRemoteKey

@Dao
interface MessageDao {

    /**
     * Newest first; Room rebuilds this source whenever the table changes.
     */
    @Query("SELECT * FROM chat_messages WHERE chatRoomId = :chatRoomId ORDER BY createAt DESC")
    fun pagingSource(chatRoomId: String): PagingSource<Int, Message>

    /**
     * Same order as the paging source, so this is the newest message; null if the room has none.
     */
    @Query("SELECT * FROM chat_messages WHERE chatRoomId = :chatRoomId ORDER BY createAt DESC LIMIT 1")
    suspend fun getLastMessage(chatRoomId: String): Message?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: Message)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<Message>)

    @Query("DELETE FROM chat_messages WHERE chatRoomId = :chatRoomId")
    suspend fun clearMessages(chatRoomId: String)

    /**
     * seenBy is stored as one string, so callers pass the joined list.
     */
    @Query("UPDATE chat_messages SET messageSeenBy = :seenBy WHERE id = :messageId AND chatRoomId = :chatRoomId")
    suspend fun updateSeenBy(seenBy: String, messageId: String, chatRoomId: String)

    @Query("SELECT * FROM message_remote_keys WHERE chatRoomId = :chatRoomId")
    suspend fun getRemoteKey(chatRoomId: String): MessageRemoteKey?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKey(remoteKey: MessageRemoteKey)

    @Query("DELETE FROM message_remote_keys")
    suspend fun clearRemoteKeys()
}
