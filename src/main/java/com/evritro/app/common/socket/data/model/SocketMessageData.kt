/*
 * Payload carried inside a socket message, with fields for streams, photos, watch counts, chat
 * messages and a sender. Most fields are nullable and default to null, but userName, userAvatar
 * and message have no default and must always be supplied.
 */
package com.evritro.app.common.socket.data.model

import androidx.annotation.Keep
import java.util.Date

/**
 * The Keep annotation stops code shrinking from removing or renaming this class, so its property
 * names stay as written.
 */
@Keep
data class SocketMessageData(
    val streamId: String? = null,
    val originalPhotoUrl: String? = null,
    val previewPhotoUrl: String? = null,
    val frameId: String? = null,
    val userId: String? = null,
    val watchCount: Int? = null,
    val userName: String,
    val userAvatar: String,
    val message: String,
    val toUserId: String? = null,
    val chatRoomId: String? = null,
    val messageId: String? = null,
    val messageBody: String? = null,
    val wasEdited: Boolean? = null,
    val messageSeenBy: List<String>? = null,
    val from: SocketUserData? = null,
    val createAt: Date? = null
)
