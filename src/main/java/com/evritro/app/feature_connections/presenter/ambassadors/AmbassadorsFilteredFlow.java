package com.evritro.app.feature_connections.presenter.ambassadors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps the upstream flow, routing each value through a collector bound to the view model.
 */
public final class AmbassadorsFilteredFlow implements Ua.d_2 {
    public final Ua.d_2 upstream;
    public final AmbassadorsSelectorVm viewModel;

    public AmbassadorsFilteredFlow(Ua.h mappedAmbassadorsFlow, AmbassadorsSelectorVm ambassadorsSelectorVm) {
        this.upstream = mappedAmbassadorsFlow;
        this.viewModel = ambassadorsSelectorVm;
    }

    @Override
    public final Object collect(Ua.e_2 flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new AmbassadorsSelectorVmMapCollector(flowCollector, this.viewModel), continuation);
        // The suspend marker must pass through unchanged so the caller suspends; otherwise the
        // completion value is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : ta.e_2.a;
    }
}
