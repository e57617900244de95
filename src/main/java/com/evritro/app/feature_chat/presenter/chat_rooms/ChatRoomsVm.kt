/*
 * Keeps the chat-room list screen's state in a stream and sends one-off results through an event
 * channel. createChatRoom and loadChatRooms each launch a coroutine that sets isLoading, calls a
 * use case, then clears loading. Use-case failures are caught through Result and turned into error
 * events instead of being thrown.
 */
package com.evritro.app.feature_chat.presenter.chat_rooms

import androidx.lifecycle.ViewModel
import app.chat2.ChatCreateResult
import app.chat2.ChatRoomsViewState
import app.chat2.CommonError
import app.chat2.OnChatRoomCreated
import app.chat2.OnChatRoomCreationError
import extensions.launchCoroutine
import app.media.util.EventChannel
import app.userdata.ProviderWrapper
import app.state.NonNullableDataStream2
import profile.UserProfile
import com.evritro.app.feature_chat.domain.usecase.CreateChatRoomUseCase
import com.evritro.app.feature_chat.domain.usecase.GetChatRoomsUseCase

internal class ChatRoomsVm(
    userProvider: ProviderWrapper,
    private val createChatRoomUseCase: CreateChatRoomUseCase,
    private val getChatRoomsUseCase: GetChatRoomsUseCase,
) : ViewModel() {


    /**
     * Starts with isLoading true, so the screen shows loading before loadChatRooms ever runs.
     */
    val stateHolder = NonNullableDataStream2(ChatRoomsViewState(chatRooms = emptyList(), isLoading = true))

    val eventChannel = EventChannel<ChatCreateResult>()

    /**
     * If the provider holds a failure, getOrThrow rethrows it here and the view model cannot be
     * built.
     */
    val currentUser: UserProfile = (userProvider.value as Result<UserProfile>).getOrThrow()


    /** ***************************************** * ****************************************************************************************
     * #chat-rooms
     ** ***************************************** * ***************************************************************************************/

    fun createChatRoom(withUserId: String) {
        launchCoroutine {
            updateState { it.copy(isLoading = true) }

            createChatRoomUseCase(targetUserId = withUserId)
                .onSuccess { chatRoom ->
                    updateState { state -> state.copy(isLoading = false) }
                    // A successful call that returns a null room is still reported as a creation
                    // error.
                    if (chatRoom != null) eventChannel.send(OnChatRoomCreated(chatRoom))
                    else eventChannel.send(OnChatRoomCreationError(message = "Could not create chat -> participants problem"))
                }
                .onFailure { exp ->
                    updateState { state -> state.copy(isLoading = false) }
                    eventChannel.send(OnChatRoomCreationError(message = exp.message ?: "Could not create chat"))
                }
        }
    }

    /**
     * Partial changes go through update so each mutator starts from the current state.
     */
    fun updateState(mutator: (ChatRoomsViewState) -> ChatRoomsViewState) {
        stateHolder.update(mutator)
    }

    fun loadChatRooms() {
        launchCoroutine {
            updateState { it.copy(isLoading = true) }

            getChatRoomsUseCase()
                .onSuccess { chatRooms ->

                    stateHolder.state.value =
                        ChatRoomsViewState(
                            isLoading = false,
                            chatRooms = chatRooms,
                        )
                }
                .onFailure { exp ->
                    updateState { state -> state.copy(isLoading = false) }
                    // Load failures go out as CommonError, with "Unknown error" when the exception
                    // has no message.
                    eventChannel.send(CommonError(exp.message ?: "Unknown error"))
                }
        }
    }
}
