package app.binder;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Starts the binders' collectors. Each call launches one coroutine in the given scope that hands
 * every value, nulls included, to the block; the scope decides the thread the block runs on.
 */
public final class BindingScope {
    private BindingScope() {
    }

    public static void observe(LiveData liveData, CoroutineScope scope, Function2 block) {
        collectIn(FlowLiveDataConversions.asFlow(liveData), scope, block);
    }

    public static void collectIn(Flow flow, CoroutineScope scope, Function2 block) {
        FlowKt.launchIn(FlowKt.onEach(flow, block), scope);
    }

    public static void launchCollect(Flow flow, CoroutineScope scope, Function2 block) {
        collectIn(flow, scope, block);
    }
}
