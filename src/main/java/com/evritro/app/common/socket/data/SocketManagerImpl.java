/*
 * Owns the plumbing for one socket connection: a Gson instance, the session store, the socket
 * config and a SocketClient reference, plus the flows that carry messages and events. connect,
 * disconnect and sendMessage each launch a job from SocketJobs on a private single-thread scope
 * and return at once, so callers never block. The class exposes incomingMessages, a shared flow
 * with no replay, and an outgoing rendezvous channel read as a flow. It also has three small event
 * flows and a connectionState that starts as an empty list.
 */
package com.evritro.app.common.socket.data;

import com.google.gson.Gson;

import config.SocketConfig;

import app.userdata.ProviderWrapper;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ThreadPoolDispatcherKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SocketManagerImpl implements SocketPayload {

    public final Gson gson;

    public final ProviderWrapper sessionStore;

    /**
     * This is the only non-final field, and it starts as null.
     */
    public SocketClient socket;

    public final SocketConfig config;

    public final CoroutineScope scope;

    public final MutableSharedFlow incomingMessages;

    public final Channel outgoingChannel;

    public final Flow outgoingFlow;

    public final MutableStateFlow connectionState;

    public final MutableSharedFlow connectEvents;

    public final MutableSharedFlow disconnectEvents;

    public final MutableSharedFlow sendEvents;

    public SocketManagerImpl(Gson gson, ProviderWrapper providerWrapper, SocketConfig socketConfig) {
        this.gson = gson;
        this.sessionStore = providerWrapper;
        this.config = socketConfig;
        // All socket work runs on a single scheduled thread
        // connect, disconnect and sendMessage all launch on this one-thread scope, so their bodies
        // never run at the same instant. They can still interleave at suspension points.
        this.scope = CoroutineScopeKt.CoroutineScope(ThreadPoolDispatcherKt.newSingleThreadContext("SocketManager"));
        BufferOverflow bufferOverflow = BufferOverflow.DROP_OLDEST;
        // With no replay, a collector sees only messages emitted after it subscribes. The 100-slot
        // buffer with DROP_OLDEST means emit never suspends, and a collector more than 100 behind
        // loses the oldest ones. With no collectors, emissions are simply dropped.
        this.incomingMessages = SharedFlowKt.MutableSharedFlow(0, 100, bufferOverflow);
        // Capacity 0 makes this a rendezvous channel: a send suspends until a receiver takes the
        // element.
        this.outgoingChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // receiveAsFlow lets several collectors share the channel, but each element goes to only
        // one of them.
        this.outgoingFlow = FlowKt.receiveAsFlow(this.outgoingChannel);
        this.connectionState = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        // The connect, disconnect and send event flows share one shape: no replay, ten buffered
        // items, and the oldest dropped when full.
        this.connectEvents = SharedFlowKt.MutableSharedFlow(0, 10, bufferOverflow);
        this.disconnectEvents = SharedFlowKt.MutableSharedFlow(0, 10, bufferOverflow);
        this.sendEvents = SharedFlowKt.MutableSharedFlow(0, 10, bufferOverflow);
    }

    public final void connect() {
        // Returns right away; the connect work runs later on the socket thread.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SocketJobs.connectJob(this));
    }

    public final void disconnect() {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SocketJobs.disconnectJob(this));
    }

    public final void sendMessage(Object message) {
        // The job captures message, and the socket thread handles it after this method returns.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SocketJobs.sendMessageJob(this, message));
    }

    /**
     * All incoming messages, as read by the chat and stream screens.
     */
    public final MutableSharedFlow getMessages() {
        return this.incomingMessages;
    }
}
