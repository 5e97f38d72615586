package app.dependencies;

import kotlin.jvm.functions.Function1;

/** API events of the sequencer go to the component's API-event handler (ClickHandlers kind 2). */
public final class ApiCallbacks implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ApiCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object event) {
        return new ClickHandlers(this.component, 2).invoke(event);
    }
}
