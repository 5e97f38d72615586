/*
 * Wraps the component's suspending connection check as a one-argument function whose only argument
 * is the caller's continuation.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to the component's suspending requireInternetConnectionWithMessage(). */
public final class RequireInternetConnectionReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object continuation) {
        // The result goes back as it is, so a suspension marker reaches the caller unchanged and
        // the coroutine later resumes through that continuation.
        return ((EntryPointDependenciesImpl) this.receiver).requireInternetConnectionWithMessage((Continuation) continuation);
    }

    public RequireInternetConnectionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
