package app.dependencies;

import app.request.RequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import modolabs.kurogo.content.stack.ContentRequestViewModel;
import modolabs.kurogo.content.stack.StackPipeline;

/** Shows each update of a stack through its pipeline, so the lookup finds it as shown. */
public final class TabCallbacks implements Function3 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public TabCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object pipeline, Object lookup, Object update) {
        ((StackPipeline) pipeline).show((ContentRequestViewModel) update, (RequestState) lookup);
        return Unit.INSTANCE;
    }
}
