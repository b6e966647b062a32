/*
 * A flow adapter that creates a new FalseOnlyCollector on each collect call, so separate
 * collections share no wrapper state.
 */
package stories.lib;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through a {@link FalseOnlyCollector} wrapping the given collector.
 */
public final class WrappedFlow implements Flow {
    public final Flow upstream;

    public WrappedFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new FalseOnlyCollector(collector), continuation);
        // Passing on the suspension marker lets the coroutine resume later; any other upstream
        // result is replaced by Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
