/*
 * Room row that keeps, per chat room, the nullable key of the next message page.
 */
package chat

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_remote_keys")
data class MessageRemoteKey(
    @PrimaryKey val chatRoomId: String,

    val nextKey: Int?,
)
