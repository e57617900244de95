/*
 * Wraps a PagingFlow so that each collection routes emissions through a VideoPagerCollector, which
 * also receives the stored VideoPagerViewModel. Index 0 selects collector mode 0, and every other
 * value, negatives included, selects mode 1. The result is passed up unchanged when suspended and
 * replaced by Unit otherwise.
 */
package app.flow;

import base.Unit;
import com.evritro.app.feature_live_streams.presenter.videopager.vm.VideoPagerViewModel;
import flow.FlowCollector;
import flow.PagingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PagerFlow implements PagingFlow {

    /**
     * Every collection gets a new VideoPagerCollector, but all of them receive this same view
     * model instance.
     */
    public final VideoPagerViewModel viewModel;
    public final PagingFlow source;
    public final int index;

    public PagerFlow(final PagingFlow source, final VideoPagerViewModel viewModel, final int index){
        this.index = index;
        this.source = source;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        return switch (index){
            case 0 -> {
                final var pagerCollector = new VideoPagerCollector(collector, viewModel, 0);
                var coroutineSingletons = source.collect(pagerCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            default -> {
                final var pagerCollector = new VideoPagerCollector(collector, viewModel, 1);
                var coroutineSingletons = source.collect(pagerCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
        };
    }

}
