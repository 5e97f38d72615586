package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The index of each tab the tab flow gives, as an Integer.
 */
public final class TabIndexFlow implements Flow {
    private final Flow tabs;

    public TabIndexFlow(Flow tabs) {
        this.tabs = tabs;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.tabs.collect((tab, cont) -> collector.emit(((Number) tab).intValue(), cont), continuation);
    }
}
