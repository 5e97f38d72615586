/*
 * AppComponent builds one with its activity tracker as the receiver and hands it to the url
 * opener.
 */
package app.dependencies;

import activity.ActivityLifecycleTracker;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the tracker's foreground-activity lookup, a suspend () -> activity.
 */
public final class ActivityTrackerRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object continuation) {
        // The single argument is the caller's continuation; the result, either the activity or the
        // coroutine-suspended marker, is returned as given.
        return ((ActivityLifecycleTracker) this.receiver).awaitForegroundActivity((Continuation) continuation);
    }

    public ActivityTrackerRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
