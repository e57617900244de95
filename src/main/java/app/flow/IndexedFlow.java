/*
 * Wraps another PagingFlow so that each collection routes the source's emissions through a
 * SwitchingCollector whose integer mode is fixed by the index given at construction. collect picks
 * the mode with a switch over index, wraps the caller's collector, and hands that wrapper and the
 * caller's continuation to source.collect. The only state is the two final fields, so one instance
 * can be collected many times, each time with a new wrapper. The result follows the coroutine
 * convention: the suspension marker is passed up unchanged, and any other completion is reported
 * as Unit.
 */
package app.flow;

import base.Unit;
import flow.FlowCollector;
import flow.PagingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Forwards the source's values to a {@link SwitchingCollector} whose mode is picked by {@link #index}.
 */
public final class IndexedFlow implements PagingFlow {

    /**
     * Chooses the SwitchingCollector mode and cannot change after construction. Values 0 to 11 and
     * 23 to 28 keep their own number as the mode, and any value below 0 or above 28 falls to mode
     * 29.
     */
    public final int index;
    /**
     * source.collect is called once for each call to collect, and nothing from an earlier
     * collection is cached here.
     */
    public final PagingFlow source;

    /**
     * The parameter order (source, index) differs from the field order. No range check is done, so
     * any int is accepted, and an out-of-range value is resolved only when collect runs, through
     * the default branch.
     */
    public IndexedFlow(final PagingFlow source, final int index){
        this.index = index;
        this.source = source;
    }

    /**
     * Returns CoroutineSingletons.COROUTINE_SUSPENDED when the source suspended, or Unit.INSTANCE
     * when the source finished without suspending. The continuation is forwarded untouched, so
     * after a suspension the source's eventual completion resumes the caller directly instead of
     * coming back through this method, which keeps no state across the suspension.
     */
    @Override
    public final Object collect(final FlowCollector collector, Continuation continuation) {
        // Indices 12 to 21 use the next mode, 22 uses mode 12.
        return switch (index) {
            // Every branch has this shape and differs only in the mode handed to
            // SwitchingCollector: wrap, collect, then normalise the result. For example, index 5
            // builds mode 5, while index 15 builds mode 16.
            case 0 -> {
                // A new wrapper is made on every call, so repeated or concurrent collections of
                // this flow never share a SwitchingCollector instance.
                final var switchingCollector = new SwitchingCollector(collector, 0);
                // The source drives emission from here, and each value it emits reaches the
                // caller's collector only through the wrapper.
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                // Whatever non-suspended value the source returns is replaced by Unit to honour
                // collect's Unit-returning contract. The suspension marker must stay unchanged so
                // the coroutine machinery knows to wait for the continuation.
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 1 -> {
                final var switchingCollector = new SwitchingCollector(collector, 1);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 2 -> {
                final var switchingCollector = new SwitchingCollector(collector, 2);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 3 -> {
                final var switchingCollector = new SwitchingCollector(collector, 3);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 4 -> {
                final var switchingCollector = new SwitchingCollector(collector, 4);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 5 -> {
                final var switchingCollector = new SwitchingCollector(collector, 5);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 6 -> {
                final var switchingCollector = new SwitchingCollector(collector, 6);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 7 -> {
                final var switchingCollector = new SwitchingCollector(collector, 7);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 8 -> {
                final var switchingCollector = new SwitchingCollector(collector, 8);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 9 -> {
                final var switchingCollector = new SwitchingCollector(collector, 9);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 10 -> {
                final var switchingCollector = new SwitchingCollector(collector, 10);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 11 -> {
                final var switchingCollector = new SwitchingCollector(collector, 11);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            // Mode 12 is not built in this branch; the only branch that builds it is the one for
            // index 22 further down.
            case 12 -> {
                final var switchingCollector = new SwitchingCollector(collector, 13);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 13 -> {
                final var switchingCollector = new SwitchingCollector(collector, 14);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 14 -> {
                final var switchingCollector = new SwitchingCollector(collector, 15);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 15 -> {
                final var switchingCollector = new SwitchingCollector(collector, 16);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 16 -> {
                final var switchingCollector = new SwitchingCollector(collector, 17);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 17 -> {
                final var switchingCollector = new SwitchingCollector(collector, 18);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 18 -> {
                final var switchingCollector = new SwitchingCollector(collector, 19);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 19 -> {
                final var switchingCollector = new SwitchingCollector(collector, 20);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 20 -> {
                final var switchingCollector = new SwitchingCollector(collector, 21);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            // Index 21 yields mode 22, the top of the shifted run. The next branch wraps back to
            // mode 12, so indices 12 to 22 map one to one onto modes 12 to 22.
            case 21 -> {
                final var switchingCollector = new SwitchingCollector(collector, 22);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            // Together with indices 12 to 21, this forms a rotation by one within 12 to 22.
            // Changing any one of these mappings without the others leaves some mode in that range
            // unreachable or reached by two indices.
            case 22 -> {
                final var switchingCollector = new SwitchingCollector(collector, 12);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            // From 23 on, index and mode match again, up to and including 28.
            case 23 -> {
                final var switchingCollector = new SwitchingCollector(collector, 23);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 24 -> {
                final var switchingCollector = new SwitchingCollector(collector, 24);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 25 -> {
                final var switchingCollector = new SwitchingCollector(collector, 25);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 26 -> {
                final var switchingCollector = new SwitchingCollector(collector, 26);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 27 -> {
                final var switchingCollector = new SwitchingCollector(collector, 27);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            case 28 -> {
                final var switchingCollector = new SwitchingCollector(collector, 28);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
            // Catches every index below 0 or above 28 and builds mode 29. For example, index 29,
            // index 100 and index -1 all collect through the same mode, which has no case of its
            // own.
            default -> {
                final var switchingCollector = new SwitchingCollector(collector, 29);
                var coroutineSingletons = source.collect(switchingCollector, continuation);
                if(coroutineSingletons != CoroutineSingletons.COROUTINE_SUSPENDED) coroutineSingletons = Unit.INSTANCE;
                yield coroutineSingletons;
            }
        };
    }

}
