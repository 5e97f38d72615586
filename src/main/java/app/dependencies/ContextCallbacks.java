package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Suspends until an activity is in the foreground and gives it. */
public final class ContextCallbacks implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl this$0;

    public ContextCallbacks(EntryPointDependenciesImpl $receiver, int id) {
        this.id = id;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object continuation) {
        return this.this$0.getActivityTracker().awaitForegroundActivity((Continuation) continuation);
    }
}
