package app.dependencies;

import kotlin.jvm.functions.Function1;

/** API events of the sequencer go to the component's API-event handler (ClickHandlers kind 2). */
public final class ApiCallbacks implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl this$0;

    public ApiCallbacks(EntryPointDependenciesImpl $receiver, int id) {
        this.id = id;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object event) {
        return new ClickHandlers(this.this$0, 2).invoke(event);
    }
}
