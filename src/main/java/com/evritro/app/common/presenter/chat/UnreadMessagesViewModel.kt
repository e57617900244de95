package com.evritro.app.common.presenter.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.feature_chat.domain.usecase.GetUnreadChatMessageStatusUseCase
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Activity-wide unread-chat flag that the headers show as the chat icon's dot. */
class UnreadMessagesViewModel(
    private val getUnreadChatMessageStatusUseCase: GetUnreadChatMessageStatusUseCase,
) : ViewModel() {

    private val state = MutableStateFlow(SharedChatViewState())
    val uiState = UnreadState(state)
    val stateHolder: UnreadState get() = uiState

    /** A failed check keeps the last known flag. */
    fun checkUnreadMessagesStatus() {
        viewModelScope.launch {
            getUnreadChatMessageStatusUseCase().onSuccess { hasUnread ->
                state.value = SharedChatViewState(hasUnreadMessages = hasUnread)
            }
        }
    }
}

/** The unread flag as a flow; screens read it directly or through `flow` / `stateFlow`. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class UnreadState(
    val flow: MutableStateFlow<SharedChatViewState>,
) : StateFlow<SharedChatViewState> by flow {
    val stateFlow: MutableStateFlow<SharedChatViewState> get() = flow
}
