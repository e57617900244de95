/*
 * Holds the unread-chat flag, false until a check succeeds.
 */
package com.evritro.app.common.presenter.chat

data class SharedChatViewState(
    val hasUnreadMessages: Boolean = false,
)
