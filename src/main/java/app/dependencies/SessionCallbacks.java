package app.dependencies;

import app.content.LoginRequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Adds a loaded request to the content pipeline shown now, at its root if asked. */
public final class SessionCallbacks implements Function2 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public SessionCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object request, Object forceRoot) {
        this.component.contentPipeline().addContentRequestToPipelineAtCurrentIndex((LoginRequestState) request, (Boolean) forceRoot);
        return Unit.INSTANCE;
    }
}
