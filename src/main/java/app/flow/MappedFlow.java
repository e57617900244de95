/*
 * Wraps a PagingFlow so that each collection passes the source's emissions through a collector
 * chosen by index. Most indices pick a MappedCollector with an integer mode, but three indices use
 * other collector types. collect builds the wrapper around the caller's collector, delegates to
 * source.collect with the same continuation, and turns any non-suspended result into Unit. Both
 * fields are final, so the choice is fixed per instance, and a fresh wrapper is made for every
 * collection.
 */
package app.flow;

import base.Unit;
import com.evritro.app.common.utils.UtilsFlowCollector;
import com.evritro.app.feature_notifications.presenter.NotificationsMapCollector;
import flow.FlowCollector;
import flow.PagingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements PagingFlow {

    /**
     * Indices 5, 8 and 10 pick other collector classes. The remaining values in 0 to 11 pick a
     * MappedCollector, and anything outside 0 to 11, negatives included, falls to mode 10.
     */
    public final int index;
    public final PagingFlow source;

    /**
     * No range check is done; any int is stored, and an unknown value is resolved by the default
     * branch when collect runs.
     */
    public MappedFlow(final PagingFlow source, final int index){
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        return switch (index){
            // Indices 0 to 4, 6 and 7 pass their own number as the MappedCollector mode. Each
            // branch otherwise repeats the wrap, collect and Unit-normalise steps.
            case 0 -> {
                final var mappedCollector = new MappedCollector(collector, 0);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                // The suspension marker passes through untouched, and any completed value becomes
                // Unit, the same as in the other flows in this package.
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 1 -> {
                final var mappedCollector = new MappedCollector(collector, 1);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 2 -> {
                final var mappedCollector = new MappedCollector(collector, 2);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 3 -> {
                final var mappedCollector = new MappedCollector(collector, 3);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 4 -> {
                final var mappedCollector = new MappedCollector(collector, 4);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 5 -> {
                // Index 5 uses NotificationsMapCollector, which takes only the downstream
                // collector. No MappedCollector with mode 5 is built anywhere in this switch.
                final var mappedCollector = new NotificationsMapCollector(collector);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 6 -> {
                final var mappedCollector = new MappedCollector(collector, 6);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 7 -> {
                final var mappedCollector = new MappedCollector(collector, 7);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 8 -> {
                // Index 8 uses androidx.paging.d_2 with a constructor argument of 1. That 1
                // belongs to d_2 and is separate from the MappedCollector numbering.
                final var mappedCollector = new androidx.paging.d_2(collector, 1);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 9 -> {
                // From here on the MappedCollector mode trails the index: 9 gives mode 8, 11 gives
                // mode 9, and the default gives mode 10, because indices 8 and 10 use other
                // classes.
                final var mappedCollector = new MappedCollector(collector, 8);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 10 -> {
                // Index 10 wraps with UtilsFlowCollector, which also takes just the downstream
                // collector.
                final var mappedCollector = new UtilsFlowCollector(collector);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 11 -> {
                final var mappedCollector = new MappedCollector(collector, 9);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            // Any index outside 0 to 11, for example 12 or -3, builds MappedCollector mode 10.
            default -> {
                final var mappedCollector = new MappedCollector(collector, 10);
                var coroutineSingletons = source.collect(mappedCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
        };
    }

}
