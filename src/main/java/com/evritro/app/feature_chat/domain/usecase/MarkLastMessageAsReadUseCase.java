/*
 * Passes a chat id and a message id, along with the DAO holder and chat repository kept here, to a
 * coroutine task run with the injected dispatcher.
 */
package com.evritro.app.feature_chat.domain.usecase;

import app.chat.data.MessageDaoHolder;

import com.evritro.app.feature_chat.data.repo.ChatRepoImpl;

import kotlin.coroutines.Continuation;

public final class MarkLastMessageAsReadUseCase {
    public final MessageDaoHolder repository;
    public final ChatRepoImpl chatRepository;
    public final kotlinx.coroutines.b_2 dispatcher;

    public MarkLastMessageAsReadUseCase(MessageDaoHolder chatDaoHolder, ChatRepoImpl chatRepoImpl, kotlinx.coroutines.b_2 dispatcher) {
        this.repository = chatDaoHolder;
        this.chatRepository = chatRepoImpl;
        this.dispatcher = dispatcher;
    }

    public final Object markAsRead(String chatId, String messageId, Continuation continuation) {
        // Unlike the listen use case, this returns the call's result unchanged, including
        // COROUTINE_SUSPENDED.
        return kotlinx.coroutines.a_2.p(this.dispatcher, new MarkLastMessageAsReadUseCase$invoke$2(this, chatId, messageId, null), continuation);
    }
}
