package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the router's events that are not pipeline events and hands each to the component's
 * handler for its type. Kind 0 is the only kind built; other event types are dropped.
 */
public final class PipelineHandlers implements Function1 {
    public final int kind;

    public final AppComponent owner;

    public PipelineHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke(Object event) {
        if (event instanceof P4.PageRequest) {
            return new ResultHandlers(this.owner, 0).invoke(event);
        }
        if (event instanceof c5.KgoLink) {
            return new ResultHandlers(this.owner, 1).invoke(event);
        }
        if (event instanceof app.api.ApiClientEvent) {
            return new ClickHandlers(this.owner, 0).invoke(event);
        }
        if (event instanceof u4.ApiEvent) {
            return new ClickHandlers(this.owner, 2).invoke(event);
        }
        return Unit.INSTANCE;
    }
}
