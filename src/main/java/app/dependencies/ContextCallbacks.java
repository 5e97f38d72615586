/*
 * Exposes the activity tracker's suspending awaitForegroundActivity as a Function1 over the
 * caller's continuation, reaching the tracker through the component on each call.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Suspends until an activity is in the foreground and gives it. */
public final class ContextCallbacks implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ContextCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The tracker's result, possibly the suspension marker, is returned unchanged.
        return this.component.getActivityTracker().awaitForegroundActivity((Continuation) continuation);
    }
}
