package app.dependencies;

import app.content.LoginRequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Adds a loaded request to the content pipeline shown now, at its root if asked. */
public final class SessionCallbacks implements Function2 {
    public final int id;
    public final EntryPointDependenciesImpl this$0;

    public SessionCallbacks(EntryPointDependenciesImpl $receiver, int id) {
        this.id = id;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object request, Object forceRoot) {
        this.this$0.contentPipeline().addContentRequestToPipelineAtCurrentIndex((LoginRequestState) request, (Boolean) forceRoot);
        return Unit.INSTANCE;
    }
}
