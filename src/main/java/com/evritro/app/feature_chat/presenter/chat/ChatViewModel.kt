/*
 * Backs the chat screen for one room. At construction it reads the room from saved state and the
 * current user from the provider, and those two must be set before init, which starts listening
 * for the room's messages. The UI reads viewState and receives one-off events from the event
 * channel. postMessage runs the send use case, then replaces the state and emits either a
 * clear-input event or an error event. markMessageAsRead passes the room id and user id to the
 * mark-as-read use case.
 */
package com.evritro.app.feature_chat.presenter.chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.chat.ChatMessageInfo
import app.chat.ui.ChatEvents
import app.chat.ui.ChatViewState
import app.chat.ui.ClearInputEvent
import app.chat.ui.ErrorEvent
import app.media.util.EventChannel
import profile.UserProfile
import app.state.StateHolder
import app.userdata.ProviderWrapper
import extensions.launchCoroutine
import com.evritro.app.feature_chat.domain.model.ChatRoom
import com.evritro.app.feature_chat.domain.usecase.GetPagedChatMessagesUseCase
import com.evritro.app.feature_chat.domain.usecase.ListenChatMessagesUseCase2
import com.evritro.app.feature_chat.domain.usecase.MarkLastMessageAsReadUseCase
import com.evritro.app.feature_chat.domain.usecase.PostChatMessageUseCase

class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    userDataProvider: ProviderWrapper,
    val observeMessages: GetPagedChatMessagesUseCase,
    private val useCaseSendMessage: PostChatMessageUseCase,
    private val useCaseListenMessages: ListenChatMessagesUseCase2,
    private val markLastMessageAsReadUseCase: MarkLastMessageAsReadUseCase,
) : ViewModel() {

    val viewState: StateHolder<ChatViewState> = StateHolder(
        ChatViewState(isLoading = true)
    )
    val events = EventChannel<ChatEvents>()

    /**
     * Construction throws if the "chatRoom" key is missing from saved state.
     */
    val chatRoom: ChatRoom = savedStateHandle["chatRoom"]!!
    /**
     * If the provider holds a failed Result, getOrThrow rethrows its exception and the view model
     * is not created.
     */
    val currentUser: UserProfile = (userDataProvider.value as Result<UserProfile>).getOrThrow()

    init {
        launchCoroutine {
            // A null user id is passed to the listener as an empty string.
            useCaseListenMessages.listen(chatRoom = chatRoom, userId = currentUser.id ?: "")
        }
    }

    fun markMessageAsRead() {
        launchCoroutine {
            // The user id must be non-null here, or the coroutine throws.
            markLastMessageAsReadUseCase.markAsRead(chatRoomId = chatRoom.id, userId = currentUser.id!!)
        }
    }

    fun postMessage(message: String) {
        // Each update builds a fresh ChatViewState, so any other fields return to their defaults.
        // isSending is set before the send starts, and both outcomes clear it.
        viewState.flow.value = ChatViewState(isSending = true)
        launchCoroutine {
            val messageInfo = ChatMessageInfo(chatRoomId = chatRoom.id, message = message)
            val result = useCaseSendMessage(messageInfo)
            if (result.isSuccess) {
                viewState.flow.value = ChatViewState(isLoading = false)
                // The input is cleared only after a successful send, so a failed message stays in
                // the field.
                events.send(ClearInputEvent)
            }
            result.onFailure {
                viewState.flow.value = ChatViewState(isLoading = false)
                // A failure with no message is reported as "Unknown error".
                events.send(ErrorEvent(it.message ?: "Unknown error"))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
