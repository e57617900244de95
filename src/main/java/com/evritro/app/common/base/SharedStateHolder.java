package com.evritro.app.common.base;

import flows.PagingFlowFactory;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.k_2;

import app.profile.state.UiState;

public final class SharedStateHolder {

    public final k_2 sharedFlow;

    public SharedStateHolder(UiState uiState) {
        // With DROP_OLDEST, a new emission displaces the oldest buffered value instead of
        // suspending the emitter.
        k_2 flow = PagingFlowFactory.sharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        new SharedStateHolder$sharedFlow$1$1(uiState, null);
        this.sharedFlow = flow;
    }
}
