/*
 * Chat screen flags: a load or a send in progress.
 */
package app.chat.ui

import app.profile.state.UiState

data class ChatViewState(
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
) : UiState
