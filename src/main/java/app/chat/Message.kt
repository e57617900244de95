/*
 * Room entity for the chat_messages table. The sender User's fields become sender_-prefixed
 * columns, and dates and the seen-by list are converted through ChatMessageConverters.
 */
package app.chat

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.paging.Identifiable
import com.evritro.app.common.models.domain.User
import java.util.Date

@Entity(tableName = "chat_messages")
@TypeConverters(ChatMessageConverters::class)
data class Message(
    @PrimaryKey override val id: String,
    val chatRoomId: String,
    @Embedded(prefix = "sender_") val from: User,
    @ColumnInfo(name = "createAt") val createdAt: Date,
    val messageBody: String,
    val messageSeenBy: List<String>,
    val databaseId: Int?,
) : Identifiable
