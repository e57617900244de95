/*
 * Binds one Message and its sender to the 13 placeholders of an INSERT OR REPLACE on
 * chat_messages, so a row whose key already exists is replaced instead of rejected.
 */
package app.chat.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.Message

class ChatMessageInsertAdapter(
    val database: MessageDaoImpl,
    database1: RoomDatabase,
) : EntityInsertionAdapter<Any>(database1) {

    override fun bind(
        statement: SupportSQLiteStatement,
        message: Any,
    ) {
        val message: Message =
            message as Message
        statement.bindString(1, message.id)
        statement.bindString(2, message.chatRoomId)
        val long = message.createdAt
        // createdAt must be set; a null value fails at the !! instead of being stored as NULL.
        statement.bindLong(3, (if (long == null) null else long.time)!!)
        statement.bindString(4, message.messageBody)
        // The comma-joined form matches the seen-by update in BackgroundCallable, which writes the
        // same column.
        statement.bindString(5, message.messageSeenBy.joinToString(","))
        val int = message.databaseId
        if (int == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, int.toLong())
        }
        val int2 = message.from
        statement.bindString(7, int2.id)
        statement.bindString(8, int2.name)
        statement.bindString(9, int2.userName)
        if ((int2.avatar) == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, int2.avatar)
        }
        // Nullable booleans are stored as 1 or 0, and null stays NULL, so three states survive.
        val isActive = int2.isLive
        if (isActive == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, if (isActive == true) 1L else 0L)
        }
        val isActive2 = int2.isAmbassador
        if (isActive2 == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, if (isActive2 == true) 1L else 0L)
        }
        val int3 = int2.databaseId
        if (int3 == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, int3.toLong())
        }
    }

    override fun createQuery(): String {
        // The column order matches bind indexes 1 to 13; note that the column createAt is filled
        // from createdAt.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`chatRoomId`,`createAt`,`messageBody`,`messageSeenBy`,`databaseId`,`sender_id`,`sender_name`,`sender_userName`,`sender_avatar`,`sender_isLive`,`sender_isAmbassador`,`sender_databaseId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
}
