package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The content tab state as it changes, starting from its current value.
 */
public final class AppComponent$TabFlow implements Flow {
    private final Flow tabState;

    public AppComponent$TabFlow(Flow tabState) {
        this.tabState = tabState;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.tabState.collect(collector, continuation);
    }
}
