/*
 * Turns the token provider's suspending getToken into a Function1 over a continuation, the JVM
 * form of a suspend function reference.
 */
package app.dependencies;

import app.token.TokenProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to the token provider's suspending getToken(). */
public final class GetTokenReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object continuation) {
        // The token or the coroutine suspension marker is passed through unchanged, for the
        // caller's state machine to resume on.
        return ((TokenProvider) this.receiver).getToken((Continuation) continuation);
    }

    public GetTokenReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
