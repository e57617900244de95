package com.evritro.app.feature_profile.presenter.profile

import androidx.navigation.NavDirections
import app.navigation.ToChatFragDirections
import app.navigation.ToConnectionsFragDirections
import app.navigation.ToLiveStreamsFragDirections
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.feature_chat.domain.model.ChatRoom
import com.evritro.app.feature_connections.domain.model.ConnectionType

/**
 * Navigation directions of another user's profile screen.
 */
object ProfileFragDirections {
    // The live streams screen opens the stream by id; only public streams are opened from here.
    fun toLiveStream(streamId: String, type: StreamEventType): NavDirections = ToLiveStreamsFragDirections(streamId, null)

    fun toChatFragment(chatRoom: ChatRoom): NavDirections = ToChatFragDirections(chatRoom)

    fun toConnectionsFrag(type: ConnectionType, profileId: String?): NavDirections = ToConnectionsFragDirections(type, profileId)
}
