/*
 * UI state for the chat room list: a loading flag plus the rooms to display.
 */
package app.chat2

import app.profile.state.UiState

import com.evritro.app.feature_chat.domain.model.ChatRoom

data class ChatRoomsViewState(
    val isLoading: Boolean,
    val chatRooms: List<ChatRoom>
) : UiState
