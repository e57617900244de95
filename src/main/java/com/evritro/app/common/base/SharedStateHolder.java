/*
 * Holds a shared flow seeded with an initial UI state.
 */
package com.evritro.app.common.base;


import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.profile.state.UiState;

public final class SharedStateHolder {

    public final MutableSharedFlow sharedFlow;

    public SharedStateHolder(UiState uiState) {
        // Replay 1 with DROP_OLDEST keeps only the latest state, so tryEmit always succeeds and
        // new collectors receive it.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        flow.tryEmit(uiState);
        this.sharedFlow = flow;
    }
}
