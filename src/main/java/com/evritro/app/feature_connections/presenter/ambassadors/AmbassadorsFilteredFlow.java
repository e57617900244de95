/*
 * A cold Flow that, on each collect call, collects the upstream flow again into a new
 * AmbassadorsSelectorVmMapCollector built from the downstream collector and the view model.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AmbassadorsFilteredFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow upstream;
    public final AmbassadorsSelectorVm viewModel;

    public AmbassadorsFilteredFlow(Ua.h mappedAmbassadorsFlow, AmbassadorsSelectorVm ambassadorsSelectorVm) {
        this.upstream = mappedAmbassadorsFlow;
        this.viewModel = ambassadorsSelectorVm;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new AmbassadorsSelectorVmMapCollector(flowCollector, this.viewModel), continuation);
        // A suspended upstream collect must hand back the suspension marker unchanged so the
        // coroutine can resume later; otherwise collection has finished and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : kotlin.Unit.INSTANCE;
    }
}
