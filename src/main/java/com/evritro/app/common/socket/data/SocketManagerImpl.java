package com.evritro.app.common.socket.data;

import concurrency.CountingThreadFactory;
import concurrency.ExecutorDispatcher;
import concurrency.ScopeFactory;

import config.SocketConfig;

import flows.ChannelBackedFlow;
import flows.PagingFlowFactory;

import app.userdata.ProviderWrapper;

import scopes.ManagedScope;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.flow.n_2;

public final class SocketManagerImpl {

    public final com.google.gson.b_2 gson;

    public final ProviderWrapper sessionStore;

    public SocketClient socket;

    public final SocketConfig config;

    public final ManagedScope scope;

    public final k_2 incomingMessages;

    public final kotlinx.coroutines.channels.a_2 outgoingChannel;

    public final ChannelBackedFlow outgoingFlow;

    public final n_2 connectionState;

    public final k_2 connectEvents;

    public final k_2 disconnectEvents;

    public final k_2 sendEvents;

    public SocketManagerImpl(com.google.gson.b_2 gson, ProviderWrapper providerWrapper, SocketConfig socketConfig) {
        this.gson = gson;
        this.sessionStore = providerWrapper;
        this.config = socketConfig;
        AtomicInteger threadCounter = new AtomicInteger();
        // All socket work runs on a single scheduled thread
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, new CountingThreadFactory(threadCounter));
        // connect, disconnect and sendMessage all launch on this one-thread scope, so their bodies
        // never run at the same instant. They can still interleave at suspension points.
        this.scope = ScopeFactory.createScope(new ExecutorDispatcher(executor));
        // On every flow that uses this policy, a full buffer discards the oldest event instead of
        // blocking the emitter, so slow collectors miss old events.
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        this.incomingMessages = PagingFlowFactory.sharedFlowWithDefaults(0, 100, bufferOverflow, 1);
        this.outgoingChannel = android.support.v4.media.session.b_2.a(0, 7, null);
        this.outgoingFlow = d_2.u(this.outgoingChannel);
        // Connection state starts as an empty list, never null.
        this.connectionState = PagingFlowFactory.stateFlow(EmptyList.INSTANCE);
        this.connectEvents = PagingFlowFactory.sharedFlowWithDefaults(0, 10, bufferOverflow, 1);
        this.disconnectEvents = PagingFlowFactory.sharedFlowWithDefaults(0, 10, bufferOverflow, 1);
        this.sendEvents = PagingFlowFactory.sharedFlowWithDefaults(0, 10, bufferOverflow, 1);
    }

    public final void connect() {
        // Returns immediately. The connection work runs later on the socket thread.
        kotlinx.coroutines.a_2.j(this.scope, null, null, new SocketManagerImpl$connect$1(this, null), 3);
    }

    public final void disconnect() {
        kotlinx.coroutines.a_2.j(this.scope, null, null, new SocketManagerImpl$disconnect$1(this, null), 3);
    }

    public final void sendMessage(Object message) {
        // Queued as its own coroutine on the socket scope. The caller is not told whether sending
        // succeeded.
        kotlinx.coroutines.a_2.j(this.scope, null, null, new SocketManagerImpl$sendMessage$1(this, message, null), 3);
    }
}
