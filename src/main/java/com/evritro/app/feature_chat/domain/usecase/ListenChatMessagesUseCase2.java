/*
 * Hands a task for one chat room and id, together with this class's socket manager and message DAO
 * holder, to a coroutine call that uses the injected dispatcher.
 */
package com.evritro.app.feature_chat.domain.usecase;

import app.chat.data.MessageDaoHolder;

import com.evritro.app.common.socket.data.SocketManagerImpl;
import com.evritro.app.feature_chat.domain.model.ChatRoom;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListenChatMessagesUseCase2 {
    public final SocketManagerImpl repository;
    public final kotlinx.coroutines.b_2 dispatcher;
    public final MessageDaoHolder chatRepository;

    public ListenChatMessagesUseCase2(SocketManagerImpl socketManager, kotlinx.coroutines.b_2 dispatcher, MessageDaoHolder chatRepository) {
        this.repository = socketManager;
        this.dispatcher = dispatcher;
        this.chatRepository = chatRepository;
    }

    public final Object listen(ChatRoom chatRoom, String id, Continuation continuation) {
        Object result = kotlinx.coroutines.a_2.p(this.dispatcher, new ListenChatMessagesUseCase$invoke$2(this, chatRoom, id, null), continuation);
        // A COROUTINE_SUSPENDED result is passed back so that the caller suspends. Any other
        // result is dropped and ta.e_2.a is returned instead, so the task's own value never
        // reaches the caller.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ta.e_2.a;
    }
}
