package app.chat

import app.paging.Identifiable
import com.evritro.app.common.models.domain.User
import java.util.Date

/**
 * databaseId may be null; the Identifiable id is always present.
 */
data class Message(
    override val id: String,
    val chatRoomId: String,
    val from: User,
    val createdAt: Date,
    val messageBody: String,
    val messageSeenBy: List<String>,
    val databaseId: Int?,
) : Identifiable
