/*
 * Wraps an upstream flow of hello responses and emits one tab list for each response. Collection
 * is forwarded to the upstream, so no mapping runs until a collector arrives.
 */
package app.dependencies;

import app.api.HelloResponse;
import app.api.Tabbed;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** The tabs of each hello response: its tab list when tabbed, else an empty list. */
public final class MappedTabsFlow implements Flow {
    public final Flow upstream;

    public MappedTabsFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect((value, c) -> {
            HelloResponse hello = (HelloResponse) value;
            // A null response, or one whose tab data is not Tabbed, gives an empty list, so
            // collectors never get null.
            Object tabs = hello != null && hello.tabsData instanceof Tabbed ? ((Tabbed) hello.tabsData).tabInfos : Collections.emptyList();
            return collector.emit(tabs, c);
        }, continuation);
    }
}
