/*
 * Another name for UnreadMessagesViewModel; both resolve to the same class.
 */
package com.evritro.app.common.presenter.chat

typealias SharedChatViewModel = UnreadMessagesViewModel
